/*
 * Runs supplier item searches off the main thread. loadPage posts a loading resource, then the
 * executor fetches one page from the repository, and the resource built from the response is
 * posted. Both values use postValue, so loadPage may be called from any thread. A fast response
 * can replace the loading value before observers see it. Results go into a SingleLiveEvent that is
 * exposed only as read-only LiveData.
 */
package com.wellavel.deliveroo.features.main.suppliers.items.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.responses.ResponseSupplierItemModel;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class SupplierItemsSearchViewModel extends ViewModel {

    private final SupplierRepository repository;
    private final Executor executor;
    private final SingleLiveEvent<Resource<ResponseSupplierItemModel<SupplierItem>>> results = new SingleLiveEvent<>();
    private final ResourceFactory<ResponseSupplierItemModel<SupplierItem>> searchSource;

    @Inject
    public SupplierItemsSearchViewModel(Executor executor, SupplierRepository repository,
                                        ResourceFactory<ResponseSupplierItemModel<SupplierItem>> searchSource) {
        this.repository = repository;
        this.executor = executor;
        this.searchSource = searchSource;
    }

    /**
     * Runs on the executor thread; the last two repository arguments are always passed as null.
     */
    private void searchItems(String supplierId, String query, int page) {
        final ApiResponse<ResponseSupplierItemModel<SupplierItem>> response =
                repository.getSupplierItems(supplierId, query, page, null, null);
        final Resource<ResponseSupplierItemModel<SupplierItem>> resource = searchSource.fromResponse(response);
        results.postValue(resource);
    }

    public void loadPage(final String supplierId, final String query, final int page) {
        results.postValue(searchSource.loading());
        executor.execute(() -> searchItems(supplierId, query, page));
    }

    /**
     * Returned as LiveData, so callers cannot post values themselves.
     */
    public LiveData<Resource<ResponseSupplierItemModel<SupplierItem>>> getResults() {
        return results;
    }

}
