/*
 * Wraps an ArticleExclusion so it can travel in an Android Parcel, writing its three booleans and
 * its article ID field by field. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read, so object identity is tracked only
 * within one parcel. read must consume values in exactly the order write produced them: an int
 * identity key, then b2B, education, articleID and exclusion. Other wrappers can also call the
 * static write and read with a shared IdentityCollection, so a repeated instance is stored once.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ArticleExclusion$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.priceandavailability.ArticleExclusion> {

    /**
     * Wrapped instance; getParcel returns it unchanged and writeToParcel serializes it.
     */
    private de.prinorel.android.data.dto.search2.priceandavailability.ArticleExclusion articleExclusion$$0;

    public ArticleExclusion$$Parcelable(de.prinorel.android.data.dto.search2.priceandavailability.ArticleExclusion articleExclusion$$2) {
        articleExclusion$$0 = articleExclusion$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(articleExclusion$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes only a back-reference key when this instance was already written with the same
     * IdentityCollection; otherwise registers it, writes the new key, then each field, with
     * booleans encoded as 1 or 0.
     */
    public static void write(de.prinorel.android.data.dto.search2.priceandavailability.ArticleExclusion articleExclusion$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(articleExclusion$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(articleExclusion$$1));
            parcel$$1.writeInt(articleExclusion$$1.b2B ? 1 : 0);
            parcel$$1.writeInt(articleExclusion$$1.education ? 1 : 0);
            parcel$$1.writeString(articleExclusion$$1.articleID);
            parcel$$1.writeInt(articleExclusion$$1.exclusion ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.prinorel.android.data.dto.search2.priceandavailability.ArticleExclusion getParcel() {
        return articleExclusion$$0;
    }

    public static de.prinorel.android.data.dto.search2.priceandavailability.ArticleExclusion read(Parcel parcel$$2, org.parceler.IdentityCollection identity$$2) {
        int identity$$3 = parcel$$2.readInt();
        if (identity$$2.containsKey(identity$$3)) {
            // Throws on a key still marked reserved; a key that is already complete returns the
            // shared instance instead of reading fields again.
            if (identity$$2.isReserved(identity$$3)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (de.prinorel.android.data.dto.search2.priceandavailability.ArticleExclusion) identity$$2.get(identity$$3);
        } else {
            de.prinorel.android.data.dto.search2.priceandavailability.ArticleExclusion articleExclusion$$6 = null;
            int id$$1 = identity$$2.reserve();
            articleExclusion$$6 = new de.prinorel.android.data.dto.search2.priceandavailability.ArticleExclusion();
            identity$$2.put(id$$1, articleExclusion$$6);
            // Any int other than 1 reads as false, matching the 1/0 encoding used by write.
            articleExclusion$$6.b2B = parcel$$2.readInt() == 1;
            articleExclusion$$6.education = parcel$$2.readInt() == 1;
            articleExclusion$$6.articleID = parcel$$2.readString();
            articleExclusion$$6.exclusion = parcel$$2.readInt() == 1;
            identity$$2.put(identity$$3, articleExclusion$$6);
            return articleExclusion$$6;
        }
    }

    public static final Parcelable.Creator<ArticleExclusion$$Parcelable> CREATOR = new Parcelable.Creator<ArticleExclusion$$Parcelable>() {

        @Override
        public ArticleExclusion$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new ArticleExclusion$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public ArticleExclusion$$Parcelable[] newArray(int size) {
            return new ArticleExclusion$$Parcelable[size];
        }
    }
    ;
}
