/*
 * Checks the ValidationUtils input rules under Robolectric: required text, email, two phone checks
 * with different rules, a general text check, passwords and codes. Each rule is given passing and
 * failing cases, including blank and null input where shown.
 */
package com.wellavel.deliveroo.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidationUtilsTest {

    @Test
    public void requiredFieldsAndEmails() {
        assertTrue(ValidationUtils.isNotEmpty("a"));
        assertFalse(ValidationUtils.isNotEmpty("  "));
        assertFalse(ValidationUtils.isNotEmpty(null));
        assertTrue(ValidationUtils.isValidEmail("chef@kitchen.co.uk"));
        // A domain without a dot, as in chef@kitchen, is expected to fail, while kitchen.co.uk
        // passes.
        assertFalse(ValidationUtils.isValidEmail("chef@kitchen"));
        assertFalse(ValidationUtils.isValidEmail(null));
    }

    @Test
    public void phoneNumbers() {
        // isValidPhoneNumber requires the leading plus. isValidPhone accepts the same digits with
        // or without the plus, but rejects the too-short +4477 and null.
        assertTrue(ValidationUtils.isValidPhoneNumber("+447911123456"));
        assertFalse(ValidationUtils.isValidPhoneNumber("447911123456"));
        assertFalse(ValidationUtils.isValidPhone("+4477"));
        assertTrue(ValidationUtils.isValidPhone("447911123456"));
        assertTrue(ValidationUtils.isValidPhone("+447911123456"));
        assertFalse(ValidationUtils.isValidPhone(null));
        // isValid accepts text with an inner space but rejects a lone space.
        assertTrue(ValidationUtils.isValid("pass word"));
        assertFalse(ValidationUtils.isValid(" "));
    }

    @Test
    public void passwordsAndCodes() {
        assertTrue(ValidationUtils.isValidPassword("abcd1234"));
        // abc123, six characters, fails while abcd1234, eight, passes. Eight spaces fail despite
        // their length.
        assertFalse(ValidationUtils.isValidPassword("abc123"));
        assertFalse(ValidationUtils.isValidPassword("        "));
        assertTrue(ValidationUtils.isValidCode("123456"));
        // Six digits pass as a code, and an empty string fails.
        assertFalse(ValidationUtils.isValidCode(""));
    }
}
