/*
 * Defines the five order-issue choices as label and type pairs, and maps a stored type back to its
 * label.
 */
package com.wellavel.deliveroo.util;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.data.model.OrderIssue;

import java.util.ArrayList;
import java.util.List;

public class OrderIssues {
    /**
     * Types 0 to 4 here must match the cases in getOrderIssueLabel, or a chosen issue would show a
     * different label.
     */
    public static List<OrderIssue> getOrderIssues() {
        List<OrderIssue> orderStatuses = new ArrayList<>();
        orderStatuses.add(new OrderIssue(R.string.text_issue_wrong_item,
            0));
        orderStatuses.add(new OrderIssue(R.string.text_issue_quality,
            1));
        orderStatuses.add(new OrderIssue(R.string.text_issue_quantity,
            2));
        orderStatuses.add(new OrderIssue(R.string.text_issue_missing,
            3));
        orderStatuses.add(new OrderIssue(R.string.text_issue_other,
            4));
        return orderStatuses;
    }

    public static int getOrderIssueLabel(int type) {
        switch (type) {
            case 0:
                return R.string.text_issue_wrong_item;

            case 1:
                return R.string.text_issue_quality;

            case 2:
                return R.string.text_issue_quantity;

            case 3:
                return R.string.text_issue_missing;
        }
        // Any type without a case, such as 4, 7 or -1, falls through to the "other" label.
        return R.string.text_issue_other;
    }
}
