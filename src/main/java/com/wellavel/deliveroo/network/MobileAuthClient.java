/*
 * Implements AuthService by delegating each call to an injected AWSMobileClient, passing the
 * caller's callback straight through. Results and errors reach the caller only through those
 * callbacks, except that getTokens returns or throws directly. AWSMobileClient needs initialize to
 * finish before sign-in, tokens or state are used.
 */
package com.wellavel.deliveroo.network;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.client.results.Tokens;

import java.util.Map;

import javax.inject.Inject;

public class MobileAuthClient implements AuthService {

  /**
   * Supplied by injection; all auth state lives in this client, not in this class.
   */
  private AWSMobileClient mobileClient;

  @Inject
  public MobileAuthClient(AWSMobileClient mobileClient) {
    this.mobileClient = mobileClient;
  }

  @Override
  public void signOut() {
    mobileClient.signOut();
  }

  @Override
  public Tokens getTokens() throws Exception {
    // Any failure from the client, such as a missing session, is rethrown to the caller.
    return mobileClient.getTokens();
  }

  @Override
  public void signIn(String email, String password,
      Map<String, String> clientMetaData,
      Callback<SignInResult> callback) {
    mobileClient.signIn(email, password, clientMetaData, callback);
  }

  @Override
  public void signUp(String email, String password, Callback<SignUpResult> callback) {
    mobileClient.signUp(email, password, callback);
  }

  @Override
  public void confirmSignUp(String username, String code, Callback<SignUpResult> callback) {
    mobileClient.confirmSignUp(username, code, callback);
  }

  @Override
  public void resendSignUp(String username, Callback<SignUpResult> callback) {
    mobileClient.resendSignUp(username, callback);
  }

  @Override
  public void confirmForgotPassword(String code, String newPassword,
      Callback<ForgotPasswordResult> callback) {
    // AWSMobileClient takes the new password before the confirmation code, so the arguments are
    // swapped here; passing them in interface order would send the code as the password.
    mobileClient.confirmForgotPassword(newPassword, code, callback);
  }

  @Override
  public void forgotPassword(String username, Callback<ForgotPasswordResult> callback) {
    mobileClient.forgotPassword(username, callback);
  }

  @Override
  public void getUserState(Callback<UserStateDetails> callback) {
    // Maps the interface's getUserState onto the client's currentUserState.
    mobileClient.currentUserState(callback);
  }

  @Override
  public void initialize(Context context, Callback<UserStateDetails> callback) {
    mobileClient.initialize(context, callback);
  }

  @Override
  public void confirmSignIn(String code, Callback<SignInResult> callback) {
    mobileClient.confirmSignIn(code, callback);
  }

  @Override
  public void signUpWithAttributes(String email, String password, Map<String, String> attributes,
      Map<String, String> clientMeta,
      Callback<SignUpResult> callback) {

    // Uses the signUp overload that also carries user attributes and client metadata; plain signUp
    // sends neither.
    mobileClient.signUp(email, password, attributes, clientMeta, callback);
  }
}
