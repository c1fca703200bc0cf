/*
 * Writes an AccountComponentImpl and its list of AccountItem components into an Android Parcel and
 * rebuilds it. writeToParcel and CREATOR each start a fresh IdentityCollection, which write and
 * read pass down into AccountItem$$Parcelable. An item reachable more than once is therefore
 * serialized once and then referenced by key. The layout is the object key, then the component
 * count, then each item in list order.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.interfaces.account.AccountItem;
import de.prinorel.android.application.businessobject.interfaces.account.AccountItem$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccountComponentImpl$$Parcelable
    implements Parcelable, ParcelWrapper<AccountComponentImpl>
{

  public static final Parcelable.Creator<AccountComponentImpl$$Parcelable> CREATOR = new Parcelable.Creator<AccountComponentImpl$$Parcelable>() {

    @Override
    public AccountComponentImpl$$Parcelable createFromParcel(Parcel parcel) {
      return new AccountComponentImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AccountComponentImpl$$Parcelable[] newArray(int size) {
      return new AccountComponentImpl$$Parcelable[size];
    }
  };

  private AccountComponentImpl accountComponentImpl;

  public AccountComponentImpl$$Parcelable(AccountComponentImpl wrapped) {
    accountComponentImpl = wrapped;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(accountComponentImpl, parcel, flags, new IdentityCollection());
  }

  /**
   * A repeat of an already-written object emits only its key. A first visit emits a new key and
   * then the component list.
   */
  public static void write(AccountComponentImpl value, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(value);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(value));
      // -1 stands for a null list and 0 for an empty one. Three items give 3 followed by three
      // AccountItem entries.
      if (value .components == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(value .components.size());
        for (AccountItem accountItem : value .components) {
          AccountItem$$Parcelable.write(accountItem, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public AccountComponentImpl getParcel() {
    return accountComponentImpl;
  }

  /**
   * Returns the cached instance for a finished key. It throws when the key is still only reserved,
   * since that instance is still being built higher up; otherwise it builds a new entity.
   */
  public static AccountComponentImpl read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AccountComponentImpl) identityMap .get(identity);
    } else {
      // The empty entity is registered before the items are read, so nested reads find it. It is
      // stored under the parcel's key once the list is attached.
      int key = identityMap .reserve();
      AccountComponentImpl entity = new AccountComponentImpl();
      identityMap .put(key, entity);
      List<AccountItem> components;
      int count = parcel .readInt();
      // Negative counts restore null, not an empty list, which keeps the null-versus-empty state
      // of the components field across parceling.
      if (count < 0) {
        components = null;
      } else {
        components = new ArrayList<AccountItem>(count);
        for (int i = 0; i < count; i++) {
          AccountItem readItem;
          AccountItem accountItem;
          readItem = AccountItem$$Parcelable.read(parcel, identityMap);
          accountItem = readItem;
          components.add(accountItem);
        }
      }
      entity .components = components;
      AccountComponentImpl result = entity;
      identityMap .put(identity, result);
      return  result;
    }
  }

}
