/*
 * Moves an ActionCodeImpl, together with its list of features, through an Android Parcel and back.
 * The static write and read carry one IdentityCollection across the whole tree and pass it on to
 * ActionCodeFeatureImpl$$Parcelable, so a feature instance reached twice is written once and then
 * referenced by key. The layout is: identity key, feature count or -1, each feature record, then
 * code and description. Read must mirror this order exactly.
 */
package de.prinorel.android.application.businessobject.immutable.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActionCodeImpl$$Parcelable implements Parcelable,
    ParcelWrapper<de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl>
{

  /**
   * Each unparcelling starts with an empty identity map, so keys only have meaning within one
   * parcel.
   */
  public static final Parcelable.Creator<ActionCodeImpl$$Parcelable> CREATOR = new Creator<ActionCodeImpl$$Parcelable>() {


    @Override
    public ActionCodeImpl$$Parcelable createFromParcel(Parcel parcel) {
      return new ActionCodeImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ActionCodeImpl$$Parcelable[] newArray(int size) {
      return new ActionCodeImpl$$Parcelable[ size];
    }

  }

  ;
  private de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl actionCode$$2;

  public ActionCodeImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl actionCode$$2) {
    this.actionCode$$2 = actionCode$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(actionCode$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl actionCode$$1,
                           Parcel parcel$$1,
                           int flags,
                           IdentityCollection identityMap$$0)
  {
    // getKey returns -1 for an instance not yet written in this pass; otherwise only that key is
    // written.
    int key$$0 = identityMap$$0 .getKey(actionCode$$1);
    if (key$$0 != -1) {
      parcel$$1 .writeInt(key$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(actionCode$$1));
      // -1 marks a null list so that read can restore null rather than an empty list. An empty
      // list writes 0 and comes back empty.
      if (actionCode$$1 .features == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(actionCode$$1 .features .size());
        for (Iterator<de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl> iterator$$4 = actionCode$$1 .features .iterator(); iterator$$4 .hasNext();) {
          de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl feature = iterator$$4 .next();
          // Example: if features holds the same feature object twice, the first call writes its
          // key plus fields and the second writes only that key. Read then places one instance in
          // both slots.
          de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl$$Parcelable.write(feature, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1 .writeString(actionCode$$1 .code);
      parcel$$1 .writeString(actionCode$$1 .description);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl getParcel() {
    return actionCode$$2;
  }

  public static de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl read(Parcel parcel$$2,
                                                                                               IdentityCollection identityMap$$1)
  {
    int id$$2 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(id$$2)) {
      // The key points at a reserved slot, meaning its object is still being built higher up this
      // read, so the read fails with an exception.
      if (identityMap$$1 .isReserved(id$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  "
        + "This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl) identityMap$$1 .get(id$$2);
      }
    } else {
      // The empty object takes a fresh slot in the map before any nested feature read consumes the
      // parcel.
      int id$$1 = identityMap$$1 .reserve();
      de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl actionCode$$0 = new de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl();
      identityMap$$1 .put(id$$1, actionCode$$0);
      // A negative count restores null. A count of 3 reads exactly three feature records before
      // code and description.
      int size$$2 = parcel$$2 .readInt();
      List<de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl> list$$1;
      if (size$$2 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new ArrayList<de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl>(size$$2);
        for (int i$$2 = 0;i$$2 < size$$2; i$$2 ++) {
          de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl feature =
              de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl$$Parcelable.read(parcel$$2, identityMap$$1);
          list$$1 .add(feature);
        }
      }
      actionCode$$0 .features = list$$1;
      actionCode$$0 .code = parcel$$2 .readString();
      actionCode$$0 .description = parcel$$2 .readString();
      // The parcel's own key now maps to the finished object, so later references carrying that
      // key return this instance.
      identityMap$$1 .put(id$$2, actionCode$$0);
      return actionCode$$0;
    }
  }

}
