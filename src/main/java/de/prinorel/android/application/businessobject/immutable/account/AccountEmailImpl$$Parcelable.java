/*
 * Converts an AccountEmailImpl to and from an Android Parcel. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection and delegate to the static write and read, which also pass that
 * collection on to ContentItem$$Parcelable for nested items. The field order in write must match
 * read exactly, because a Parcel carries no field names. An object met twice in one parcel is sent
 * once and later referred to by its identity key.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// CHECKSTYLE:OFF
public class AccountEmailImpl$$Parcelable
    implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.account.AccountEmailImpl> {

  private de.prinorel.android.application.businessobject.immutable.account.AccountEmailImpl accountEmailImpl;

  public AccountEmailImpl$$Parcelable(
      de.prinorel.android.application.businessobject.immutable.account.AccountEmailImpl accountEmailImpl$$2) {
    accountEmailImpl = accountEmailImpl$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(accountEmailImpl, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(
      de.prinorel.android.application.businessobject.immutable.account.AccountEmailImpl accountEmailImpl$$1,
      Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // A key other than -1 means this instance was already written earlier in the same parcel, so
    // only its key is written and read hands back that earlier object instead of a copy.
    int identity$$1 = identityMap$$1.getKey(accountEmailImpl$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // The new key is written ahead of the fields, so read can tell a full record from a
      // back-reference by the key alone.
      parcel$$1.writeInt(identityMap$$1.put(accountEmailImpl$$1));
      parcel$$1.writeString(accountEmailImpl$$1.currentEmailLabel);
      parcel$$1.writeString(accountEmailImpl$$1.updatePath);
      parcel$$1.writeString(accountEmailImpl$$1.currentMaskedPassword);
      parcel$$1.writeString(accountEmailImpl$$1.updateLabel);
      parcel$$1.writeString(accountEmailImpl$$1.currentMaskedPasswordLabel);
      // A null list is written as length -1 and an empty one as 0, so read restores them
      // separately; a list of two items writes 2 followed by two item records.
      if (accountEmailImpl$$1.includedComponents == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(accountEmailImpl$$1.includedComponents.size());
        for (ContentItem contentItem$$1 : accountEmailImpl$$1.includedComponents) {
          ContentItem$$Parcelable.write(contentItem$$1, parcel$$1, flags, identityMap$$1);
        }
      }
      parcel$$1.writeString(accountEmailImpl$$1.headline);
      parcel$$1.writeString(accountEmailImpl$$1.currentEmail);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.account.AccountEmailImpl getParcel() {
    return accountEmailImpl;
  }

  public static de.prinorel.android.application.businessobject.immutable.account.AccountEmailImpl read(
      Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    // A known key is a back-reference; if its slot is still only reserved, that object is still
    // being built further up the call chain and cannot be returned.
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.account.AccountEmailImpl) identityMap$$2.get(identity$$2);
    }
    // The instance is registered under a reservation before its fields are read, so the nested
    // ContentItem reads share the same identity collection while it is being filled.
    int reservation$$0 = identityMap$$2.reserve();
    de.prinorel.android.application.businessobject.immutable.account.AccountEmailImpl accountEmailImpl$$0 = new de.prinorel.android.application.businessobject.immutable.account.AccountEmailImpl();
    identityMap$$2.put(reservation$$0, accountEmailImpl$$0);
    accountEmailImpl$$0.currentEmailLabel = parcel$$3.readString();
    accountEmailImpl$$0.updatePath = parcel$$3.readString();
    accountEmailImpl$$0.currentMaskedPassword = parcel$$3.readString();
    accountEmailImpl$$0.updateLabel = parcel$$3.readString();
    accountEmailImpl$$0.currentMaskedPasswordLabel = parcel$$3.readString();
    int length$$0 = parcel$$3.readInt();
    // Any negative length, such as the -1 written for a null list, restores null rather than an
    // empty list.
    if (length$$0 < 0) {
      accountEmailImpl$$0.includedComponents = null;
    } else {
      ArrayList<ContentItem> list$$0 = new ArrayList<ContentItem>(length$$0);
      for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
        ContentItem contentItem$$0 = ContentItem$$Parcelable.read(parcel$$3, identityMap$$2);
        list$$0.add(contentItem$$0);
      }
      accountEmailImpl$$0.includedComponents = list$$0;
    }
    accountEmailImpl$$0.headline = parcel$$3.readString();
    accountEmailImpl$$0.currentEmail = parcel$$3.readString();
    de.prinorel.android.application.businessobject.immutable.account.AccountEmailImpl accountEmailImpl$$1 = accountEmailImpl$$0;
    // Registering under the key read from the stream lets later back-references with that key
    // resolve to this same instance.
    identityMap$$2.put(identity$$2, accountEmailImpl$$1);
    return accountEmailImpl$$1;
  }

  /**
   * Android finds this static field by name to rebuild the wrapper; each call gets its own
   * IdentityCollection, so keys never span two parcels.
   */
  public static final Parcelable.Creator<AccountEmailImpl$$Parcelable> CREATOR = new Parcelable.Creator<AccountEmailImpl$$Parcelable>() {
    @Override
    public AccountEmailImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new AccountEmailImpl$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public AccountEmailImpl$$Parcelable[] newArray(int size) {
      return new AccountEmailImpl$$Parcelable[size];
    }
  };
}
// CHECKSTYLE:ON
