/*
 * Turns the callback-based AuthService into LiveData status codes. Each public method creates its
 * own MutableLiveData and checks its input synchronously. Blank required input posts 51 and
 * returns early, so the service is never called. Otherwise it delegates to one AuthService method,
 * whose callback posts exactly one code on result or on error. postValue is used throughout
 * because the callbacks may arrive off the main thread. All error handlers share isNetworkError to
 * tell a lookup failure apart from other errors. The injected service is the only state.
 */
package com.wellavel.deliveroo.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.amazonaws.mobile.client.results.ForgotPasswordState;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.wellavel.deliveroo.network.AuthService;
import com.wellavel.deliveroo.util.StringUtils;

import timber.log.Timber;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Posts integer status codes; 58 marks a network failure and 52 any other failure.
 */
public class AuthRepositoryImpl implements AuthRepository {

    /**
     * Sole collaborator and the only state; every public method delegates to it.
     */
    private AuthService cognito;

    @Inject public AuthRepositoryImpl(AuthService cognito) {
        this.cognito = cognito;
    }

    private void checkUsername(Map<String,String> attributes, String emailAddress) {
        StringUtils.isNullOrBlank(emailAddress);
    }


    /**
     * Returns true only when the exception is an AmazonClientException whose direct cause is an
     * UnknownHostException. For example, an AmazonClientException wrapping a
     * SocketTimeoutException returns false, so it falls through to the generic 52 in every
     * handler.
     */
    private boolean isNetworkError(Exception exception){
        if(exception instanceof AmazonClientException) {
            if (exception.getCause() instanceof UnknownHostException) {
                return true;
            }
        }
        return false;
    }

    @Override
    public LiveData<Integer> getSignInState(){
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        // Reads the current user state without initializing the service; the state-to-code mapping
        // below is repeated in checkSignInState, so a change to one must be made in both.
        cognito.getUserState(new Callback<UserStateDetails>() {
            @Override
            public void onError(Exception result) {
                if(isNetworkError(result)){
                    liveData.postValue(58);
                }else{
                    liveData.postValue(52);
                }
            }

            @Override
            public void onResult(UserStateDetails result) {
                // SIGNED_OUT posts 41, SIGNED_IN 42, and SIGNED_OUT_USER_POOLS_TOKENS_INVALID 43.
                // Every other user state collapses into 44.
                switch (result.getUserState()) {
                    case SIGNED_OUT:
                        liveData.postValue(41);
                        break;
                    case SIGNED_IN:
                        liveData.postValue(42);
                        break;
                    case SIGNED_OUT_USER_POOLS_TOKENS_INVALID:
                        liveData.postValue(43);
                        break;
                    default:
                        liveData.postValue(44);
                        break;
                }
            }
        });

        return liveData;
    }

    @Override
    public void signOut(){
        // Synchronous and fire-and-forget: no status is reported, and signIn also calls it before
        // every attempt.
        cognito.signOut();
    }

    @Override
    public LiveData<Integer> signUp(String email, String password, Map<String, String> attributes){
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        // Both fields must be non-blank. The rejection is posted from the calling thread and still
        // arrives asynchronously, so observers handle it like a service result.
        if(StringUtils.isNullOrBlank(email) || StringUtils.isNullOrBlank(password)){
            liveData.postValue(51);
            return liveData;
        }

        // A null map is swapped for an empty one so the service always receives a map.
        if(attributes == null) {
            attributes = new HashMap<>();
        }
        checkUsername(attributes, email);
        cognito.signUpWithAttributes(email, password, attributes, null, new Callback<SignUpResult>() {
            @Override
            public void onError(Exception result) {
                // Typed service exceptions are tested before the network check, so they keep their
                // specific codes. UserNotFoundException shares 54 with an existing username, and
                // an invalid parameter maps to the same 51 as blank input.
                if(result instanceof UsernameExistsException ||
                        result instanceof UserNotFoundException){
                    liveData.postValue(54);
                }else if(result instanceof InvalidParameterException){
                    liveData.postValue(51);
                }else if(isNetworkError(result)) {
                    liveData.postValue(58);
                }else{
                    liveData.postValue(52);
                }
            }

            @Override
            public void onResult(SignUpResult result) {
                // Confirmed posts 21. Not yet confirmed posts 31, the same code signIn uses for an
                // unconfirmed user.
                liveData.postValue(result.getConfirmationState() ? 21 : 31);
            }
        });

        return liveData;
    }

    @Override
    public LiveData<Integer> confirmSignUp(String email, String code){
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        // Only the email is validated; a blank code is passed through, and the service's rejection
        // decides the outcome.
        if(StringUtils.isNullOrBlank(email)){
            liveData.postValue(51);
            return liveData;
        }
        cognito.confirmSignUp(email, code, new Callback<SignUpResult>() {
            @Override
            public void onError(Exception result) {
                // A wrong code posts 55 and an expired code posts 56, so the caller can offer a
                // resend only for the expired case.
                if(result instanceof CodeMismatchException){
                    liveData.postValue(55);
                }else if(result instanceof ExpiredCodeException){
                    liveData.postValue(56);
                }else if(isNetworkError(result)){
                    liveData.postValue(58);
                }
                else{
                    liveData.postValue(52);
                }
            }

            @Override
            public void onResult(SignUpResult result) {
                // A confirmed account posts 32. An unconfirmed result posts 31, matching the
                // unconfirmed code from signUp and signIn.
                liveData.postValue(result.getConfirmationState() ? 32 : 31);
            }
        });

        return liveData;
    }

    @Override
    public LiveData<Integer> resendConfirmationCode(String email){
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        if(StringUtils.isNullOrBlank(email)){
            liveData.postValue(51);
            return liveData;
        }
        // Any successful callback posts 33; the content of the SignUpResult is not inspected.
        cognito.resendSignUp(email, new Callback<SignUpResult>() {
            @Override
            public void onError(Exception result) {
                if(isNetworkError(result)){
                    liveData.postValue(58);
                }else{
                    liveData.postValue(52);
                }
            }

            @Override
            public void onResult(SignUpResult result) {
                liveData.postValue(33);
            }
        });

        return liveData;
    }

    @Override
    public LiveData<Integer> checkSignInState(Context context){
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        // Initializes the service with the Context and reports the state it ends in. The codes
        // follow the same mapping as getSignInState.
        cognito.initialize(context, new Callback<UserStateDetails>() {
            @Override
            public void onError(Exception result) {
                if(isNetworkError(result)){
                    liveData.postValue(58);
                }else{
                    liveData.postValue(52);
                }
            }

            @Override
            public void onResult(UserStateDetails result) {
                switch (result.getUserState()) {
                    case SIGNED_OUT:
                        liveData.postValue(41);
                        break;
                    case SIGNED_IN:
                        liveData.postValue(42);
                        break;
                    case SIGNED_OUT_USER_POOLS_TOKENS_INVALID:
                        liveData.postValue(43);
                        break;
                    default:
                        liveData.postValue(44);
                        break;
                }
            }
        });

        return liveData;
    }

    @Override
    public LiveData<Integer> forgotPassword(String email){
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        if(StringUtils.isNullOrBlank(email)){
            liveData.postValue(51);
            return liveData;
        }
        cognito.forgotPassword(email, new Callback<ForgotPasswordResult>() {
            @Override
            public void onError(Exception result) {
                // LimitExceededException posts 57, and InvalidParameterException posts 31, a code
                // other methods use for an unconfirmed account. An unknown user posts 53 and
                // NotAuthorizedException posts 59. The remaining failures split into 58 or 52.
                if(result instanceof LimitExceededException){
                    liveData.postValue(57);
                }else if(result instanceof InvalidParameterException){
                    liveData.postValue(31);
                }else if(isNetworkError(result)){
                    liveData.postValue(58);
                }
                else if(result instanceof UserNotFoundException){
                    liveData.postValue(53);
                }
                else if(result instanceof NotAuthorizedException){
                    liveData.postValue(59);
                }
                else{
                    liveData.postValue(52);
                }
            }

            @Override
            public void onResult(ForgotPasswordResult result) {
                ForgotPasswordState state = result.getState();
                // Only a CONFIRMATION_CODE state counts as success (34); any other state is
                // reported as the generic failure 52.
                liveData.postValue(state == ForgotPasswordState.CONFIRMATION_CODE ? 34 : 52 );
            }
        });

        return liveData;
    }

    @Override
    public LiveData<Integer> confirmNewPassword(String newPassword){
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        if(StringUtils.isNullOrBlank(newPassword)){
            liveData.postValue(51);
            return liveData;
        }
        // Answers the pending sign-in challenge with the new password, the step signIn reports as
        // 11 for NEW_PASSWORD_REQUIRED.
        cognito.confirmSignIn(newPassword, new Callback<SignInResult>() {
            @Override
            public void onError(Exception result) {
                if(isNetworkError(result)){
                    liveData.postValue(58);
                }
                else{
                    liveData.postValue(52);
                }
            }

            @Override
            public void onResult(final SignInResult result) {
                // Only DONE posts 12. A further challenge is treated as the generic failure 52.
                switch (result.getSignInState()) {
                    case DONE:
                        liveData.postValue(12);
                        break;
                    default:
                        liveData.postValue(52);
                        break;
                }
            }
        });

        return liveData;
    }

    @Override
    public LiveData<Integer> signIn(String email, String password){
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        // Runs before validation, so any existing session is cleared even when blank input is then
        // rejected with 51.
        signOut();
        if(StringUtils.isNullOrBlank(email) || StringUtils.isNullOrBlank(password)){
            liveData.postValue(51);
            return liveData;
        }
        cognito.signIn(email, password, null, new Callback<SignInResult>() {
            @Override
            public void onError(Exception result) {
                // An unconfirmed user posts 31. An unknown user and a wrong password both post 51,
                // the same code as blank input, so the caller cannot tell them apart.
                if(result instanceof UserNotConfirmedException){
                    liveData.postValue(31);
                }else if(result instanceof UserNotFoundException ||
                        result instanceof NotAuthorizedException){
                    liveData.postValue(51);
                }else if(isNetworkError(result)){
                    liveData.postValue(58);
                }
                else{
                    liveData.postValue(52);
                }
            }

            @Override
            public void onResult(SignInResult result) {
                // DONE posts 10 and NEW_PASSWORD_REQUIRED posts 11, which leads into
                // confirmNewPassword; any other state posts 52.
                switch (result.getSignInState()) {
                    case DONE:
                        liveData.postValue(10);
                        break;
                    case NEW_PASSWORD_REQUIRED:
                        liveData.postValue(11);
                        break;
                    default:
                        liveData.postValue(52);
                        break;
                }
            }
        });

        return liveData;
    }

    @Override
    public LiveData<Integer> confirmForgotPassword(String code,String password){
        // No input is validated here. Blank values go straight to the service and come back as 52,
        // or as 58 on a lookup failure.
        MutableLiveData<Integer> liveData = new MutableLiveData<>();

        cognito.confirmForgotPassword(code, password, new Callback<ForgotPasswordResult>() {
            @Override
            public void onError(Exception result) {
                if(isNetworkError(result)){
                    liveData.postValue(58);
                }else{
                    liveData.postValue(52);
                }
            }

            @Override
            public void onResult(ForgotPasswordResult result) {
                ForgotPasswordState state = result.getState();
                // Only a DONE state counts as success (35); anything else is reported as 52.
                liveData.postValue(state == ForgotPasswordState.DONE ? 35 : 52 );
            }
        });

        return liveData;
    }

    /**
     * Public only on the concrete class, not on AuthRepository. Any exception while reading the
     * tokens is logged and replaced by an empty string, so callers get no exception.
     */
    public String getAccessToken(){
        try {
            return cognito.getTokens().getAccessToken().getTokenString();
        } catch (Exception e) {
            Timber.e(e,"Unable to get token");
            return "";
        }
    }
}
