// Stand-in for the mobile sign-in client's forgot-password states.
package com.amazonaws.mobile.client.results;

public enum ForgotPasswordState {
    CONFIRMATION_CODE, DONE
}
