/*
 * Editable bonus card order that extends the immutable implementation and writes straight into its
 * inherited fields. It is created either empty or as a copy of any BonusCardOrder filled by
 * ModelMapper. After that, setters replace single fields, each accepting null except the primitive
 * newsletter flag.
 */
package de.prinorel.android.application.businessobject.mutable;

import de.prinorel.android.application.businessobject.immutable.bonuscard.BonusCardOrderImpl;
import de.prinorel.android.application.businessobject.interfaces.bonuscard.BonusCardOrder;

import java.util.Calendar;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.modelmapper.ModelMapper;

public class MutableBonusCardOrder extends BonusCardOrderImpl {

    /**
     * ModelMapper matches the source's properties to this object's fields by name and writes them
     * in. Destination fields it cannot match keep their initial values, so the copy is only as
     * complete as the mapping allows.
     */
    public MutableBonusCardOrder(@Nonnull final BonusCardOrder immutableBonusCardOrderImpl, @Nonnull final ModelMapper modelMapper) {
        modelMapper.map(immutableBonusCardOrderImpl, this);
    }

    /**
     * Leaves every field as the parent's no-argument constructor sets it, to be filled one by one
     * through the setters.
     */
    public MutableBonusCardOrder() {
    }

    public void setAcademicTitle(@Nullable String academicTitle) {
        this.academicTitle = academicTitle;
    }

    public void setSalutation(@Nullable String salutation) {
        this.salutation = salutation;
    }

    public void setFirstName(@Nullable String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(@Nullable String lastName) {
        this.lastName = lastName;
    }

    public void setCompanyName(@Nullable String companyName) {
        this.companyName = companyName;
    }

    public void setEmail(@Nullable String email) {
        this.email = email;
    }

    public void setAddress1(@Nullable String address1) {
        this.address1 = address1;
    }

    public void setAddress2(@Nullable String address2) {
        this.address2 = address2;
    }

    public void setZip(@Nullable String zip) {
        this.zip = zip;
    }

    public void setCity(@Nullable String city) {
        this.city = city;
    }

    public void setPhoneNumber(@Nullable String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setMobilePhoneNumber(@Nullable String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setFaxNumber(@Nullable String faxNumber) {
        this.faxNumber = faxNumber;
    }

    /**
     * Stores the given Calendar object itself, so later changes the caller makes to that object
     * also show up in this order.
     */
    public void setBirthDate(@Nullable Calendar birthDate) {
        this.birthDate = birthDate;
    }

    public void setConradClientNumber(@Nullable String conradClientNumber) {
        this.conradClientNumber = conradClientNumber;
    }

    public void setCardType(@Nullable String cardType) {
        this.cardType = cardType;
    }

    /**
     * The setter name differs from the field it writes, sendNewsletter; as a primitive, the flag
     * cannot be cleared to null like the other fields.
     */
    public void setNewsletter(boolean newsletter) {
        this.sendNewsletter = newsletter;
    }
}
