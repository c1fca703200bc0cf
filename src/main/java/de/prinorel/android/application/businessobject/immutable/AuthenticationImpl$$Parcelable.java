/*
 * Wraps an AuthenticationImpl so it can travel through an Android Parcel, flattening its fields
 * and rebuilding them in the same order. The static write and read methods pass one
 * IdentityCollection through the whole object graph, including the nested FormImpl, so an instance
 * met twice is written in full once and afterwards only as its integer key. writeToParcel and the
 * CREATOR each start a fresh collection, so keys mean something only within one pass. Any change
 * to the order of writes in write must be mirrored exactly in read, or every later value is read
 * into the wrong field.
 */
package de.prinorel.android.application.businessobject.immutable;

public class AuthenticationImpl$$Parcelable
    implements android.os.Parcelable,
        org.parceler.ParcelWrapper<de.prinorel.android.application.businessobject.immutable.AuthenticationImpl>
{

  /**
   * Instance handed to writeToParcel and returned by getParcel; the constructor stores it without
   * checks.
   */
  private de.prinorel.android.application.businessobject.immutable.AuthenticationImpl authenticationImpl$$1;

  public AuthenticationImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.AuthenticationImpl authenticationImpl$$2) {
    authenticationImpl$$1 = authenticationImpl$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(authenticationImpl$$1, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(de.prinorel.android.application.businessobject.immutable.AuthenticationImpl authenticationImpl$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identityMap$$1) {
    // getKey answers -1 when this instance has not yet been written in the current pass; otherwise
    // only its earlier key is written, so the reader can hand back the same object.
    int identity$$0 = identityMap$$1.getKey(authenticationImpl$$2);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new key, which is written first so read can
      // match it; the fields follow in a fixed order that read consumes one for one.
      parcel$$0.writeInt(identityMap$$1.put(authenticationImpl$$2));
      parcel$$0.writeString(authenticationImpl$$2.firstName);
      parcel$$0.writeString(authenticationImpl$$2.lastName);
      // The form shares identityMap$$1, so a form already written elsewhere in this pass is
      // reduced to its key.
      de.prinorel.android.application.businessobject.immutable.form.FormImpl$$Parcelable.write(authenticationImpl$$2.form, parcel$$0, flags, identityMap$$1);
      // Booleans travel as ints: 1 for true, 0 for false.
      parcel$$0.writeInt(authenticationImpl$$2.loggedIn ? 1 : 0);
      parcel$$0.writeString(authenticationImpl$$2.sapCustomerId);
      // A size of -1 marks a null map, kept apart from an empty map (size 0); for example
      // {"email"="invalid"} is written as 1, "email", "invalid".
      if (authenticationImpl$$2.wrongFields == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(authenticationImpl$$2.wrongFields.size());
        for (java.util.Map.Entry<String, String> entry$$0 : authenticationImpl$$2.wrongFields.entrySet()) {
          parcel$$0.writeString(entry$$0.getKey());
          parcel$$0.writeString(entry$$0.getValue());
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // 0 declares no file descriptors or other special objects in the flattened form.
    return 0;
  }

  @Override
  public de.prinorel.android.application.businessobject.immutable.AuthenticationImpl getParcel() {
    return authenticationImpl$$1;
  }

  public static de.prinorel.android.application.businessobject.immutable.AuthenticationImpl read(android.os.Parcel parcel$$1, org.parceler.IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$1.readInt();
    // A known key means the object was already rebuilt in this pass and is returned as is; a key
    // still marked reserved aborts with ParcelerRuntimeException.
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.prinorel.android.application.businessobject.immutable.AuthenticationImpl) identityMap$$2.get(identity$$1);
    } else {
      // A key is reserved and the empty instance is stored under it before any field is read; it
      // is stored again under the parcel's own key only after every field is filled.
      int key$$0 = identityMap$$2.reserve();
      de.prinorel.android.application.businessobject.immutable.AuthenticationImpl authenticationImpl$$3 = new de.prinorel.android.application.businessobject.immutable.AuthenticationImpl();
      identityMap$$2.put(key$$0, authenticationImpl$$3);
      // Fields are read in exactly the order write emitted them.
      authenticationImpl$$3.firstName = parcel$$1.readString();
      authenticationImpl$$3.lastName = parcel$$1.readString();
      de.prinorel.android.application.businessobject.immutable.form.FormImpl form = de.prinorel.android.application.businessobject.immutable.form.FormImpl$$Parcelable.read(parcel$$1, identityMap$$2);
      authenticationImpl$$3.form = form;
      // Any value other than 1 reads as false.
      authenticationImpl$$3.loggedIn = parcel$$1.readInt() == 1;
      authenticationImpl$$3.sapCustomerId = parcel$$1.readString();
      int wrongFieldsSize$$0 = parcel$$1.readInt();
      java.util.HashMap<String, String> fieldsValue$$0;
      // A negative size restores null, which getWrongFields then reports as an empty map.
      if (wrongFieldsSize$$0 < 0) {
        fieldsValue$$0 = null;
      } else {
        // The size doubles as the initial capacity; then that many key and value strings are read
        // in pairs, with a repeated key overwriting the earlier value.
        fieldsValue$$0 = new java.util.HashMap<String, String>(wrongFieldsSize$$0);
        for (int i$$0 = 0; i$$0 < wrongFieldsSize$$0; i$$0++) {
          String fieldsKey$$0;
          String fieldsValue$$0$$0;
          fieldsKey$$0 = parcel$$1.readString();
          fieldsValue$$0$$0 = parcel$$1.readString();
          fieldsValue$$0.put(fieldsKey$$0, fieldsValue$$0$$0);
        }
      }
      authenticationImpl$$3.wrongFields = fieldsValue$$0;
      de.prinorel.android.application.businessobject.immutable.AuthenticationImpl authenticationImpl$$1 = authenticationImpl$$3;
      identityMap$$2.put(identity$$1, authenticationImpl$$1);
      return authenticationImpl$$1;
    }
  }

  /**
   * Android rebuilds the wrapper through this field; each call starts a fresh IdentityCollection,
   * matching writeToParcel.
   */
  public static final android.os.Parcelable.Creator<AuthenticationImpl$$Parcelable> CREATOR = new android.os.Parcelable.Creator<AuthenticationImpl$$Parcelable>() {
        @Override
        public AuthenticationImpl$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
          return new AuthenticationImpl$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public AuthenticationImpl$$Parcelable[] newArray(int size) {
          // Only allocates an array of null slots for the platform to fill.
          return new AuthenticationImpl$$Parcelable[size];
        }
      };
}
