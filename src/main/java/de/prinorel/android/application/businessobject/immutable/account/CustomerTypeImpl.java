/*
 * Holds a customer type's B2B flag, code and name as read-only properties; the fields have no
 * setters and are assigned directly by CustomerTypeImpl$$Parcelable in the same package when read
 * from a parcel.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.interfaces.account.CustomerType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class CustomerTypeImpl implements CustomerType {
    protected boolean b2B;
    protected String code;
    protected String name;

    @Override
    public boolean isB2B() {
        return b2B;
    }

    @Nullable
    @Override
    public String getCode() {
        return code;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

}
