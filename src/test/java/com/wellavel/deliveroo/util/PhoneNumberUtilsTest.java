/*
 * Checks PhoneNumberUtils on a GB mobile number. Valid input should give E.164 text or a bare
 * national number, and text that is not a number, empty input or a missing dialing code should
 * give null.
 */
package com.wellavel.deliveroo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.wellavel.deliveroo.data.model.DialingCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneNumberUtilsTest {

    @Test
    public void formatsForTheCountryOrGivesNull() {
        // 07700 900123 under GB becomes +44 followed by the number without its leading 0 and its
        // space.
        assertEquals("+447700900123", PhoneNumberUtils.toE164Format("GB", "07700 900123"));
        assertNull(PhoneNumberUtils.toE164Format("GB", "not a number"));

        DialingCode gb = new DialingCode();
        gb.setIsoAlpha2Code("GB");
        // The national form drops both the leading 0 and the space: 07700 900123 gives 7700900123.
        assertEquals("7700900123", PhoneNumberUtils.formatNationalNumber("07700 900123", gb));
        assertNull(PhoneNumberUtils.formatNationalNumber("", gb));
        assertNull(PhoneNumberUtils.formatNationalNumber("07700 900123", null));
    }
}
