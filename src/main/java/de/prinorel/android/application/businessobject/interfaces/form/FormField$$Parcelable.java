/*
 * Wraps a FormField so it can travel in an Android Parcel, and hands the field's content to
 * ParcelsDeclaration.FormFieldParcelConverter. Writing and reading go through Parceler's
 * IdentityCollection. Each instance is preceded by an int id, and an instance already seen in the
 * same collection is written only as that id, so shared references stay shared after reading.
 * writeToParcel and CREATOR each start a fresh collection, so this deduplication covers only one
 * top-level write or read.
 */
package de.prinorel.android.application.businessobject.interfaces.form;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.presentation.ParcelsDeclaration;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FormField$$Parcelable
        implements Parcelable, ParcelWrapper<FormField>
{

    private FormField formField$$0;

    public FormField$$Parcelable( FormField formField$$2 )
    {
        formField$$0 = formField$$2;
    }

    public FormField getParcel()
    {
        return formField$$0;
    }

    public static final Creator<FormField$$Parcelable> CREATOR = new Creator<FormField$$Parcelable>()
    {

        public FormField$$Parcelable createFromParcel( Parcel parcel$$2 )
        {
            return new FormField$$Parcelable( FormField$$Parcelable.read( parcel$$2, new IdentityCollection() ) );
        }

        public FormField$$Parcelable[] newArray( int size )
        {
            return new FormField$$Parcelable[size];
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
        write( formField$$0, parcel$$2, flags, new IdentityCollection() );
    }

    public static void write( FormField formField, Parcel parcel$$0, int flags, IdentityCollection identityMap )
    {
        int __nextId = identityMap.getKey( formField );
        // A key other than -1 means this instance was already written with this collection. In
        // that case only its id is emitted: a second reference to the same field writes just the
        // same int again, with no field data.
        if ( __nextId != -1 )
        {
            parcel$$0.writeInt( __nextId );
        } else
        {
            // The instance is registered and its id written before the converter runs, and read
            // expects exactly this layout: an id followed by the converter's data.
            __nextId = identityMap.put( formField );
            parcel$$0.writeInt( __nextId );
            new ParcelsDeclaration.FormFieldParcelConverter().toParcel( (FormField) formField, parcel$$0 );
        }
    }

    public static FormField read( Parcel parcel$$1, IdentityCollection identityMap )
    {
        int __nextId = parcel$$1.readInt();
        FormField formField;
        // A known id means the object was read earlier, and its content is not repeated in the
        // parcel, so the earlier instance is reused.
        if ( identityMap.containsKey( __nextId ) )
        {
            // A reserved id has a slot but no finished instance yet, which means the object refers
            // back to itself while it is being built. That cannot be resolved, so reading stops
            // with an exception.
            if ( identityMap.isReserved( __nextId ) )
            {
                throw new ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" + " likely due to using @ParcelConstructor or @ParcelFactory." );
            }
            formField = (FormField) identityMap.get( __nextId );
        } else
        {
            formField = new ParcelsDeclaration.FormFieldParcelConverter().fromParcel( parcel$$1 );
            // Maps the id to the new instance so that later occurrences of the same id resolve to
            // this object.
            identityMap.put( __nextId, formField );
        }
        return formField;
    }
}
