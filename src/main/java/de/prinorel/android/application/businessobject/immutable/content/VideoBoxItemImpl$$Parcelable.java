/*
 * Moves a VideoBoxItemImpl through an Android Parcel. The wrapper's writeToParcel and the CREATOR
 * supply a new IdentityCollection to the static write and read methods. Those methods encode each
 * item as an identity key followed, on first sight only, by its YouTube video id and video URL
 * strings. Read must take the strings in the same order that write puts them out, since the parcel
 * carries no field names.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoBoxItemImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl>
{


    /**
     * The item this wrapper carries; getParcel returns it as given.
     */
    private de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl videoBoxItem$$0;

    public VideoBoxItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl videoBoxItem$$2) {
        videoBoxItem$$0 = videoBoxItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl$$Parcelable.write(videoBoxItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * If the collection already maps this item to a key, only that key is written; otherwise put
     * assigns a key, which is written before the id and URL. Both strings may be null.
     */
    public static void write(de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl videoBoxItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(videoBoxItem$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(videoBoxItem$$1));
            parcel$$1 .writeString(videoBoxItem$$1.youtubeVideoId);
            parcel$$1 .writeString(videoBoxItem$$1.youtubeVideoUrl);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl getParcel() {
        return videoBoxItem$$0;
    }

    public static de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        VideoBoxItemImpl result$$0;
        // A key seen earlier in this read either points to a finished item, which is shared, or to
        // one still reserved, which signals a reference cycle.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result$$0 = identityMap$$1 .get(identity$$1);
        } else {
            // Reserving a key and storing the empty item under it before reading fields is what
            // makes the reserved check able to spot a cycle.
            int key$$0 = identityMap$$1 .reserve();
            de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl videoBoxItem$$3 = new de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl();
            identityMap$$1 .put(key$$0, videoBoxItem$$3);
            // The id is read before the URL, matching write; swapping either pair would silently
            // exchange the two values.
            videoBoxItem$$3.youtubeVideoId = parcel$$2 .readString();
            videoBoxItem$$3.youtubeVideoUrl = parcel$$2 .readString();
            // Stores the item under its stream key so any later repeat of that key returns this
            // same instance.
            identityMap$$1 .put(identity$$1, videoBoxItem$$3);
            result$$0 = videoBoxItem$$3;
        }
        return result$$0;
    }

    /**
     * Required static factory for Parcelable; newArray only allocates an array of null slots of
     * the requested size.
     */
    public final static Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl$$Parcelable> CREATOR = new Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl$$Parcelable>() {


        @Override
        public de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl$$Parcelable[] newArray(int size) {
            return new de.prinorel.android.application.businessobject.immutable.content.VideoBoxItemImpl$$Parcelable[size] ;
        }

    }
    ;

}
