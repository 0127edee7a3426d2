/*
 * Compares and merges companies for the business form: equality covers the five edited fields
 * only, and merging carries the stored identifiers onto the edited copy.
 */
package com.wellavel.deliveroo.util.company;

import com.wellavel.deliveroo.data.model.Company;

import java.util.Objects;

public final class CompanyUtils {
    private CompanyUtils() {
    }

    /**
     * Compares the fields the business form edits.
     */
    public static boolean isCompanyEqual(Company first, Company second) {
        // Neither argument may be null; two null field values count as equal through
        // Objects.equals.
        return Objects.equals(first.getName(), second.getName())
                && Objects.equals(first.getEmail(), second.getEmail())
                && Objects.equals(first.getPhone(), second.getPhone())
                && Objects.equals(first.getCountryDialingCode(), second.getCountryDialingCode())
                && Objects.equals(first.getAddress(), second.getAddress());
    }

    /**
     * Gives the edited company the existing one's id and external id.
     */
    public static Company mergeCompany(Company existing, Company edited) {
        // Edits the passed object in place and returns that same instance.
        edited.setId(existing.getId());
        edited.setExternalId(existing.getExternalId());
        return edited;
    }
}
