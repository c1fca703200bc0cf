/*
 * Turns an AccountPaymentImpl into a flat run of ints and strings in an Android Parcel and back
 * again, using Parceler's ParcelWrapper. writeToParcel and CREATOR.createFromParcel each start a
 * fresh IdentityCollection and pass it to the static write and read. Those methods hand the same
 * collection on to the PaymentOptionImpl and ContentItem wrappers, so one object graph shares one
 * identity table. read must consume values in exactly the order write emits them, and the wrapper
 * only holds the object between the two steps.
 */
package de.prinorel.android.application.businessobject.immutable.account;

public class AccountPaymentImpl$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl>
{

    /**
     * The wrapped instance, set by the constructor and returned by getParcel, so a wrapper rebuilt
     * by CREATOR hands back the object that read assembled.
     */
    private de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl accountPayment$$15;

    public AccountPaymentImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl accountPayment$$13) {
        accountPayment$$15 = accountPayment$$13;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$7, int flags) {
        // A new IdentityCollection per call means repeated references are collapsed only within
        // this one write, not across separate parcels.
        write(accountPayment$$15, parcel$$7, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes either a back-reference or the whole object. An instance already in identityMap goes
     * out as its key alone; otherwise its new key comes first, followed by every field in the
     * fixed order that read mirrors.
     */
    public static void write(de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl accountPayment$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$4 = identityMap$$1 .getKey(accountPayment$$1);
        // getKey yields -1 for an instance not yet written in this parcel; any other value means
        // it appeared earlier, so only that key is written and the reader returns the instance it
        // already built.
        if (identity$$4 != -1) {
            parcel$$1.writeInt(identity$$4);
        } else {
            // put registers the instance and returns its key. The key is written before the
            // fields, so nested objects that point back at this payment are written as that key
            // instead of being written again.
            parcel$$1.writeInt(identityMap$$1 .put(accountPayment$$1));
            parcel$$1.writeString(accountPayment$$1.updatePath);
            parcel$$1.writeString(accountPayment$$1.deleteLabel);
            parcel$$1.writeString(accountPayment$$1.updateLabel);
            parcel$$1.writeString(accountPayment$$1.newLabel);
            // The payment option is written inline through its own wrapper with the same
            // identityMap and flags, so an option shared elsewhere in the graph is emitted once.
            de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$$Parcelable.write(accountPayment$$1.paymentOption, parcel$$1, flags, identityMap$$1);
            // The list is prefixed by its size, with -1 marking null. An empty list writes 0 and
            // comes back as an empty list, not null; a list of two items writes 2 followed by the
            // two ContentItem records.
            if (accountPayment$$1.includedComponents == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(accountPayment$$1.includedComponents.size());
                for (de.prinorel.android.application.businessobject.interfaces.content.ContentItem contentItem$$5 : accountPayment$$1.includedComponents) {
                    de.prinorel.android.application.businessobject.interfaces.content.ContentItem$$Parcelable.write(contentItem$$5, parcel$$1, flags, identityMap$$1);
                }
            }
            parcel$$1.writeString(accountPayment$$1.deletePath);
            parcel$$1.writeString(accountPayment$$1.newPath);
            parcel$$1.writeString(accountPayment$$1.headLine);
        }
    }

    @Override
    public int describeContents() {
        // Nothing here writes file descriptors, so the content flags are 0.
        return 0;
    }

    @Override
    public de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl getParcel() {
        return accountPayment$$15;
    }

    /**
     * Android looks up this static field by name to recreate the wrapper: createFromParcel reads
     * the object with a fresh identity table and wraps it, and newArray returns an array of the
     * requested size filled with null.
     */
    public final static android.os.Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$$Parcelable> CREATOR = new android.os.Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$$Parcelable>() {


        @Override
        public de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$8) {
            return new de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$$Parcelable(read(parcel$$8, new org.parceler.IdentityCollection()));
        }

        @Override
        public de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$$Parcelable[] newArray(int size) {
            return new de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$$Parcelable[size] ;
        }
    } ;

    /**
     * Reads one AccountPaymentImpl back in the same order write emitted it, sharing identityMap
     * with the nested reads so that repeated ids resolve to one instance.
     */
    public static de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl read(android.os.Parcel parcel$$9, org.parceler.IdentityCollection identityMap$$7) {
        int id$$7 = parcel$$9.readInt();
        // A known id is a back-reference. An id that is known but only reserved has no finished
        // instance to return, so reading stops with ParcelerRuntimeException.
        if (identityMap$$7 .containsKey(id$$7)) {
            if (identityMap$$7 .isReserved(id$$7)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl) identityMap$$7 .get(id$$7);
        }
        // The empty instance is registered under a reserved key before any field is read, so
        // nested reads that refer back to it receive this same object.
        int key$$7 = identityMap$$7 .reserve();
        de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl accountPayment$$14 = new de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl();
        identityMap$$7 .put(key$$7, accountPayment$$14);
        accountPayment$$14.updatePath = parcel$$9.readString();
        accountPayment$$14.deleteLabel = parcel$$9.readString();
        accountPayment$$14.updateLabel = parcel$$9.readString();
        accountPayment$$14.newLabel = parcel$$9.readString();
        de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl.PaymentOptionImpl paymentOptionImpl$$ = de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl$PaymentOptionImpl$$Parcelable.read(parcel$$9, identityMap$$7);
        accountPayment$$14.paymentOption = paymentOptionImpl$$;
        // A negative count stands for the null list written by write; otherwise exactly that many
        // ContentItem records follow, each read through ContentItem$$Parcelable.
        int int$$37 = parcel$$9.readInt();
        java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.content.ContentItem> list$$6;
        if (int$$37 < 0) {
            list$$6 = null;
        } else {
            list$$6 = new java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.content.ContentItem>(int$$37);
            int int$$reserved$$6 = 0;
            for (; int$$reserved$$6 < int$$37; int$$reserved$$6++) {
                de.prinorel.android.application.businessobject.interfaces.content.ContentItem entryItem$$6;
                entryItem$$6 = de.prinorel.android.application.businessobject.interfaces.content.ContentItem$$Parcelable.read(parcel$$9, identityMap$$7);
                list$$6 .add(entryItem$$6);
            }
        }
        accountPayment$$14.includedComponents = list$$6;
        accountPayment$$14.deletePath = parcel$$9.readString();
        accountPayment$$14.newPath = parcel$$9.readString();
        accountPayment$$14.headLine = parcel$$9.readString();
        de.prinorel.android.application.businessobject.immutable.account.AccountPaymentImpl accountPayment$$12 = accountPayment$$14;
        // The finished instance is stored under the id read from the parcel, so later occurrences
        // of that id return it directly.
        identityMap$$7 .put(id$$7, accountPayment$$12);
        return accountPayment$$12;
    }

}
