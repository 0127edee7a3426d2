package com.wellavel.deliveroo.util.user;

import com.wellavel.deliveroo.data.model.User;

import java.util.Objects;

public final class UserDiff {
    private UserDiff() {
    }

    /**
     * True when the details form fields (names, email, phone, dialing code) are the same.
     */
    public static boolean isUnchanged(User user, User edited) {
        return user != null && Objects.equals(user.getFirstName(), edited.getFirstName())
                && Objects.equals(user.getLastName(), edited.getLastName())
                && Objects.equals(user.getEmail(), edited.getEmail())
                && Objects.equals(user.getPhone(), edited.getPhone())
                && Objects.equals(user.getCountryDialingCode(), edited.getCountryDialingCode());
    }

    /**
     * Copies onto the edited user what the form does not edit. Null without a user.
     */
    public static User merge(User user, User edited) {
        if (user == null) {
            return null;
        }
        edited.setId(user.getId());
        edited.setJobTitle(user.getJobTitle());
        edited.setCompanyId(user.getCompanyId());
        edited.setCompany(user.getCompany());
        edited.setProfileComplete(user.isProfileComplete());
        edited.setType(user.getType());
        edited.setLocations(user.getLocations());
        return edited;
    }
}
