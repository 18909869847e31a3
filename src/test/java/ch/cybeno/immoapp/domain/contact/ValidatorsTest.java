/*
 * Checks the Kotlin top-level validators in ValidatorsKt with one valid input and several invalid
 * ones each, including blank and null e-mail, short or spaced postcodes and a blank phone number.
 */
package ch.cybeno.immoapp.domain.contact;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 14: the contact form refuses an empty or invalid e-mail, phone and postcode. */
public class ValidatorsTest {
    @Test
    public void emailMustBeWellFormed() {
        assertTrue(ValidatorsKt.isEmailValid("anna.muster@example.ch"));
        assertFalse(ValidatorsKt.isEmailValid(""));
        assertFalse(ValidatorsKt.isEmailValid("   "));
        assertFalse(ValidatorsKt.isEmailValid(null));
        // An address whose domain has no dot suffix is refused.
        assertFalse(ValidatorsKt.isEmailValid("anna.muster@example"));
    }

    @Test
    public void postcodeIsFourToTenDigits() {
        assertTrue(ValidatorsKt.isPostcodeValid("8001"));
        assertFalse(ValidatorsKt.isPostcodeValid("800"));
        assertFalse(ValidatorsKt.isPostcodeValid("80 01"));
        // The phone checks also sit in this test: a plus sign followed by digits passes, while a
        // lone space fails.
        assertTrue(ValidatorsKt.isPhoneValid("+41441234567"));
        assertFalse(ValidatorsKt.isPhoneValid(" "));
    }
}
