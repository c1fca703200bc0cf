/*
 * Copies an ActionCodeFeatureImpl into an Android Parcel and rebuilds it, following Parceler's
 * ParcelWrapper contract. writeToParcel and CREATOR each start a fresh IdentityCollection and pass
 * it to the static write and read, which callers that nest a feature inside a larger record also
 * use with their own map. Each record starts with an int identity key. On a first sighting, five
 * fields follow, and read must consume them in the exact order write emits them: negativeValue,
 * active, currency, type name, value.
 */
package de.prinorel.android.application.businessobject.immutable.cart;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActionCodeFeatureImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl>
{

  /**
   * Android calls createFromParcel to unwrap a parcelled feature, and each call gets its own empty
   * identity map.
   */
  public final static Parcelable.Creator<ActionCodeFeatureImpl$$Parcelable> CREATOR = new Creator<ActionCodeFeatureImpl$$Parcelable>() {


    @Override
    public ActionCodeFeatureImpl$$Parcelable createFromParcel(Parcel parcel) {
      return new ActionCodeFeatureImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ActionCodeFeatureImpl$$Parcelable[] newArray(int size) {
      return new ActionCodeFeatureImpl$$Parcelable[size] ;
    }

  }
  ;
  private de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl feature$$2;

  public ActionCodeFeatureImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl feature$$2) {
    this.feature$$2 = feature$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(feature$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl feature$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int key$$0 = identityMap$$0 .getKey(feature$$1);
    // A key of -1 means this instance has not yet been written with this map. Otherwise only that
    // earlier key is written and the fields are skipped.
    if (key$$0 != -1) {
      parcel$$1 .writeInt(key$$0);
    }  else {
      parcel$$1 .writeInt(identityMap$$0 .put(feature$$1));
      parcel$$1 .writeDouble(feature$$1 .negativeValue);
      // The boolean travels as an int, 1 for true and 0 for false, which matches the == 1 test in
      // read.
      parcel$$1 .writeInt(((((boolean) feature$$1 .active))? (1): (0)));
      parcel$$1 .writeString(feature$$1 .currency);
      de.prinorel.android.application.businessobject.type.ActionCodeType actionCodeType = feature$$1 .type;
      // The enum is stored by its name, and null is kept as a null string. On reading,
      // Enum.valueOf throws IllegalArgumentException for a name that matches no constant.
      parcel$$1 .writeString(((actionCodeType == null)?(null):(actionCodeType .name())));
      parcel$$1 .writeDouble(feature$$1 .value);
    } 
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl getParcel() {
    return feature$$2 ;
  }

  public static de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int id$$2 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(id$$2)) {
      // A reserved slot belongs to an object whose fields are still being read higher up this call
      // chain, so the loop ends in an exception.
      if (identityMap$$1 .isReserved(id$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } 
      return ((de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl) identityMap$$1 .get(id$$2));
    } 
    // The new empty object is stored in a freshly reserved slot before any field is read.
    int id$$1 = identityMap$$1 .reserve();
    de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl feature$$0 = new de.prinorel.android.application.businessobject.immutable.cart.ActionCodeFeatureImpl();
    identityMap$$1 .put(id$$1, feature$$0);
    feature$$0 .negativeValue = parcel$$2 .readDouble();
    feature$$0 .active = (parcel$$2 .readInt() == 1);
    feature$$0 .currency = parcel$$2 .readString();
    String typeName = parcel$$2 .readString();
    feature$$0 .type = ((typeName == null)?(null):(Enum.valueOf(de.prinorel.android.application.businessobject.type.ActionCodeType.class, typeName)));
    feature$$0 .value = parcel$$2 .readDouble();
    // Mapping the key read from the parcel to the finished object lets later references with that
    // key return this same instance.
    identityMap$$1 .put(id$$2, feature$$0);
    return feature$$0;
  }

}
