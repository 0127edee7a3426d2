/*
 * Converts paged supplier API responses into Resource objects whose data is a HasSupplier page,
 * mirroring the location-supplier factory. It also inherits the single-Supplier helpers.
 */
package com.wellavel.deliveroo.di.resource;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.Status;
import com.wellavel.deliveroo.data.model.HasSupplier;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;

import java.util.ArrayList;

public class SupplierResourceFactory extends ResourceFactory<Supplier> {


    /**
     * The -1 code means no HTTP result has arrived yet.
     */
    public Resource<ResponseBaseModel<HasSupplier>> loadingSuppliers() {
        return new Resource<ResponseBaseModel<HasSupplier>>(Status.LOADING, null, null, -1);
    }

    // Copies the paged suppliers into a page of HasSupplier items
    public Resource<ResponseBaseModel<HasSupplier>> fromSuppliers(ApiResponse<ResponseBaseModel<Supplier>> response) {
        // The copy changes the element type from Supplier to HasSupplier. When there is no body,
        // the page starts from an empty list.
        ArrayList<HasSupplier> results = new ArrayList<>(response.getBody() != null ? response.getBody().getResults() : new ArrayList<>());


        ResponseBaseModel<HasSupplier> model = new ResponseBaseModel<>();
        model.setResults(results);


        // Paging fields are copied only when a body exists. Otherwise they keep the new model's
        // defaults.
        if (response.getBody() != null) {
            model.setCount(response.getBody().getCount());
            model.setCurrent(response.getBody().getCurrent());
            model.setPrevious(response.getBody().getPrevious());
            model.setNext(response.getBody().getNext());
        }

        // Success decides only the status. For example, an error response with a body still
        // carries its results and paging, together with its message and code.
        return new Resource<ResponseBaseModel<HasSupplier>>(response.isSuccessful() ? Status.SUCCESS : Status.ERROR, model, response.getErrorMessage(), response.getCode());

    }

}
