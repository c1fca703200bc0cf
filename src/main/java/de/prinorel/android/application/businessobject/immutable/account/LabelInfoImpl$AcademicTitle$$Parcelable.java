/*
 * Packs a LabelInfoImpl.AcademicTitle into an Android Parcel and restores it for Parceler. The
 * title adds no fields, so only the inherited code and name travel, but read builds an
 * AcademicTitle so the subtype survives the trip. The instance methods open a new
 * IdentityCollection per top-level call, while the static write and read share a caller's
 * collection.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class LabelInfoImpl$AcademicTitle$$Parcelable implements Parcelable, ParcelWrapper<LabelInfoImpl.AcademicTitle> {

  private LabelInfoImpl.AcademicTitle academicTitle;

  public LabelInfoImpl$AcademicTitle$$Parcelable(LabelInfoImpl.AcademicTitle academicTitle) {
    this.academicTitle = academicTitle;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(academicTitle, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes only the key of an earlier instance. Otherwise it writes the key that put assigns, then
   * code, then name.
   */
  public static void write(LabelInfoImpl.AcademicTitle academicTitle, Parcel parcel, int flags, IdentityCollection identityMap) {
    int key = identityMap.getKey(academicTitle);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identityMap.put(academicTitle));
    parcel.writeString(academicTitle.code);
    parcel.writeString(academicTitle.name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LabelInfoImpl.AcademicTitle getParcel() {
    return academicTitle;
  }

  public static final Parcelable.Creator<LabelInfoImpl$AcademicTitle$$Parcelable> CREATOR = new Parcelable.Creator<LabelInfoImpl$AcademicTitle$$Parcelable>() {
    @Override
    public LabelInfoImpl$AcademicTitle$$Parcelable createFromParcel(Parcel parcel) {
      return new LabelInfoImpl$AcademicTitle$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LabelInfoImpl$AcademicTitle$$Parcelable[] newArray(int size) {
      return new LabelInfoImpl$AcademicTitle$$Parcelable[size];
    }
  };

  /**
   * Reading mirrors write: a key seen before yields the same object, unless it is still reserved,
   * which signals a loop and throws ParcelerRuntimeException.
   */
  public static LabelInfoImpl.AcademicTitle read(Parcel parcel, IdentityCollection identityMap) {
    int key = parcel.readInt();
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LabelInfoImpl.AcademicTitle) identityMap.get(key);
    }
    // The empty title is stored under a reserved key before its fields are read and under the
    // parcel's key afterwards.
    int key1 = identityMap.reserve();
    LabelInfoImpl.AcademicTitle academicTitle = new LabelInfoImpl.AcademicTitle();
    identityMap.put(key1, academicTitle);
    // Field order must match write: code first, then name.
    academicTitle.code = parcel.readString();
    academicTitle.name = parcel.readString();
    identityMap.put(key, academicTitle);
    return academicTitle;
  }
}
