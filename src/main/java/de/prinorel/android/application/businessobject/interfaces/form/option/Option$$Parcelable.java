/*
 * Wraps an Option so it can be put into and taken from an Android Parcel, and hands the option's
 * content to ParcelsDeclaration.ContentOptionItemParcelConverter. write and read share a layout of
 * an int id followed, only for first occurrences, by the converter's data. A Parceler
 * IdentityCollection maps instances to ids so that repeated references come back as the same
 * object. writeToParcel and CREATOR each create a new collection, so ids are unique only within
 * one top-level operation.
 */
package de.prinorel.android.application.businessobject.interfaces.form.option;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.presentation.ParcelsDeclaration;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Option$$Parcelable
        implements Parcelable, ParcelWrapper<Option>
{

    private Option option$$0;

    public Option$$Parcelable( Option option$$2 )
    {
        option$$0 = option$$2;
    }

    public Option getParcel()
    {
        return option$$0;
    }

    public static final Creator<Option$$Parcelable> CREATOR = new Creator<Option$$Parcelable>()
    {

        public Option$$Parcelable createFromParcel( Parcel parcel$$2 )
        {
            return new Option$$Parcelable( Option$$Parcelable.read( parcel$$2, new IdentityCollection() ) );
        }

        public Option$$Parcelable[] newArray( int size )
        {
            return new Option$$Parcelable[size];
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
        // Starts a fresh identity collection, so this top-level option is always written with full
        // content.
        write( option$$0, parcel$$2, flags, new IdentityCollection() );
    }

    public static void write( Option value, Parcel parcel$$0, int flags, IdentityCollection identityMap )
    {
        int __nextId = identityMap.getKey( value );
        // -1 signals an unseen instance. Any other key means this option was already written in
        // this pass, so only its id goes out.
        if ( __nextId != -1 )
        {
            parcel$$0.writeInt( __nextId );
        } else
        {
            // Registering before converting keeps the id ahead of the data, which is the order
            // read consumes them.
            __nextId = identityMap.put( value );
            parcel$$0.writeInt( __nextId );
            new ParcelsDeclaration.ContentOptionItemParcelConverter().toParcel( (Option) value, parcel$$0 );
        }
    }

    public static Option read( Parcel parcel$$1, IdentityCollection identityMap )
    {
        int __nextId = parcel$$1.readInt();
        Option opt;
        // A known id means the option's data is not present again in the parcel, so the stored
        // instance is returned.
        if ( identityMap.containsKey( __nextId ) )
        {
            // A reserved id marks an option whose construction is still under way, meaning a
            // self-reference loop that reading cannot resolve, so it throws.
            if ( identityMap.isReserved( __nextId ) )
            {
                throw new ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" + " likely due to using @ParcelConstructor or @ParcelFactory." );
            }
            opt = (Option) identityMap.get( __nextId );
        } else
        {
            opt = new ParcelsDeclaration.ContentOptionItemParcelConverter().fromParcel( parcel$$1 );
            // Records the freshly read option under its id so later references to that id resolve
            // to it.
            identityMap.put( __nextId, opt );
        }
        return opt;
    }
}
