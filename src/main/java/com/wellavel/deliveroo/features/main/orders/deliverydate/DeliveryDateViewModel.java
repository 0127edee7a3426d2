/*
 * Produces the 14 calendar days after today as ISO date strings. It also records which of them
 * matches the date already chosen, so the list can open with that day checked.
 */
package com.wellavel.deliveroo.features.main.orders.deliverydate;

import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class DeliveryDateViewModel extends ViewModel {
    private int selectedIndex;

    @Inject
    public DeliveryDateViewModel() {
    }

    List<String> buildDates(String deliveryDate) {
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Clears the time of day so each added day lands on midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 1; i <= 14; i++) {
            // The calendar advances before formatting, so the first entry is tomorrow and the last
            // is today plus 14.
            calendar.add(Calendar.DATE, 1);
            final String date = DateUtils.formatIsoDate(calendar.getTime());
            if (DateUtils.isSameDay(date, deliveryDate)) {
                // The loop counts from 1, hence i - 1. When no day matches, for example a past or
                // absent date, the index keeps its previous value, which is 0 on first use.
                selectedIndex = i - 1;
            }
            dates.add(date);
        }
        return dates;
    }

    int getSelectedIndex() {
        return selectedIndex;
    }
}
