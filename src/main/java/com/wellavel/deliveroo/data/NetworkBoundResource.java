/*
 * Combines a local database source and a network call into one LiveData stream of Resource values
 * that starts as loading with no data. getAsLiveData waits for the first database value, then
 * shouldFetch decides between mirroring the database as success and starting the network call.
 * While the call runs, database values are forwarded as loading. A 2xx response is saved through
 * saveCallResult on a background thread and the database is reloaded for the success value; any
 * other response becomes an error and calls onFetchFailed.
 */
package com.wellavel.deliveroo.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.Objects;

import kotlin.Unit;
import kotlin.ranges.IntRange;

import org.jetbrains.anko.AsyncKt;

public abstract class NetworkBoundResource<ResultType, RequestType> {
    /**
     * Single output for every step; sources are added to and removed from it as the state moves
     * on.
     */
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    public NetworkBoundResource() {
        result.setValue(Resource.Companion.loading(null));
    }

    // public abstract requests

    public abstract LiveData<ResultType> loadFromDb();

    public abstract boolean shouldFetch(ResultType data);

    public abstract LiveData<ApiResponse<RequestType>> createNetworkCall();

    public abstract void saveCallResult(RequestType item);

    public void onFetchFailed() {
    }

    // concrete code

    public final LiveData<Resource<ResultType>> getAsLiveData() {
        LiveData<ResultType> localSource = loadFromDb();

        result.addSource(localSource, data -> {
            // Removed so the first-value check runs once; the source is then re-added with a new
            // observer for the chosen path.
            result.removeSource(localSource);

            if (shouldFetch(data)) {
                observeSources(localSource);
            } else {
                result.addSource(localSource, newData -> setResultIfChanged(Resource.Companion.success(newData, 200)));
            }
        });

        return result;
    }

    private void observeSources(LiveData<ResultType> localSource) {
        LiveData<ApiResponse<RequestType>> networkSource = createNetworkCall();

        result.addSource(localSource, data -> result.setValue(Resource.Companion.loading(data)));

        result.addSource(networkSource, response -> {
            result.removeSource(networkSource);
            result.removeSource(localSource);

            // A null response is treated as an error. IntRange is inclusive, so only 200 to 299
            // count as success.
            if (response != null && new IntRange(200, 299).contains(response.getCode())) {
                saveCallResultAndReload(response);
            } else {
                setErrorResult(response);
            }
        });
    }

    private void setErrorResult(ApiResponse<RequestType> response) {
        String message = response != null ? response.getErrorMessage() : null;
        // A missing message becomes an empty string. The error carries no data and the response code.
        result.setValue(Resource.Companion.error(message != null ? message : "", null, response != null ? response.getCode() : -1));
        onFetchFailed();
    }

    private void saveCallResultAndReload(ApiResponse<RequestType> response) {
        // saveCallResult runs on a background thread; once it finishes, a fresh loadFromDb source
        // supplies the success value.
        AsyncKt.doAsync(this, null, context -> {
            try {
                saveCallResult(response != null ? response.getBody() : null);
            } catch (Exception e) {
                // A failing save is reported as an error on the main thread instead of reloading.
                AsyncKt.uiThread(context, self -> {
                    setErrorResult(response);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
            AsyncKt.uiThread(context, self -> {
                // Each reload adds a new loadFromDb source that is never removed, so later
                // database changes keep arriving as success.
                result.addSource(loadFromDb(), data ->
                        result.setValue(Resource.Companion.success(data, response != null ? response.getCode() : null)));
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    private void setResultIfChanged(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }
}
