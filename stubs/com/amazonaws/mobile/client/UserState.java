// Stand-in for the mobile sign-in client's user sign-in states.
package com.amazonaws.mobile.client;

public enum UserState {
    SIGNED_IN, SIGNED_OUT, SIGNED_OUT_USER_POOLS_TOKENS_INVALID
}
