package com.wellavel.deliveroo.util.location;

import com.wellavel.deliveroo.data.model.Location;

import java.util.Objects;

public final class LocationUtils {
    private LocationUtils() {
    }

    /**
     * Compares the fields the location form edits.
     */
    public static boolean areLocationsEqual(Location first, Location second) {
        return Objects.equals(first.getName(), second.getName())
                && Objects.equals(first.getEmail(), second.getEmail())
                && Objects.equals(first.getPhone(), second.getPhone())
                && Objects.equals(first.getCountryDialingCode(), second.getCountryDialingCode())
                && Objects.equals(first.getAddress(), second.getAddress());
    }

    /**
     * Gives the edited location the existing one's id, external id and account number. Without an
     * existing location the edited one is returned as it is.
     */
    public static Location mergeLocations(Location existing, Location edited) {
        if (existing != null) {
            edited.setId(existing.getId());
            edited.setDeliverooId(existing.getDeliverooId());
            edited.setAccountNumber(existing.getAccountNumber());
        }
        return edited;
    }
}
