/*
 * Converts a TextImageItemImpl to and from an Android Parcel. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection and pass it to the static write and read methods, which do the
 * field-by-field work. Every instance in the stream is preceded by an integer identity key. An
 * object met twice in one parcel is therefore written once and read back as one shared instance.
 * Fields go out and come back in one fixed order: image URL, style name, text.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.type.TextImageStyle;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TextImageItemImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl>
{


    /**
     * The wrapped item, handed out unchanged by getParcel; it may be null only if null was passed
     * to the constructor.
     */
    private de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl textImageItem$$0;

    public TextImageItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl textImageItem$$2) {
        textImageItem$$0 = textImageItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl$$Parcelable.write(textImageItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes only the key when this collection already knows the item, otherwise a new key
     * followed by the three fields. Example: writing one item twice with the same collection gives
     * key k plus fields, then k alone.
     */
    public static void write(de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl textImageItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(textImageItem$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(textImageItem$$1));
            parcel$$1 .writeString(textImageItem$$1.imageUrl);
            // The style travels as its enum constant name, or as a null string when there is no
            // style. read turns the name back with Enum.valueOf, which throws if no TextImageStyle
            // constant has that name, so renaming a constant breaks parcels written under the old
            // name.
            parcel$$1 .writeString((textImageItem$$1.style == null)?(null):(textImageItem$$1.style.name()));
            parcel$$1 .writeString(textImageItem$$1.text);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl getParcel() {
        return textImageItem$$0;
    }

    /**
     * Reads the key first. A known key yields the instance already built for it; an unknown one
     * builds a new item and consumes the fields in exactly the order write produced them.
     */
    public static de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        TextImageItemImpl result$$0;
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is still only reserved belongs to an object whose construction has not
            // finished further up this same read, so the code throws rather than return a
            // half-built item.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result$$0 = identityMap$$1 .get(identity$$1);
        } else {
            // The new instance is registered under a reserved key before any field is read, so a
            // nested read that reaches this key is caught by the reserved check above.
            int key$$0 = identityMap$$1 .reserve();
            de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl textImageItem$$3 = new de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl();
            identityMap$$1 .put(key$$0, textImageItem$$3);
            textImageItem$$3.imageUrl = parcel$$2 .readString();
            String tempStyle = parcel$$2 .readString();
            TextImageStyle value;
            if (tempStyle == null) value = (null); else value = Enum.valueOf(TextImageStyle.class, tempStyle);
            textImageItem$$3.style = value;
            textImageItem$$3.text = parcel$$2 .readString();
            // Registering under the key taken from the stream lets later occurrences of that key
            // in this parcel resolve to this same object.
            identityMap$$1 .put(identity$$1, textImageItem$$3);
            result$$0 = textImageItem$$3;
        }
        return result$$0;
    }

    /**
     * Android finds this static field by name to rebuild the wrapper; each call uses a new
     * IdentityCollection, so keys never carry over between parcels.
     */
    public final static Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl$$Parcelable> CREATOR = new Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl$$Parcelable>() {


        @Override
        public de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl$$Parcelable[] newArray(int size) {
            return new de.prinorel.android.application.businessobject.immutable.content.TextImageItemImpl$$Parcelable[size] ;
        }

    }
    ;

}
