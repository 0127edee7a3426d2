// Stand-in for the mobile sign-in client's sign-in states.
package com.amazonaws.mobile.client.results;

public enum SignInState {
    DONE, NEW_PASSWORD_REQUIRED
}
