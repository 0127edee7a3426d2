/*
 * Declares the authentication operations the app needs: sign-up with confirmation, sign-in with an
 * optional confirmation step, password reset, user state and token access. Every operation reports
 * through a Callback except signOut and getTokens, and initialize sets up the backing client
 * before the others are used.
 */
package com.wellavel.deliveroo.network;

import android.content.Context;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.client.results.Tokens;

import java.util.Map;

public interface AuthService {

  void signOut();

  /**
   * Synchronous, and may throw when no session or tokens are available, so callers must handle the
   * exception.
   */
  Tokens getTokens() throws Exception;

  void signIn(String email, String password, Map<String, String> clientMetaData,
      Callback<SignInResult> callback);

  void signUp(String email, String password, Callback<SignUpResult> callback);

  void confirmSignUp(String username, String code, Callback<SignUpResult> callback);

  void resendSignUp(String username, Callback<SignUpResult> callback);

  /**
   * Takes the code before the new password; implementations must map these to the order their
   * client expects.
   */
  void confirmForgotPassword(String code, String password, Callback<ForgotPasswordResult> callback);

  void forgotPassword(String username, Callback<ForgotPasswordResult> callback);

  void getUserState(Callback<UserStateDetails> callback);

  void initialize(Context context, Callback<UserStateDetails> callback);

  void confirmSignIn(String code, Callback<SignInResult> callback);

  void signUpWithAttributes(String email, String password, Map<String, String> attributes,
      Map<String, String> clientMeta,
      Callback<SignUpResult> callback);
}
