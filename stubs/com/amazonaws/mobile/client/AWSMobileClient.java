// Stand-in for the mobile sign-in client (user pool): keeps users and their confirmation codes in
// memory for the process and answers through the callbacks on the calling thread. Also stands in for
// the user pool's admin create-user call that the back end makes when a member is invited.
package com.amazonaws.mobile.client;

import android.content.Context;

import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.amazonaws.mobile.client.results.ForgotPasswordState;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.client.results.Tokens;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps one shared instance whose maps hold users, pending confirmation codes and issued temporary
 * passwords, and whose fields remember the signed-in user, the user facing the new-password
 * challenge and the user with a pending reset. signIn sets the challenge user that confirmSignIn
 * needs, and forgotPassword sets the reset user that confirmForgotPassword needs, so each pair
 * works only in that order. The static helpers lock the same instance as the synchronized methods.
 */
public class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private static class User {
        String password;
        Map<String, String> attributes;
        boolean confirmed;
        boolean newPasswordRequired;
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> temporaryPasswords = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String signedInUser;
    private String challengeUser;
    private String forgotPasswordUser;

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    /** The confirmation code last issued for the user, or null. For runs and tests. */
    public static String lastCodeFor(String username) {
        synchronized (INSTANCE) {
            return INSTANCE.codes.get(username);
        }
    }

    /** The temporary password last issued to the invited user, or null. For runs and tests. */
    public static String lastTemporaryPasswordFor(String username) {
        synchronized (INSTANCE) {
            return INSTANCE.temporaryPasswords.get(username);
        }
    }

    /**
     * The user pool's admin create-user: a confirmed user with a random temporary password, who must
     * set a new password at the first sign-in.
     */
    public static void adminCreateUser(String username) {
        synchronized (INSTANCE) {
            if (INSTANCE.users.containsKey(username)) {
                throw new UsernameExistsException("User account already exists");
            }
            User user = new User();
            user.password = String.format(Locale.US, "Tmp%08d!", INSTANCE.random.nextInt(100000000));
            user.confirmed = true;
            user.newPasswordRequired = true;
            INSTANCE.users.put(username, user);
            INSTANCE.temporaryPasswords.put(username, user.password);
        }
    }

    /**
     * The context is ignored here, whereas the real client reads its configuration through it;
     * this only reports whether a user is signed in.
     */
    public synchronized void initialize(Context context, Callback<UserStateDetails> callback) {
        currentUserState(callback);
    }

    public synchronized void currentUserState(Callback<UserStateDetails> callback) {
        callback.onResult(new UserStateDetails(signedInUser != null ? UserState.SIGNED_IN : UserState.SIGNED_OUT));
    }

    public void signUp(String username, String password, Callback<SignUpResult> callback) {
        signUp(username, password, new HashMap<>(), null, callback);
    }

    public synchronized void signUp(String username, String password, Map<String, String> userAttributes,
            Map<String, String> clientMetadata, Callback<SignUpResult> callback) {
        if (users.containsKey(username)) {
            callback.onError(new UsernameExistsException("User already exists"));
            return;
        }
        User user = new User();
        user.password = password;
        user.attributes = new HashMap<>(userAttributes);
        users.put(username, user);
        issueCode(username);
        callback.onResult(new SignUpResult(false));
    }

    public synchronized void confirmSignUp(String username, String code, Callback<SignUpResult> callback) {
        User user = users.get(username);
        if (user == null) {
            callback.onError(new UserNotFoundException("User does not exist."));
        } else if (code == null || !code.equals(codes.get(username))) {
            callback.onError(new CodeMismatchException("Invalid verification code provided, please try again."));
        } else {
            codes.remove(username);
            user.confirmed = true;
            callback.onResult(new SignUpResult(true));
        }
    }

    public synchronized void resendSignUp(String username, Callback<SignUpResult> callback) {
        User user = users.get(username);
        if (user == null) {
            callback.onError(new UserNotFoundException("User does not exist."));
        } else if (user.confirmed) {
            callback.onError(new InvalidParameterException("User is already confirmed."));
        } else {
            issueCode(username);
            callback.onResult(new SignUpResult(false));
        }
    }

    public synchronized void signIn(String username, String password, Map<String, String> clientMetadata,
            Callback<SignInResult> callback) {
        challengeUser = null;
        User user = users.get(username);
        if (user == null) {
            callback.onError(new UserNotFoundException("User does not exist."));
        } else if (!user.password.equals(password)) {
            callback.onError(new NotAuthorizedException("Incorrect username or password."));
        } else if (!user.confirmed) {
            callback.onError(new UserNotConfirmedException("User is not confirmed."));
        } else if (user.newPasswordRequired) {
            challengeUser = username;
            callback.onResult(new SignInResult(SignInState.NEW_PASSWORD_REQUIRED));
        } else {
            signedInUser = username;
            callback.onResult(new SignInResult(SignInState.DONE));
        }
    }

    /** Answers the new-password challenge of the last sign-in: sets the password and signs the user in. */
    public synchronized void confirmSignIn(String signInChallengeResponse, Callback<SignInResult> callback) {
        if (challengeUser == null) {
            callback.onError(new IllegalStateException("confirmSignIn called without a NEW_PASSWORD_REQUIRED sign-in."));
            return;
        }
        users.get(challengeUser).password = signInChallengeResponse;
        users.get(challengeUser).newPasswordRequired = false;
        signedInUser = challengeUser;
        challengeUser = null;
        callback.onResult(new SignInResult(SignInState.DONE));
    }

    public synchronized void forgotPassword(String username, Callback<ForgotPasswordResult> callback) {
        User user = users.get(username);
        if (user == null) {
            callback.onError(new UserNotFoundException("User does not exist."));
        } else if (!user.confirmed) {
            callback.onError(new InvalidParameterException("Cannot reset password for an unconfirmed user."));
        } else {
            forgotPasswordUser = username;
            issueCode(username);
            callback.onResult(new ForgotPasswordResult(ForgotPasswordState.CONFIRMATION_CODE));
        }
    }

    public synchronized void confirmForgotPassword(String password, String code,
            Callback<ForgotPasswordResult> callback) {
        if (forgotPasswordUser == null) {
            callback.onError(new InvalidParameterException("No password reset was requested."));
        } else if (code == null || !code.equals(codes.get(forgotPasswordUser))) {
            callback.onError(new CodeMismatchException("Invalid verification code provided, please try again."));
        } else {
            codes.remove(forgotPasswordUser);
            users.get(forgotPasswordUser).password = password;
            forgotPasswordUser = null;
            callback.onResult(new ForgotPasswordResult(ForgotPasswordState.DONE));
        }
    }

    /**
     * Unlike the service's signed tokens, the access token here is an unsigned JWT (alg none,
     * empty signature) whose payload holds only the username and the issue time in seconds.
     */
    public synchronized Tokens getTokens() throws Exception {
        if (signedInUser == null) {
            throw new Exception("No user is signed in.");
        }
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        String payload = "{\"username\":\"" + signedInUser + "\",\"iat\":" + System.currentTimeMillis() / 1000 + "}";
        return new Tokens(encoder.encodeToString(header.getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".");
    }

    public synchronized void signOut() {
        signedInUser = null;
    }

    private void issueCode(String username) {
        codes.put(username, String.format(Locale.US, "%06d", random.nextInt(1000000)));
    }
}
