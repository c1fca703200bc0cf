/*
 * Flattens a ReviewImpl into an Android Parcel and rebuilds it, using the Parceler library's
 * IdentityCollection to track instances. An instance already written in the same pass is emitted
 * only as its key. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand off to the static write and read. Those two methods walk the fields
 * in one fixed order, so read consumes exactly what write produced. Adding, removing or reordering
 * a field means changing both methods in the same way. Lists travel as a length prefix followed by
 * the elements, with -1 marking a null list.
 */
package de.prinorel.android.application.businessobject.immutable.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Calendar;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReviewImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.product.ReviewImpl> {

    /**
     * The wrapped review that getParcel returns and writeToParcel serializes; it is set only by
     * the constructor.
     */
    private de.prinorel.android.application.businessobject.immutable.product.ReviewImpl reviewImpl$$0;

    public ReviewImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.product.ReviewImpl reviewImpl$$2) {
        reviewImpl$$0 = reviewImpl$$2;
    }

    public de.prinorel.android.application.businessobject.immutable.product.ReviewImpl getParcel() {
        return reviewImpl$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write means back-references can only point at
        // objects written during this same call.
        write(reviewImpl$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.prinorel.android.application.businessobject.immutable.product.ReviewImpl reviewImpl$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an object not yet recorded. Otherwise only the existing key is
        // written, and read resolves it to the instance it already built.
        int identity$$0 = identityCollection$$0.getKey(reviewImpl$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put records the object and returns its new key. The key is written ahead of the
            // fields so read can register the rebuilt instance under the same number.
            parcel$$1.writeInt(identityCollection$$0.put(reviewImpl$$1));
            // A null list becomes length -1 and reads back as null. An empty list writes 0 and
            // reads back as an empty ArrayList, so the two cases stay distinct.
            if (reviewImpl$$1.pros == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(reviewImpl$$1.pros.size());
                for (String string$$0 : reviewImpl$$1.pros) {
                    parcel$$1.writeString(string$$0);
                }
            }
            parcel$$1.writeString(reviewImpl$$1.productId);
            parcel$$1.writeString(reviewImpl$$1.author);
            // rating is a primitive double, so it is always written and carries no null marker.
            parcel$$1.writeDouble(reviewImpl$$1.rating);
            parcel$$1.writeString(reviewImpl$$1.id);
            // The Calendar goes through Java serialization, which keeps its time zone and fields
            // but costs far more bytes than a plain long.
            parcel$$1.writeSerializable(reviewImpl$$1.time);
            parcel$$1.writeString(reviewImpl$$1.title);
            parcel$$1.writeString(reviewImpl$$1.explanation);
            if (reviewImpl$$1.cons == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(reviewImpl$$1.cons.size());
                for (String string$$1 : reviewImpl$$1.cons) {
                    parcel$$1.writeString(string$$1);
                }
            }
        }
    }

    /**
     * No file descriptors are written into the parcel, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public static de.prinorel.android.application.businessobject.immutable.product.ReviewImpl read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        // The first int is the identity key that write put in front of the fields.
        int identity$$1 = parcel$$2.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A key that was reserved but never filled belongs to an instance still being built.
            // Handing out that half-built object is refused with an exception.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.prinorel.android.application.businessobject.immutable.product.ReviewImpl) identityCollection$$1.get(identity$$1);
        } else {
            // The empty instance is registered before any field is read, so a nested read that
            // refers back to it finds the object instead of looping.
            int key$$1 = identityCollection$$1.reserve();
            de.prinorel.android.application.businessobject.immutable.product.ReviewImpl reviewImpl$$2 = new de.prinorel.android.application.businessobject.immutable.product.ReviewImpl();
            identityCollection$$1.put(key$$1, (de.prinorel.android.application.businessobject.immutable.product.ReviewImpl) reviewImpl$$2);
            int length$$1 = parcel$$2.readInt();
            ArrayList<String> arrayList$$0;
            // A negative length restores null. For example, -1 written for a null pros list gives
            // pros == null here.
            if (length$$1 < 0) {
                arrayList$$0 = null;
            } else {
                // Whatever List type the original held, it comes back as an ArrayList sized to the
                // length prefix.
                arrayList$$0 = new ArrayList<String>(length$$1);
                int i$$0 = 0;
                while (i$$0 < length$$1) {
                    String string$$2;
                    string$$2 = parcel$$2.readString();
                    arrayList$$0.add(string$$2);
                    i$$0 = i$$0 + 1;
                }
            }
            reviewImpl$$2.pros = arrayList$$0;
            String string$$3;
            string$$3 = parcel$$2.readString();
            reviewImpl$$2.productId = (String) string$$3;
            String string$$4;
            string$$4 = parcel$$2.readString();
            reviewImpl$$2.author = (String) string$$4;
            double double$$0;
            double$$0 = parcel$$2.readDouble();
            reviewImpl$$2.rating = double$$0;
            String string$$5;
            string$$5 = parcel$$2.readString();
            reviewImpl$$2.id = (String) string$$5;
            Calendar calendar$$0;
            calendar$$0 = (Calendar) parcel$$2.readSerializable();
            reviewImpl$$2.time = calendar$$0;
            String string$$6;
            string$$6 = parcel$$2.readString();
            reviewImpl$$2.title = (String) string$$6;
            String string$$7;
            string$$7 = parcel$$2.readString();
            reviewImpl$$2.explanation = (String) string$$7;
            int length$$2 = parcel$$2.readInt();
            ArrayList<String> arrayList$$1;
            if (length$$2 < 0) {
                arrayList$$1 = null;
            } else {
                arrayList$$1 = new ArrayList<String>(length$$2);
                int i$$1 = 0;
                while (i$$1 < length$$2) {
                    String string$$8;
                    string$$8 = parcel$$2.readString();
                    arrayList$$1.add(string$$8);
                    i$$1 = i$$1 + 1;
                }
            }
            reviewImpl$$2.cons = arrayList$$1;
            // The instance is also registered under the key taken from the stream, so later
            // back-references carrying that key return this same object.
            identityCollection$$1.put(identity$$1, (de.prinorel.android.application.businessobject.immutable.product.ReviewImpl) reviewImpl$$2);
            return reviewImpl$$2;
        }
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the wrapper. Each call reads the
     * review with its own IdentityCollection and wraps the result.
     */
    public static final Parcelable.Creator<de.prinorel.android.application.businessobject.immutable.product.ReviewImpl$$Parcelable> CREATOR = new Creator<de.prinorel.android.application.businessobject.immutable.product.ReviewImpl$$Parcelable>() {


        public de.prinorel.android.application.businessobject.immutable.product.ReviewImpl$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new de.prinorel.android.application.businessobject.immutable.product.ReviewImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.product.ReviewImpl$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public de.prinorel.android.application.businessobject.immutable.product.ReviewImpl$$Parcelable[] newArray(int size) {
            // The returned array holds only nulls; Android fills it element by element.
            return new de.prinorel.android.application.businessobject.immutable.product.ReviewImpl$$Parcelable[size];
        }

    }

;

}
