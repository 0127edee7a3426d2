/*
 * Checks that DiffCallback lets DiffUtil find the edits that turn an old list into a new one. Each
 * update DiffUtil dispatches is recorded as a short token, and the token order is compared with
 * the expected one.
 */
package com.wellavel.deliveroo.util;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiffCallbackTest {

    @Test
    public void reportsRemovedAndInsertedItems() {
        List<String> changes = new ArrayList<>();
        // Going from a, b, c to a, c, d removes b and adds d. Nothing moves or changes, so only +
        // and - tokens should appear.
        DiffUtil.calculateDiff(new DiffCallback<>(Arrays.asList("a", "b", "c"),
                Arrays.asList("a", "c", "d"))).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                changes.add("+" + position);
            }

            @Override
            public void onRemoved(int position, int count) {
                changes.add("-" + position);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                changes.add("m");
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                changes.add("c");
            }
        });
        // DiffUtil dispatches from the end of the list backward. The insert at 3, after a, b, c,
        // is therefore reported before the removal at 1.
        assertEquals(Arrays.asList("+3", "-1"), changes);
    }
}
