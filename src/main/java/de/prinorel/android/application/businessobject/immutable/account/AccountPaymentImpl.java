package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.account.AccountPayment;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The fields are filled and read by the mapping libraries named in the justification, not by code
 * in this class, so the unused-field and unwritten-field checks are silenced for the whole class.
 */
@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write", value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"})
public class AccountPaymentImpl implements AccountPayment {

    /**
     * The headline
     */
    protected String headLine;

    // This is declared as the concrete PaymentOptionImpl rather than the PaymentOption interface
    // because the Parcelable wrapper writes and reads this field through PaymentOptionImpl.
    protected PaymentOptionImpl paymentOption;

    /**
     * The label for the action to add a new payment option
     */
    protected String newLabel;

    /**
     * The backend path to add a new payment option
     */
    protected String newPath;

    /**
     * The label for the action to update an existing payment option
     */
    protected String updateLabel;

    /**
     * The backend path to update an existing payment option
     */
    protected String updatePath;

    /**
     * The label for the action to remove an existing payment option
     */
    protected String deleteLabel;

    /**
     * The backend path to remove an existing payment option
     */
    protected String deletePath;

    /**
     * A collection of content items that can be included into the page
     */
    protected List<ContentItem> includedComponents;

    // Nothing in this class assigns the fields, so every getter can return null until the object
    // has been populated from outside.
    @Nullable
    @Override
    public String getHeadLine() {
        return headLine;
    }

    @Nullable
    @Override
    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    @Nullable
    @Override
    public String getNewLabel() {
        return newLabel;
    }

    @Nullable
    @Override
    public String getNewPath() {
        return newPath;
    }

    @Nullable
    @Override
    public String getUpdateLabel() {
        return updateLabel;
    }

    @Nullable
    @Override
    public String getUpdatePath() {
        return updatePath;
    }

    @Nullable
    @Override
    public String getDeleteLabel() {
        return deleteLabel;
    }

    @Nullable
    @Override
    public String getDeletePath() {
        return deletePath;
    }

    // This returns the stored list itself, not a copy. Changes a caller makes to the list also
    // change this object.
    @Nullable
    @Override
    public List<? extends ContentItem> getIncludedComponents() {
        return includedComponents;
    }

    // It is static so that `new PaymentOptionImpl()` works without an enclosing
    // AccountPaymentImpl; the parcel reader relies on that.
    public static class PaymentOptionImpl implements PaymentOption {

        /**
         * The label of the payment option.
         */
        protected String label;

        /**
         * The value of the payment option.
         */
        protected String value;

        /**
         * The type of the payment as reference to the available payment types
         */
        protected PaymentTypeImpl paymentType;

        /**
         * The description of the payment option.
         */
        protected String description;

        /**
         * The URL of the payment image.
         */
        protected String imageUrl;

        /**
         * The infoPage Label of the payment option.
         */
        protected String infoPageLabel;

        /**
         * The infoPage Path of the payment option.
         */
        protected String infoPagePath;

        /**
         * The infoPage Url of the payment option.
         */
        protected String infoPageUrl;

        @Nullable
        @Override
        public String getLabel() {
            return label;
        }

        @Nullable
        @Override
        public String getValue() {
            return value;
        }

        @Nullable
        @Override
        public PaymentType getPaymentType() {
            return paymentType;
        }

        @Nullable
        @Override
        public String getDescription() {
            return description;
        }

        @Nullable
        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Nullable
        @Override
        public String getInfoPageLabel() {
            return infoPageLabel;
        }

        @Nullable
        @Override
        public String getInfoPagePath() {
            return infoPagePath;
        }

        @Nullable
        @Override
        public String getInfoPageUrl() {
            return infoPageUrl;
        }

        /**
         * It is static for the same reason: the parcel reader creates it with a no-argument
         * constructor and no outer instance.
         */
        public static class PaymentTypeImpl implements PaymentType {

            /**
             * The code of the payment type.
             */
            protected String code;

            /**
             * The name of the payment type.
             */
            protected String name;

            /**
             * The prices of the payment type
             */
            protected List<PriceImpl> prices;

            /**
             * The bank account information that should be provided for bank transfers
             */
            protected String bankAccount;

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

            /**
             * The stored List<PriceImpl> is handed out as is, under the wider List<? extends
             * Price> type.
             */
            @Nullable
            @Override
            public List<? extends Price> getPrices() {
                return prices;
            }

            @Nullable
            @Override
            public String getBankAccount() {
                return bankAccount;
            }
        }
    }
}
