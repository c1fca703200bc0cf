/*
 * Writes an AccountBillingAddressImpl into an Android Parcel and rebuilds it, following Parceler's
 * ParcelWrapper pattern. writeToParcel and CREATOR each open a fresh IdentityCollection, and the
 * static write and read then handle eleven fields. The same collection is passed to
 * AddressImpl$$Parcelable and ContentItem$$Parcelable, so shared objects are written once and
 * referred to by key afterwards. The parcel carries no field names, so read must take the strings,
 * the address and the component list in exactly the order write puts them. Adding or reordering a
 * field means changing both methods together.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccountBillingAddressImpl$$Parcelable
    implements Parcelable, ParcelWrapper<AccountBillingAddressImpl>
{

  public static final Parcelable.Creator<AccountBillingAddressImpl$$Parcelable> CREATOR = new Parcelable.Creator<AccountBillingAddressImpl$$Parcelable>() {

    @Override
    public AccountBillingAddressImpl$$Parcelable createFromParcel(Parcel parcel) {
      return new AccountBillingAddressImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AccountBillingAddressImpl$$Parcelable[] newArray(int size) {
      return new AccountBillingAddressImpl$$Parcelable[size];
    }
  };

  private AccountBillingAddressImpl accountBillingAddressImpl;

  public AccountBillingAddressImpl$$Parcelable(AccountBillingAddressImpl wrapped) {
    accountBillingAddressImpl = wrapped;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(accountBillingAddressImpl, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes only the key if this object was already seen in the current parcel. Otherwise it writes
   * a new key followed by the fields in a fixed order.
   */
  public static void write(AccountBillingAddressImpl value, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(value);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(value));
      parcel .writeString(value .sapCustomerIdLabel);
      AddressImpl$$Parcelable.write(value .address, parcel, flags, identityMap);
      parcel .writeString(value .updatePath);
      parcel .writeString(value .deleteLabel);
      parcel .writeString(value .updateLabel);
      parcel .writeString(value .sapCustomerId);
      parcel .writeString(value .newLabel);
      // The list length doubles as a null marker: -1 means null and 0 means an empty list, so read
      // can tell them apart. For two components the parcel holds 2 followed by both entries.
      if (value .includedComponents == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(value .includedComponents.size());
        for (ContentItem contentItem : value .includedComponents) {
          ContentItem$$Parcelable.write(contentItem, parcel, flags, identityMap);
        }
      }
      parcel .writeString(value .deletePath);
      parcel .writeString(value .newPath);
      parcel .writeString(value .headLine);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public AccountBillingAddressImpl getParcel() {
    return accountBillingAddressImpl;
  }

  /**
   * Mirrors write. A finished key returns the shared instance, a key that is only reserved means
   * the object is still being built higher up and cannot be resolved, and an unknown key builds a
   * new entity.
   */
  public static AccountBillingAddressImpl read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AccountBillingAddressImpl) identityMap .get(identity);
    } else {
      // The empty entity is registered before its nested address and components are read, so those
      // nested reads find it in identityMap. The parcel's own key is recorded once all fields are
      // filled.
      int key = identityMap .reserve();
      AccountBillingAddressImpl entity = new AccountBillingAddressImpl();
      identityMap .put(key, entity);
      String sapCustomerIdLabel = parcel .readString();
      entity .sapCustomerIdLabel = sapCustomerIdLabel;
      AddressImpl address = AddressImpl$$Parcelable.read(parcel, identityMap);
      entity .address = address;
      String updatePath = parcel .readString();
      entity .updatePath = updatePath;
      String deleteLabel = parcel .readString();
      entity .deleteLabel = deleteLabel;
      String updateLabel = parcel .readString();
      entity .updateLabel = updateLabel;
      String sapCustomerId = parcel .readString();
      entity .sapCustomerId = sapCustomerId;
      String newLabel = parcel .readString();
      entity .newLabel = newLabel;
      List<ContentItem> includedComponents;
      int count = parcel .readInt();
      // Any negative count restores null rather than an empty list. Otherwise the ArrayList is
      // sized to the count and filled in written order.
      if (count < 0) {
        includedComponents = null;
      } else {
        includedComponents = new ArrayList<ContentItem>(count);
        for (int i = 0; i < count; i++) {
          ContentItem readItem;
          ContentItem contentItem;
          readItem = ContentItem$$Parcelable.read(parcel, identityMap);
          contentItem = readItem;
          includedComponents.add(contentItem);
        }
      }
      entity .includedComponents = includedComponents;
      String deletePath = parcel .readString();
      entity .deletePath = deletePath;
      String newPath = parcel .readString();
      entity .newPath = newPath;
      String headLine = parcel .readString();
      entity .headLine = headLine;
      AccountBillingAddressImpl result = entity;
      identityMap .put(identity, result);
      return  result;
    }
  }

}
