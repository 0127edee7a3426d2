/*
 * Builds Resource wrappers that combine a status, data, an error message and an HTTP code.
 * Subclasses add converters for specific payload types.
 */
package com.wellavel.deliveroo.di.resource;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.Status;

public class ResourceFactory<T> {


    /**
     * -1 stands for no HTTP code because no response exists yet.
     */
    public Resource<T> loading() {
        return new Resource<T>(Status.LOADING, null, null, -1);
    }

    /**
     * This lets already-held data stay visible while a reload is in progress.
     */
    public Resource<T> loading(T data) {
        return new Resource<T>(Status.LOADING, data, null, -1);
    }

    public Resource<T> fromResponse(ApiResponse<T> response) {
        return new Resource<T>(response.isSuccessful() ? Status.SUCCESS : Status.ERROR, response.getBody(), response.getErrorMessage(), response.getCode());
    }

    /**
     * The status, message and code come from a response of any body type, while the data is
     * supplied separately, for example a value the caller already had.
     */
    public Resource<T> fromResponseWithData(ApiResponse<?> response, T data) {
        return new Resource<T>(response.isSuccessful() ? Status.SUCCESS : Status.ERROR, data, response.getErrorMessage(), response.getCode());
    }

    /**
     * This builds a resource with no mapping at all, taking every field as given.
     */
    public Resource<T> create(Status status, T data, String errorMessage, int code) {
        return new Resource<T>(status, data, errorMessage, code);
    }

}
