/*
 * Helpers for supplier data: joining category ids or names into one string, filtering lists with a
 * Predicate, and keeping only the locations whose ids were selected.
 */
package com.wellavel.deliveroo.util;

import android.text.TextUtils;

import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.util.filters.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SupplierUtils {
    private SupplierUtils() {
    }

    /**
     * Joins getId values, not names, with commas. For example, ids 3 and 7 give "3,7". A null or
     * empty list returns null.
     */
    public static String joinCategoryNames(List<SupplierCategory> categories) {
        if (categories == null || categories.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        String delimiter = "";
        for (SupplierCategory category : categories) {
            builder.append(delimiter).append(category.getId());
            delimiter = ",";
        }
        return !builder.toString().isEmpty() ? builder.toString() : null;
    }

    /**
     * Joins display names with a bullet. For example, Dairy and Bakery give "Dairy • Bakery". A
     * null or empty list returns an empty string, not null.
     */
    public static String joinCategoryLabels(List<SupplierCategory> categories) {
        if (categories == null || categories.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String delimiter = "";
        for (SupplierCategory category : categories) {
            builder.append(delimiter).append(category.getName());
            delimiter = " \u2022 ";
        }
        return builder.toString();
    }

    /**
     * Keeps elements in their original order. collection must not be null.
     */
    public static <T> List<T> filterList(List<T> collection, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        for (T element : collection) {
            if (predicate.matches(element)) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Returns new Location objects in fullList order. A location keeps its account number only
     * when that number is non-empty. A null argument gives an empty list.
     */
    public static List<Location> filterLocations(Set<String> locationIds, List<Location> fullList) {
        List<Location> result = new ArrayList<>();
        if (locationIds == null || fullList == null) {
            return result;
        }
        for (Location suppLocation : fullList) {
            if (locationIds.contains(suppLocation.getId())) {
                result.add(
                    !TextUtils.isEmpty(suppLocation.getAccountNumber()) ? new Location(suppLocation.getId(),
                        suppLocation.getAccountNumber()) : new Location(
                        suppLocation.getId()));
            }
        }
        return result;
    }
}
