/*
 * Wraps libphonenumber's PhoneNumberUtil to normalise user-entered numbers. Both methods parse
 * with a two-letter region code, which applies when the number has no leading '+', and both return
 * null instead of throwing when parsing fails.
 */
package com.wellavel.deliveroo.util;

import android.text.TextUtils;

import com.wellavel.deliveroo.data.model.DialingCode;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public class PhoneNumberUtils {

    public static String toE164Format(String countryISOCode, String phoneNumber) {

        PhoneNumberUtil phoneNumberUtils = PhoneNumberUtil.getInstance();
        String e164FormattedPhoneNumber = null;

        try {
            // E164 output is '+' followed by country code and national digits with no spaces;
            // parse only checks that the number can be read, not that it is a valid number.
            e164FormattedPhoneNumber = phoneNumberUtils.format(phoneNumberUtils
                    .parse(phoneNumber, countryISOCode), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException ignored) {
            // a number that cannot be parsed gives null
        }

        return e164FormattedPhoneNumber;
    }

    public static String formatNationalNumber(String phoneNumber, DialingCode userDialingCode) {

        if (TextUtils.isEmpty(phoneNumber) || userDialingCode == null) {
            return null;
        }

        PhoneNumberUtil phoneNumberUtils = PhoneNumberUtil.getInstance();
        String formattedNationalNumber = null;

        try {
            // getNationalNumber is a long, so the result holds just the digits after the country
            // code, with formatting removed and no leading zeros.
            formattedNationalNumber = String.valueOf(phoneNumberUtils
                    .parse(phoneNumber, userDialingCode.getIsoAlpha2Code()).getNationalNumber());
        } catch (NumberParseException ignored) {
            // a number that cannot be parsed gives null
        }

        return formattedNationalNumber;
    }
}
