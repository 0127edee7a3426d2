/*
 * Checks UserDiff for a profile form. isUnchanged should ignore the timezone but notice an email
 * change. merge should copy id, job title and type from the saved user onto the edited user and
 * return it, or return null with no saved user.
 */
package com.wellavel.deliveroo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.util.user.UserDiff;

import org.junit.Test;

public class UserDiffTest {

    /**
     * Fills names, email, phone and dialing code, so two users built with the same email differ
     * only where a test sets something else.
     */
    private static User form(String email) {
        User user = new User();
        user.setFirstName("Ann");
        user.setLastName("Lee");
        user.setEmail(email);
        user.setPhone("7700900123");
        user.setCountryDialingCode("+44");
        return user;
    }

    @Test
    public void detectsFormChangesAndKeepsTheRestOnMerge() {
        User saved = form("ann@kitchen.com");
        saved.setId("u1");
        saved.setJobTitle("Chef");
        saved.setType(2);
        saved.setTimezone("Europe/London");

        User edited = form("ann@kitchen.com");
        // A different timezone alone still counts as unchanged. The email change below is what
        // makes the two users differ.
        edited.setTimezone("Europe/Paris");
        assertTrue(UserDiff.isUnchanged(saved, edited));
        edited.setEmail("ann@bistro.com");
        assertFalse(UserDiff.isUnchanged(saved, edited));

        User merged = UserDiff.merge(saved, edited);
        // merge returns the edited object itself. It keeps the edited email and takes id, job
        // title and type from the saved user.
        assertSame(edited, merged);
        assertEquals("u1", merged.getId());
        assertEquals("Chef", merged.getJobTitle());
        assertEquals(2, merged.getType());
        assertEquals("ann@bistro.com", merged.getEmail());
        assertNull(UserDiff.merge(null, edited));
    }
}
