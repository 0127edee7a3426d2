package com.wellavel.deliveroo.util;

import android.text.TextUtils;
import android.util.Patterns;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Checks for form fields. A null value fails every check.
 */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    /**
     * False for null, empty or blank text.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isValidName(String name) {
        return isNotEmpty(name);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * A required field that was filled in (log-in password, forgot-password number).
     */
    public static boolean isValid(String text) {
        return isNotEmpty(text);
    }

    /**
     * A full number starting with "+" and the dialing code, valid for that country.
     */
    public static boolean isValidPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            return util.isValidNumber(util.parse(phone, null));
        } catch (NumberParseException e) {
            return false;
        }
    }

    /**
     * The dialing code joined to the number, with or without the leading "+".
     */
    public static boolean isValidPhone(String phone) {
        return isValidPhoneNumber(phone != null && !phone.startsWith("+") ? "+" + phone : phone);
    }

    public static boolean isValidCode(String code) {
        return isNotEmpty(code);
    }

    /**
     * At least 8 characters, not all blank.
     */
    public static boolean isValidPassword(String password) {
        return isNotEmpty(password) && password.length() >= 8;
    }
}
