/*
 * Wraps a ResourceOptions so it can pass through an Android Parcel, and hands its content to
 * ParcelsDeclaration.ContentOptionsItemParcelConverter. A Parceler IdentityCollection assigns each
 * instance an int id, written before its data. If the same options object is written twice in one
 * pass, the parcel holds its id plus content the first time and only the id the second time.
 * Reading reverses this and returns the identical instance for both references.
 */
package de.prinorel.android.application.businessobject.interfaces.form.option;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.presentation.ParcelsDeclaration;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResourceOptions$$Parcelable
        implements Parcelable, ParcelWrapper<ResourceOptions>
{

    private ResourceOptions contentOptionsItem$$0;

    public ResourceOptions$$Parcelable( ResourceOptions contentOptionsItem$$2 )
    {
        contentOptionsItem$$0 = contentOptionsItem$$2;
    }

    public ResourceOptions getParcel()
    {
        return contentOptionsItem$$0;
    }

    public static final Creator<ResourceOptions$$Parcelable> CREATOR = new Creator<ResourceOptions$$Parcelable>()
    {

        public ResourceOptions$$Parcelable createFromParcel( Parcel parcel$$2 )
        {
            return new ResourceOptions$$Parcelable( ResourceOptions$$Parcelable.read( parcel$$2, new IdentityCollection() ) );
        }

        public ResourceOptions$$Parcelable[] newArray( int size )
        {
            return new ResourceOptions$$Parcelable[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel$$2, int flags )
    {
        // Each call uses a new identity collection, so deduplication does not reach across
        // separate writeToParcel calls.
        write( contentOptionsItem$$0, parcel$$2, flags, new IdentityCollection() );
    }

    public static void write( ResourceOptions contentOptionsItem, Parcel parcel$$0, int flags, IdentityCollection identityMap )
    {
        int __nextId = identityMap.getKey( contentOptionsItem );
        // A key other than -1 means the instance is already in the collection, so only the id is
        // written and the converter is skipped.
        if ( __nextId != -1 )
        {
            parcel$$0.writeInt( __nextId );
        } else
        {
            // Put assigns the next id, which is written before the content so read can register it
            // first.
            __nextId = identityMap.put( contentOptionsItem );
            parcel$$0.writeInt( __nextId );
            new ParcelsDeclaration.ContentOptionsItemParcelConverter().toParcel( (ResourceOptions) contentOptionsItem, parcel$$0 );
        }
    }

    public static ResourceOptions read( Parcel parcel$$1, IdentityCollection identityMap )
    {
        int __nextId = parcel$$1.readInt();
        ResourceOptions resourceOptions;
        // A seen id means the content is not repeated in the parcel, so the existing instance is
        // returned.
        if ( identityMap.containsKey( __nextId ) )
        {
            // A reserved id points to an object still being built, which signals a reference loop,
            // so reading throws.
            if ( identityMap.isReserved( __nextId ) )
            {
                throw new ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" + " likely due to using @ParcelConstructor or @ParcelFactory." );
            }
            resourceOptions = (ResourceOptions) identityMap.get( __nextId );
        } else
        {
            resourceOptions = new ParcelsDeclaration.ContentOptionsItemParcelConverter().fromParcel( parcel$$1 );
            // Stores the new instance under its id so that any later id-only entries resolve to
            // it.
            identityMap.put( __nextId, resourceOptions );
        }
        return resourceOptions;
    }
}
