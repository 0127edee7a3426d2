/*
 * Loads pages of supplier discussions for the selected location on a background executor and
 * publishes every state through one SingleLiveEvent. loadPage first posts a loading state, then
 * runs the repository call on the executor and posts the wrapped result. Observers therefore
 * normally see LOADING followed by the outcome. The selected location id is stored in
 * SelectedLocationPreferences: saveSelectedLocation writes it, and every later fetch and
 * getSelectedLocation call reads it.
 */
package com.wellavel.deliveroo.features.main.messaging.messages;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.SupplierDiscussion;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.OrderRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class MessagesViewModel extends ViewModel {

    private final Executor executor;
    private final OrderRepository discussionRepository;
    private final SelectedLocationPreferences sessionStore;
    private final ResourceFactory<ResponseBaseModel<SupplierDiscussion>> resultHandler;

    /**
     * One event stream serves all pages. The fragment tells pages apart through its own page
     * counter.
     */
    private final SingleLiveEvent<Resource<ResponseBaseModel<SupplierDiscussion>>> discussionsState = new SingleLiveEvent<>();

    @Inject
    public MessagesViewModel(Executor executor,
                             OrderRepository discussionRepository,
                             SelectedLocationPreferences sessionStore,
                             ResourceFactory<ResponseBaseModel<SupplierDiscussion>> resultHandler) {
        this.executor = executor;
        this.discussionRepository = discussionRepository;
        this.sessionStore = sessionStore;
        this.resultHandler = resultHandler;
    }

    private void fetchDiscussions(int page) {
        // The location id is read when the task runs on the executor, not when loadPage was
        // called.
        final ApiResponse<ResponseBaseModel<SupplierDiscussion>> response = discussionRepository.getSupplierDiscussion(sessionStore.getSelectedLocationId(), page);
        // Converts the raw ApiResponse into a Resource that carries a status, data, a code and a
        // message.
        final Resource<ResponseBaseModel<SupplierDiscussion>> state = resultHandler.fromResponse(response);
        // postValue is needed because this runs on the executor thread.
        discussionsState.postValue(state);
    }

    public void loadPage(int page) {
        // Both values go through postValue. If the fetch finishes before the main thread
        // dispatches, LiveData delivers only the latest posted value, so LOADING can be skipped.
        discussionsState.postValue(resultHandler.loading());
        executor.execute(() -> fetchDiscussions(page));
    }

    public LiveData<Resource<ResponseBaseModel<SupplierDiscussion>>> getDiscussions() {
        return discussionsState;
    }

    public LiveData<Location> getSelectedLocation() {
        // Reads the stored id at call time and returns the repository's LiveData for it.
        return discussionRepository.observeLocation(sessionStore.getSelectedLocationId());
    }

    public void saveSelectedLocation(String locationId) {
        sessionStore.setSelectedLocationId(locationId);
    }
}
