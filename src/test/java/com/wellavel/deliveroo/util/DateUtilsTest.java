/*
 * Runs DateUtils under Robolectric and checks that ISO-8601 UTC timestamps become readable dates.
 * Each day is expected to carry exactly one English ordinal suffix, with single spaces between
 * words.
 */
package com.wellavel.deliveroo.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilsTest {

    @Test
    public void ordinalDatesCarryOneSuffixAndSingleSpaces() {
        assertEquals("17th December 2026", DateUtils.formatDayMonthYear("2026-12-17T00:00:00Z"));
        // Days 1, 2 and 3 take st, nd and rd, while 17 above takes th.
        assertEquals("1st March 2026", DateUtils.formatDayMonthYear("2026-03-01T00:00:00Z"));
        assertEquals("2nd March 2026", DateUtils.formatDayMonthYear("2026-03-02T00:00:00Z"));
        assertEquals("3rd March 2026", DateUtils.formatDayMonthYear("2026-03-03T00:00:00Z"));
        // Days 11, 12 and 13 take th even though they end in 1, 2 and 3. Day 22 shows that nd
        // returns after the teens.
        assertEquals("11th March 2026", DateUtils.formatDayMonthYear("2026-03-11T00:00:00Z"));
        assertEquals("12th March 2026", DateUtils.formatDayMonthYear("2026-03-12T00:00:00Z"));
        assertEquals("13th March 2026", DateUtils.formatDayMonthYear("2026-03-13T00:00:00Z"));
        assertEquals("22nd March 2026", DateUtils.formatDayMonthYear("2026-03-22T00:00:00Z"));
        // The relative format is expected to lead with the weekday and drop the year. 21 December
        // 2099 falls on a Monday.
        assertEquals("Monday, 21st December", DateUtils.formatRelativeDate("2099-12-21T00:00:00Z"));
    }
}
