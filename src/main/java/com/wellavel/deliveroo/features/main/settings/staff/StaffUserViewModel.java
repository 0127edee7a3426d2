/*
 * Loads one page of the company's staff in the background and publishes its state through a single
 * LiveData. fetchUser first posts a loading resource, then runs the repository call on the
 * injected executor and posts the resource mapped from its response. The company id is read from
 * preferences when that work runs.
 */
package com.wellavel.deliveroo.features.main.settings.staff;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.CompanyRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class StaffUserViewModel extends ViewModel {

    /**
     * Carries both the loading and the final states; postValue is used because loadUser runs on
     * the executor thread.
     */
    private final SingleLiveEvent<Resource<ResponseBaseModel<User>>> result = new SingleLiveEvent<>();
    private final ResourceFactory<ResponseBaseModel<User>> responseMapper;
    private final CompanyRepository companyRepository;
    private final Executor executor;
    private final AppPreferences preferences;

    @Inject
    public StaffUserViewModel(Executor executor,
                              CompanyRepository companyRepository,
                              ResourceFactory<ResponseBaseModel<User>> responseMapper,
                              AppPreferences preferences) {
        this.companyRepository = companyRepository;
        this.executor = executor;
        this.responseMapper = responseMapper;
        this.preferences = preferences;
    }

    public void fetchUser(int page) {
        result.postValue(responseMapper.loading());
        // Loading is posted before the work is queued, but if loadUser posts before delivery,
        // postValue may coalesce them and observers see only the final result.
        executor.execute(() -> loadUser(page));
    }

    public LiveData<Resource<ResponseBaseModel<User>>> getResult() {
        return result;
    }

    private void loadUser(int page) {
        // fetchStaff is called directly on the executor thread, and its response is converted by
        // responseMapper.fromResponse.
        result.postValue(responseMapper.fromResponse(companyRepository
                .fetchStaff(preferences.getCompanyId(), page)));
    }
}
