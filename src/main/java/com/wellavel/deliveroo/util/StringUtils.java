/*
 * String helpers for styling chosen substrings, stripping parentheses, blank checks and reading a
 * "reason" field from a JSON body. createStyledText wraps the text in a SpannableString and hands
 * it to setStyleSpans, which locates each substring with indexRange and applies a StyleSpan to it.
 * The private constructor blocks instantiation.
 */
package com.wellavel.deliveroo.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import org.json.JSONObject;

public class StringUtils {

    private StringUtils() {
        // intentional implementation to prevent instantiation
    }

    public static Spannable createStyledText(int style, String fullString, String... styledStrings) {
        Spannable textSpan = new SpannableString(fullString);
        setStyleSpans(textSpan, style, fullString, styledStrings);
        return textSpan;
    }

    public static Spannable setStyleSpans(Spannable textSpan, int style, String fullString, String... styledStrings) {

        for (String s : styledStrings) {
            // Only the first occurrence of each substring is styled, and a substring not found
            // (start -1) is skipped.
            int[] indexes = indexRange(fullString, s);
            if (indexes[0] < 0) {
                continue;
            }
            textSpan.setSpan(new StyleSpan(style), indexes[0], indexes[1], 0);
        }

        return textSpan;
    }

    public static int[] indexRange(String fullString, String styledString) {
        int indexes[] = new int[2];

        indexes[0] = fullString.indexOf(styledString);
        // The end is exclusive: for "Hello world" and "world", indexOf gives 6 and the range is
        // [6, 11]; a missing substring still gets end = -1 + length, so callers check the start.
        indexes[1] =  indexes[0] + styledString.length();

        return indexes;
    }

    /**
     * Removes any parentheses from {@param text}
     * @param text to remove parentheses from
     * @return text without parentheses
     */
    public static String removeParentheses(String text) {

        if (text != null) {

            // Every '(' and ')' is dropped wherever it occurs, so "(a) b" becomes "a b"; null
            // yields an empty string rather than null.
            return text.replace("(", "")
                    .replace(")", "");

        } else {
            return "";
        }
    }

    public static boolean isNullOrBlank(String text) {
        // trim strips leading and trailing characters up to the space character, so a string of
        // only spaces or tabs counts as blank.
        return text == null || text.trim().length() <= 0;
    }

    public static String extractReason(String json) {

        if (isNullOrBlank(json)) {
            return "";
        }

        try {
            JSONObject jsonObj = new JSONObject(json);
            // For {"reason":"Expired"} this returns Expired and a numeric value comes back via
            // toString; invalid JSON or a missing key lands in the catch, which returns the input
            // itself.
            return jsonObj.get("reason").toString();
        } catch (Exception ignored) {
            // gone wrong, return plain json string as the reason
            return json;
        }
    }
}
