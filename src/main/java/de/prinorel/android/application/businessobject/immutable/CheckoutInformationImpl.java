/*
 * Holds two checkout values: whether it is initialized and the path of the next checkout step,
 * which may be null. CheckoutInformationImpl$$Parcelable sets the protected fields directly.
 */
package de.prinorel.android.application.businessobject.immutable;

import de.prinorel.android.application.businessobject.interfaces.CheckoutInformation;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

/**
 * @see CheckoutInformation
 */
@SuppressFBWarnings(
        justification = "ModelMapper is used to write and read the values",
        value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class CheckoutInformationImpl implements CheckoutInformation {

    /**
     * False until set, for example by CheckoutInformationImpl$$Parcelable.read.
     */
    protected boolean initialized;

    protected String nextCheckoutStepPath;


    @Override
    public boolean isInitialized() {
        return initialized;
    }


    @Override
    @Nullable
    public String getNextCheckoutStepPath() {
        return nextCheckoutStepPath;
    }

}
