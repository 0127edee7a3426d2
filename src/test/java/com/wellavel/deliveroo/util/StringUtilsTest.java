/*
 * Checks two StringUtils helpers. extractReason is expected to pull the reason field out of a JSON
 * error body, and createStyledText to put one style span on a phrase inside a longer text.
 */
package com.wellavel.deliveroo.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringUtilsTest {

    @Test
    public void extractReasonReadsTheReasonOrKeepsTheText() {
        assertEquals("Wrong code", StringUtils.extractReason("{\"reason\":\"Wrong code\"}"));
        assertEquals("plain failure", StringUtils.extractReason("plain failure"));
        // JSON without a reason field comes back unchanged, as plain text does. Whitespace-only
        // input is expected to become empty.
        assertEquals("{\"other\":1}", StringUtils.extractReason("{\"other\":1}"));
        assertEquals("", StringUtils.extractReason("  "));
    }

    @Test
    public void styledTextSpansTheFirstOccurrence() {
        Spannable text = StringUtils.createStyledText(Typeface.BOLD, "Hello world world", "world");
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        // world occurs twice, but exactly one span is expected. It covers offsets 6 to 11, the
        // first world, with the end exclusive.
        assertEquals(1, spans.length);
        assertEquals(6, text.getSpanStart(spans[0]));
        assertEquals(11, text.getSpanEnd(spans[0]));
    }
}
