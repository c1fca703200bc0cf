/*
 * Checks ValidatorType.IBAN_VALIDATOR: valid German and Austrian IBANs pass, and each malformed
 * input raises ValidatorException.
 */
package de.prinorel.android.application.businessobject.type;

import static org.junit.Assert.assertThrows;

import de.prinorel.android.application.businessobject.type.ValidatorType.Validator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IBAN rule the app keeps for bank accounts (payment data). */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTypeTest {

    @Test
    public void ibanValidatorAcceptsOnlyIbansWithTheirCountrysLengthAndAValidCheckSum() throws Exception {
        final Validator iban = ValidatorType.IBAN_VALIDATOR.getValidator();
        iban.validate(null, "DE89370400440532013000");
        iban.validate(null, "AT611904300234573201");
        // The wrong inputs are the last digit changed so the check sum fails, one digit dropped
        // from each country's length, and the empty string.
        for (String wrong : new String[] {"DE89370400440532013001", "DE8937040044053201300", "AT61190430023457320", ""}) {
            // The input is the failure message, so a failure names the input that passed.
            assertThrows(wrong, Validator.ValidatorException.class, () -> iban.validate(null, wrong));
        }
    }
}
