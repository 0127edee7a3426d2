/*
 * Holds the fixed list of order statuses the filter offers, each pairing a lowercase name with its
 * numeric index. The list order sets the display order, so "modified" with index 5 appears first
 * rather than in index order.
 */
package com.wellavel.deliveroo.features.main.orders.filterorders;

import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.model.StatusItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StatusFilterViewModel extends ViewModel {
    /**
     * getStatuses returns this list directly, so the adapter shares the same list instance.
     */
    private List<StatusItem> statuses = new ArrayList<>();

    @Inject
    public StatusFilterViewModel() {
        statuses.add(new StatusItem("modified", 5));
        statuses.add(new StatusItem("draft", 0));
        statuses.add(new StatusItem("placed", 1));
        statuses.add(new StatusItem("rejected", 2));
        statuses.add(new StatusItem("accepted", 3));
        statuses.add(new StatusItem("delivered", 4));
    }

    public List<StatusItem> getStatuses() {
        return statuses;
    }
}
