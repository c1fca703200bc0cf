/*
 * Wraps a MutableProductPagedList so it can travel through an Android Parcel, writing its four int
 * counters and then its three lists in a fixed order. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and hand off to the static write and read. Those pass the
 * same collection on to the ProductImpl, Product and FilterGroupImpl writers and readers, so an
 * object already seen in one pass is written as its key only. Fields are reached through
 * ProductPagedListImpl$$PackageHelper, and read must consume values in exactly the order write
 * emits them.
 */
package de.prinorel.android.application.businessobject.mutable;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.ProductPagedListImpl$$PackageHelper;
import de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl;
import de.prinorel.android.application.businessobject.immutable.filter.FilterGroupImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.product.ProductImpl;
import de.prinorel.android.application.businessobject.immutable.product.ProductImpl$$Parcelable;
import de.prinorel.android.data.dto.search2.hits.Product;
import de.prinorel.android.data.dto.search2.hits.Product$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MutableProductPagedList$$Parcelable implements Parcelable, ParcelWrapper<MutableProductPagedList>
{

	private MutableProductPagedList mutableProductPagedList$$0;

	public static final Parcelable.Creator<MutableProductPagedList$$Parcelable> CREATOR = new Parcelable.Creator<MutableProductPagedList$$Parcelable>()
	{
		@Override
		public MutableProductPagedList$$Parcelable createFromParcel(Parcel parcel$$5)
		{
			return new MutableProductPagedList$$Parcelable(read(parcel$$5, new IdentityCollection()));
		}

		@Override
		public MutableProductPagedList$$Parcelable[] newArray(int size)
		{
			return new MutableProductPagedList$$Parcelable[size];
		}
	};

	public MutableProductPagedList$$Parcelable(MutableProductPagedList mutableProductPagedList$$2)
	{
		mutableProductPagedList$$0 = mutableProductPagedList$$2;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags)
	{
		write(mutableProductPagedList$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(MutableProductPagedList mutableProductPagedList$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0)
	{
		// A result other than -1 means this instance was already written in this pass, so only its
		// key goes out and a repeated or looping reference becomes a back-reference instead of a
		// second copy.
		int key$$0 = identityMap$$0.getKey(mutableProductPagedList$$1);
		if (key$$0 != -1)
		{
			parcel$$1.writeInt(key$$0);
			return;
		}
		else
		{
			// put registers the instance and returns its new key, written first so read can tell a
			// new object from a back-reference.
			parcel$$1.writeInt(identityMap$$0.put(mutableProductPagedList$$1));
			parcel$$1.writeInt(ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FG$resultCount(mutableProductPagedList$$1));
			parcel$$1.writeInt(ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FG$pageCount(mutableProductPagedList$$1));
			parcel$$1.writeInt(ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FG$resultsPerPage(mutableProductPagedList$$1));
			parcel$$1.writeInt(ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FG$currentPage(mutableProductPagedList$$1));
			// A null list is encoded as length -1 and read turns it back into null, while an empty
			// list writes 0 and comes back as an empty list. The two lists below use the same
			// scheme.
			if (ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FG$items(mutableProductPagedList$$1) == null)
			{
				parcel$$1.writeInt(-1);
			}
			else
			{
				parcel$$1.writeInt(ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FG$items(mutableProductPagedList$$1).size());
				// Elements go through their own writers with the shared identity map, so an
				// element that appears more than once is written in full only once.
				for (ProductImpl productImpl$$7 : (List<ProductImpl>) ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FG$items(mutableProductPagedList$$1))
				{
					ProductImpl$$Parcelable.write(productImpl$$7, parcel$$1, flags$$0, identityMap$$0);
				}
			}

			if (ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FG$itemsNew(mutableProductPagedList$$1) == null)
			{
				parcel$$1.writeInt(-1);
			}
			else
			{
				parcel$$1.writeInt(ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FG$itemsNew(mutableProductPagedList$$1).size());
				for (Product product$$13 : (List<Product>) ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FG$itemsNew(mutableProductPagedList$$1))
				{
					Product$$Parcelable.write(product$$13, parcel$$1, flags$$0, identityMap$$0);
				}
			}

			if (ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FG$filterGroups(mutableProductPagedList$$1) == null)
			{
				parcel$$1.writeInt(-1);
			}
			else
			{
				parcel$$1.writeInt(ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FG$filterGroups(mutableProductPagedList$$1).size());
				for (FilterGroupImpl filterGroupImpl$$7 : (List<FilterGroupImpl>) ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FG$filterGroups(mutableProductPagedList$$1))
				{
					FilterGroupImpl$$Parcelable.write(filterGroupImpl$$7, parcel$$1, flags$$0, identityMap$$0);
				}
			}
		}
	}

	@Override
	public MutableProductPagedList getParcel()
	{
		return mutableProductPagedList$$0;
	}

	public static MutableProductPagedList read(Parcel parcel$$3, IdentityCollection identityMap$$1)
	{
		int int$$1 = parcel$$3.readInt();
		// A key already present means write emitted a back-reference to an object built earlier in
		// this read.
		if (identityMap$$1.containsKey(int$$1))
		{
			// A key that is reserved but not yet filled points at an object still being built,
			// which this reader cannot hand out, so it stops with an exception.
			if (identityMap$$1.isReserved(int$$1))
			{
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (MutableProductPagedList) identityMap$$1.get(int$$1);
		}
		else
		{
			// The new instance is registered under a freshly reserved key before any field is
			// read, and is stored again under the key taken from the parcel once all fields are
			// set.
			int key$$3 = identityMap$$1.reserve();
			// The defaults from the no-argument constructor, an empty items list and -1 counters,
			// are all overwritten below.
			MutableProductPagedList mutableProductPagedList$$3 = new MutableProductPagedList();
			identityMap$$1.put(key$$3, mutableProductPagedList$$3);
			// The order resultCount, pageCount, resultsPerPage, currentPage must match the order
			// of the writeInt calls in write.
			ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FS$resultCount(mutableProductPagedList$$3, parcel$$3.readInt());
			ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FS$pageCount(mutableProductPagedList$$3, parcel$$3.readInt());
			ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FS$resultsPerPage(mutableProductPagedList$$3, parcel$$3.readInt());
			ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FS$currentPage(mutableProductPagedList$$3, parcel$$3.readInt());
			int int$$6 = parcel$$3.readInt();
			ArrayList<ProductImpl> arrayList$$9;
			// Any negative length gives a null list. For example, -1 from write yields null, and 3
			// reads three ProductImpl elements.
			if (int$$6 < 0)
			{
				arrayList$$9 = null;
			}
			else
			{
				arrayList$$9 = new ArrayList<ProductImpl>(int$$6);
				for (int int$$7 = 0; int$$7 < int$$6; int$$7++)
				{
					ArrayList<ProductImpl> arrayList$$8;
					ProductImpl productImpl$$5 = ProductImpl$$Parcelable.read(parcel$$3, identityMap$$1);
					arrayList$$8 = arrayList$$9;
					arrayList$$8.add(productImpl$$5);
				}
			}

			ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FS$items(mutableProductPagedList$$3, arrayList$$9);
			int int$$8 = parcel$$3.readInt();
			ArrayList<Product> arrayList$$11;
			if (int$$8 < 0)
			{
				arrayList$$11 = null;
			}
			else
			{
				arrayList$$11 = new ArrayList<Product>(int$$8);
				for (int int$$9 = 0; int$$9 < int$$8; int$$9++)
				{
					ArrayList<Product> arrayList$$10;
					Product product$$11 = Product$$Parcelable.read(parcel$$3, identityMap$$1);
					arrayList$$10 = arrayList$$11;
					arrayList$$10.add(product$$11);
				}
			}

			ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FS$itemsNew(mutableProductPagedList$$3, arrayList$$11);
			int int$$10 = parcel$$3.readInt();
			ArrayList<FilterGroupImpl> arrayList$$13;
			if (int$$10 < 0)
			{
				arrayList$$13 = null;
			}
			else
			{
				arrayList$$13 = new ArrayList<FilterGroupImpl>(int$$10);
				for (int int$$11 = 0; int$$11 < int$$10; int$$11++)
				{
					ArrayList<FilterGroupImpl> arrayList$$12;
					FilterGroupImpl filterGroupImpl$$5 = FilterGroupImpl$$Parcelable.read(parcel$$3, identityMap$$1);
					arrayList$$12 = arrayList$$13;
					arrayList$$12.add(filterGroupImpl$$5);
				}
			}

			ProductPagedListImpl$$PackageHelper.accessProductPagedListImpl$FS$filterGroups(mutableProductPagedList$$3, arrayList$$13);
			MutableProductPagedList mutableProductPagedList$$2 = mutableProductPagedList$$3;
			// Storing the finished list under the key from the parcel lets later back-references
			// with that key resolve to it.
			identityMap$$1.put(int$$1, mutableProductPagedList$$2);
			return mutableProductPagedList$$3;
		}
	}
}
