package com.wellavel.deliveroo.data;

import com.wellavel.deliveroo.network.error.NoInternetException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs the call synchronously in the constructor, so it must not be built on the main thread.
 */
public final class ApiResponse<T> {

    private boolean successful;
    private String errorMessage;
    private T body;
    private int code;

    public ApiResponse(Call<T> call) {
        code = -1;
        successful = false;

        try {
            // A simple call.execute() throws a IOException in case of failed socket connection
            // This is the reason why we need to handle such an exception at this point
            Response<T> response = call.execute();
            code = response.code();
            body = response.body();
            errorMessage = parseErrorMessage(response.errorBody());
            // Success covers codes 200 through 299, inclusive at both ends.
            successful = 200 <= code && code < 300;
        } catch (Exception e) {
            errorMessage = e.getMessage();
            body = null;
            // Code reported when there is no internet connection
            code = e instanceof NoInternetException ? 1001101 : -1;
            successful = false;
        }

    }

    /**
     * Prefers "reason", then "message", then an empty string from a JSON error body. If parsing
     * fails, it falls back to the raw body text, then to toString.
     */
    private String parseErrorMessage(ResponseBody errorBody) {
        if (errorBody == null) {
            return "";
        }

        String rawBody = null;
        try {
            rawBody = errorBody.string();
            JSONObject errorObject = new JSONObject(rawBody);

            if (errorObject.has("reason")) {
                return errorObject.getString("reason");
            }
            if (errorObject.has("message")) {
                return errorObject.getString("message");
            }
            return "";
        } catch (Exception e) {
            //Failed to parse the error - just fall back to displaying the whole thing
        }

        try {
            return rawBody != null ? rawBody : errorBody.string();
        } catch (Exception ignored) {
        }

        return errorBody.toString();
    }

    public final T getBody() {
        return body;
    }

    public final int getCode() {
        return code;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final boolean isSuccessful() {
        return successful;
    }
}
