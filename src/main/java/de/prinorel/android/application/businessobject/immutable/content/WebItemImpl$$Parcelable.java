/*
 * Carries a WebItemImpl through an Android Parcel as an identity int, then url, method and the
 * parameters map. writeToParcel and CREATOR each start a fresh IdentityCollection and delegate to
 * the static write and read. Those two methods keep the same field order and let a shared map
 * collapse repeated references to one instance.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a WebItemImpl so it can travel in an Android Parcel.
 */
public class WebItemImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.WebItemImpl> {

	private de.prinorel.android.application.businessobject.immutable.content.WebItemImpl webItemImpl$$0;

	public WebItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.WebItemImpl webItemImpl$$2) {
		webItemImpl$$0 = webItemImpl$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(webItemImpl$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
	}

	public static void write(de.prinorel.android.application.businessobject.immutable.content.WebItemImpl webItemImpl$$1, Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(webItemImpl$$1);
		// -1 from getKey means this item has not been written with this map yet. Any other value
		// is written alone as a back reference.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(webItemImpl$$1));
			// Url and method, then the parameters as size followed by key/value pairs.
			parcel$$1.writeString(webItemImpl$$1.url);
			parcel$$1.writeString(webItemImpl$$1.method);
			if (webItemImpl$$1.parameters == null) {
				// -1 marks a null map, distinct from an empty map written as size 0.
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(webItemImpl$$1.parameters.size());
				// Entries go out in the map's iteration order. Read puts them into a new HashMap,
				// so the restored map's type and iteration order can differ from those of the
				// written map.
				for (java.util.Map.Entry<String, String> entry$$0 : webItemImpl$$1.parameters.entrySet()) {
					parcel$$1.writeString(entry$$0.getKey());
					parcel$$1.writeString(entry$$0.getValue());
				}
			}
		}
	}

	@Override
	public de.prinorel.android.application.businessobject.immutable.content.WebItemImpl getParcel() {
		return webItemImpl$$0;
	}

	public static de.prinorel.android.application.businessobject.immutable.content.WebItemImpl read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.prinorel.android.application.businessobject.immutable.content.WebItemImpl) identityMap$$1.get(identity$$1);
		} else {
			// The instance is registered under a reservation before reading and under the parcel
			// identity after, so later references resolve to this object.
			int reservation$$0 = identityMap$$1.reserve();
			de.prinorel.android.application.businessobject.immutable.content.WebItemImpl webItemImpl$$3 = new de.prinorel.android.application.businessobject.immutable.content.WebItemImpl();
			identityMap$$1.put(reservation$$0, webItemImpl$$3);
			webItemImpl$$3.url = parcel$$3.readString();
			webItemImpl$$3.method = parcel$$3.readString();
			// The size read decides the map: a negative value restores null, 0 gives an empty
			// HashMap, and n reads n key/value string pairs. For example, size 2 reads key, value,
			// key, value.
			int parametersSize$$0 = parcel$$3.readInt();
			java.util.HashMap<String, String> parameters$$0;
			if (parametersSize$$0 < 0) {
				parameters$$0 = null;
			} else {
				// The size serves only as the initial capacity. A key repeated in the parcel
				// overwrites the earlier value, leaving fewer entries than the size.
				parameters$$0 = new java.util.HashMap<String, String>(parametersSize$$0);
				for (int i$$0 = 0; i$$0 < parametersSize$$0; i$$0++) {
					String parametersKey$$0 = parcel$$3.readString();
					String parametersValue$$0 = parcel$$3.readString();
					parameters$$0.put(parametersKey$$0, parametersValue$$0);
				}
			}
			webItemImpl$$3.parameters = parameters$$0;
			identityMap$$1.put(identity$$1, webItemImpl$$3);
			return webItemImpl$$3;
		}
	}

	public static final Creator<WebItemImpl$$Parcelable> CREATOR = new Creator<WebItemImpl$$Parcelable>() {

		@Override
		public de.prinorel.android.application.businessobject.immutable.content.WebItemImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new de.prinorel.android.application.businessobject.immutable.content.WebItemImpl$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
		}

		@Override
		public WebItemImpl$$Parcelable[] newArray(int size) {
			return new de.prinorel.android.application.businessobject.immutable.content.WebItemImpl$$Parcelable[size];
		}
	};

}
