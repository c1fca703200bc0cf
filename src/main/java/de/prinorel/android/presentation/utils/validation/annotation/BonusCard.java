package de.prinorel.android.presentation.utils.validation.annotation;

import com.google.zxing.BarcodeFormat;
import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import de.prinorel.android.presentation.utils.validation.rule.BonusCardValidationRule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A validation annotation used for validation bonus card.
 */
@ValidateUsing(BonusCardValidationRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BonusCard {

    /**
     * Used when messageResId keeps its default of -1.
     */
    String message() default "Invalid barcode";

    int messageResId() default -1;

    /**
     * Only EAN_13 and CODE_128 are checked by the rule. Any other format always fails validation.
     */
    BarcodeFormat symbol() default BarcodeFormat.CODE_128;

    int sequence() default -1;

    /**
     * If true, the string will be trimmed prior to validation.
     */
    boolean trim() default false;

    /**
     * If true, the validation is skipped if the string is empty.
     */
    boolean canBeEmpty() default false;

    /**
     * The minimum number of characters the string should contain. If this parameter is set to a
     * value of {@link Integer#MIN_VALUE}, the check is ignored.
     */
    int min() default 0;

    /**
     * The maximum number of characters the string should contain. If this parameter is set to a
     * value of {@link Integer#MAX_VALUE}, the check is ignored.
     */
    int max() default Integer.MAX_VALUE;
}
