package de.prinorel.android.application.businessobject.type;

/**
 * salutation type of the recipients
 *
 *
 */
public enum SalutationType {
    /**
     * Ms
     */
    MS,
    /**
     * Mr
     */
    MR,
    /**
     * Company
     */
    COMPANY,
    /**
     * Empty
     */
    EMPTY,
    /**
     * School
     */
    SCHOOL,
    /**
     * Authority
     */
    AUTHORITY,
    /**
     * Mrs
     */
    MRS,
    /**
     * Doctor
     */
    DR,
    /**
     * Society
     */
    SOCIETY
}
