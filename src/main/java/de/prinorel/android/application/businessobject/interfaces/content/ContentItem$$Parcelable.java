/*
 * Wraps a ContentItem so it can pass through an Android Parcel, following the Parceler library's
 * identity-tracking scheme. On write, each item gets an integer identity in an IdentityCollection;
 * an item already seen is written as its identity alone, otherwise the identity is followed by the
 * body produced by ParcelsDeclaration.ContentItemParcelConverter. Reading mirrors this, returning
 * the cached instance for a known identity and otherwise decoding the body and registering it. One
 * IdentityCollection must be shared across the writes, and another across the reads, of one pass
 * so repeated references resolve to one instance.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.presentation.ParcelsDeclaration;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContentItem$$Parcelable implements Parcelable, ParcelWrapper<ContentItem> {

    /**
     * Android rebuilds wrappers through CREATOR; each createFromParcel starts with a fresh
     * IdentityCollection, so identities only hold within that single read.
     */
    public static final Parcelable.Creator<ContentItem$$Parcelable> CREATOR = new Parcelable.Creator<ContentItem$$Parcelable>() {
        @Override
        public ContentItem$$Parcelable createFromParcel(Parcel parcel) {
            return new ContentItem$$Parcelable(ContentItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ContentItem$$Parcelable[] newArray(int size) {
            return new ContentItem$$Parcelable[size];
        }

    };
    /**
     * The wrapped item, handed back unchanged by getParcel.
     */
    private ContentItem contentItem;

    public ContentItem$$Parcelable(ContentItem contentItem) {
        this.contentItem = contentItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(contentItem, parcel, flags, new IdentityCollection());
    }

    /**
     * Static and taking the identity map as a parameter, so a caller can share one map across
     * several writes into the same parcel.
     */
    public static void write(ContentItem contentItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 when this item has not yet been written with this map.
        int identity = identityMap.getKey(contentItem);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the item and returns its new identity, written before the body so read
            // can check it first. For example, writing the same item twice with one map emits its
            // identity and body, then only the identity.
            parcel.writeInt(identityMap.put(contentItem));

            new ParcelsDeclaration.ContentItemParcelConverter().toParcel(contentItem, parcel);
        }
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors or other special objects, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public ContentItem getParcel() {
        return contentItem;
    }

    /**
     * Must be given the map used for the matching sequence of reads, and identities are consumed
     * in the order write emitted them.
     */
    public static ContentItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();

        ContentItem contentItem;
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an object still being built, so a reference back to
            // it cannot be resolved and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                contentItem = (ContentItem) identityMap.get(identity);
            }
        } else {
            contentItem = new ParcelsDeclaration.ContentItemParcelConverter().fromParcel(parcel); //un-parcel it

            // Storing the decoded item under its identity lets later references in the same parcel
            // return this same instance.
            identityMap.put(identity, contentItem);
        }
        return contentItem;
    }

}
