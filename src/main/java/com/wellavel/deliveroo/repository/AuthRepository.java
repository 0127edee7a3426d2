/*
 * Declares the authentication operations the app relies on; every method except signOut hands back
 * a LiveData<Integer> that carries a status code, and checkSignInState is the only one that needs
 * an Android Context.
 */
package com.wellavel.deliveroo.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.Map;

public interface AuthRepository {
    LiveData<Integer> getSignInState();
    void signOut();
    LiveData<Integer> signUp(String email, String password, Map<String, String> attributes);
    LiveData<Integer> confirmSignUp(String email,String code);
    LiveData<Integer> resendConfirmationCode(String email);
    LiveData<Integer> checkSignInState(Context context);
    LiveData<Integer> forgotPassword(String email);
    LiveData<Integer> confirmNewPassword(String newPassword);
    LiveData<Integer> signIn(String email, String password);
    LiveData<Integer> confirmForgotPassword(String code,String password);
}
