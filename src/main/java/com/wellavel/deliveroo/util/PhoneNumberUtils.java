package com.wellavel.deliveroo.util;

import android.text.TextUtils;

import com.wellavel.deliveroo.data.model.DialingCode;

import d.d.d.a.g_2;
import d.d.d.a.h_2;

public class PhoneNumberUtils {

    /**
     * Formats with the E164 option after parsing for the given ISO country code. Returns null when
     * the number cannot be parsed.
     */
    public static String toE164Format(String countryISOCode, String phoneNumber) {

        h_2 phoneNumberUtils = h_2.n();
        String e164FormattedPhoneNumber = null;

        try {
            e164FormattedPhoneNumber = phoneNumberUtils.i(phoneNumberUtils
                    .G(phoneNumber, countryISOCode), h_2.b.E164);
        } catch (g_2 ignored) {
            // a number that cannot be parsed gives null
        }

        return e164FormattedPhoneNumber;
    }

    /**
     * Returns null for an empty number, for a null dialing code, or for a number that cannot be
     * parsed for the dialing code's ISO alpha-2 code.
     */
    public static String formatNationalNumber(String phoneNumber, DialingCode userDialingCode) {

        if (TextUtils.isEmpty(phoneNumber) || userDialingCode == null) {
            return null;
        }

        h_2 phoneNumberUtils = h_2.n();
        String formattedNationalNumber = null;

        try {
            formattedNationalNumber = String.valueOf(phoneNumberUtils
                    .G(phoneNumber, userDialingCode.getIsoAlpha2Code()).f());
        } catch (g_2 ignored) {
            // a number that cannot be parsed gives null
        }

        return formattedNationalNumber;
    }
}
