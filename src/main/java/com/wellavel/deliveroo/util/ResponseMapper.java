/*
 * Turns paged API responses whose results are LocationSupplier or Supplier items into a Resource
 * carrying a ResponseBaseModel of HasSupplier, giving both the same result type. The two methods
 * run the same steps: copy the results, copy the paging fields when a body is present, and set the
 * status from the response's success flag.
 */
package com.wellavel.deliveroo.util;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.Status;
import com.wellavel.deliveroo.data.model.HasSupplier;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseMapper {

    /**
     * Maps a location Response to a Supplier response.
     */
    public static Resource<ResponseBaseModel<HasSupplier>> mapLocationResponse(ApiResponse<ResponseBaseModel<LocationSupplier>> response) {

        // Copying into a new ArrayList<HasSupplier> widens the element type, which compiles
        // because the input element type is a HasSupplier; with no body the list is empty and
        // count, current, previous and next are not set.
        ArrayList<HasSupplier> results = new ArrayList<>(response.getBody()
                != null ? response.getBody().getResults() : new ArrayList<>());
        ResponseBaseModel<HasSupplier> responseBase = new ResponseBaseModel<>();

        responseBase.setResults(results);
        if (response.getBody() != null) {
            responseBase.setCount(response.getBody().getCount());
            responseBase.setCurrent(response.getBody().getCurrent());
            responseBase.setPrevious(response.getBody().getPrevious());
            responseBase.setNext(response.getBody().getNext());
        }

        // SUCCESS or ERROR follows isSuccessful alone; the error message, code and mapped model
        // are passed along in both cases.
        return new Resource<>(response.isSuccessful() ? Status.SUCCESS : Status.ERROR,
                responseBase,
                response.getErrorMessage(), response.getCode());
    }

    /**
     * Maps a Supplier Response to a Supplier response.
     */
    public static Resource<ResponseBaseModel<HasSupplier>> mapSupplierResponse(ApiResponse<ResponseBaseModel<Supplier>> response) {

        // Same steps and null-body handling as mapLocationResponse, differing only in the input
        // element type.
        ArrayList<HasSupplier> results = new ArrayList<>(response.getBody()
                != null ? response.getBody().getResults() : new ArrayList<>());
        ResponseBaseModel<HasSupplier> responseBase = new ResponseBaseModel<>();

        responseBase.setResults(results);
        if (response.getBody() != null) {
            responseBase.setCount(response.getBody().getCount());
            responseBase.setCurrent(response.getBody().getCurrent());
            responseBase.setPrevious(response.getBody().getPrevious());
            responseBase.setNext(response.getBody().getNext());
        }

        return new Resource<>(response.isSuccessful() ? Status.SUCCESS : Status.ERROR,
                responseBase,
                response.getErrorMessage(), response.getCode());
    }
}
