/*
 * Create and update are handed to the injected Executor, which calls ApiService and wraps the
 * reply in ApiResponse. A successful, non-null company is stored in CompanyDao. The outcome is
 * then posted as a Resource to a LiveData returned to the caller immediately. Reads look up the
 * Dao by the company id held in AppPreferences. fetchStaff and getCurrentCompany bypass the
 * executor and run on the caller's thread.
 */
package com.wellavel.deliveroo.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.data.model.Company;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.data.persistence.database.dao.CompanyDao;
import com.wellavel.deliveroo.preferences.AppPreferences;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class CompanyRepositoryImpl implements CompanyRepository {

    private Executor executor;
    private ApiService remote;
    private CompanyDao companyStore;
    private AppPreferences sessionStore;

    @Inject
    public CompanyRepositoryImpl(Executor executor, ApiService remote, CompanyDao companyStore, AppPreferences sessionStore) {
        this.executor = executor;
        this.remote = remote;
        this.companyStore = companyStore;
        this.sessionStore = sessionStore;
    }

    /**
     * Runs on the executor thread, so the result must go out with postValue. A failure carries the
     * error message and HTTP code with null data.
     */
    private void postCompany(Company update, MutableLiveData<Resource<Company>> liveData) {

        ApiResponse<Company> apiResponse = new ApiResponse<>(remote.createCompany(update));

        Resource<Company> resource;
        if (apiResponse.isSuccessful()) {
            Company company = apiResponse.getBody();
            // The cache is written before the result is posted, so Dao observers and the posted
            // Resource see the same company.
            cacheCompany(company);
            resource = Resource.success(company, apiResponse.getCode());
        } else {
            resource = Resource.error(apiResponse.getErrorMessage(), null, apiResponse.getCode());
        }

        liveData.postValue(resource);
    }

    /**
     * Same flow as postCompany, but sent through updateCompany with the company id.
     */
    private void patchCompany(String companyId, Company update, MutableLiveData<Resource<Company>> liveData) {

        ApiResponse<Company> apiResponse = new ApiResponse<>(remote.updateCompany(companyId, update));

        Resource<Company> resource;
        if (apiResponse.isSuccessful()) {
            Company company = apiResponse.getBody();
            cacheCompany(company);
            resource = Resource.success(company, apiResponse.getCode());
        } else {
            resource = Resource.error(apiResponse.getErrorMessage(), null, apiResponse.getCode());
        }

        liveData.postValue(resource);
    }

    /**
     * A successful reply can still have a null body; that case skips the insert but is still
     * posted as success with null data.
     */
    private void cacheCompany(Company company) {
        if (company == null) {
            return;
        }

        companyStore.insert(company);
    }

    @Override
    public LiveData<Resource<Company>> createCompany(Company update) {

        final MutableLiveData<Resource<Company>> liveData = new MutableLiveData<>();
        executor.execute(() -> postCompany(update, liveData));

        return liveData;
    }
    /**
     * Synchronous Dao lookup by the stored company id, executed on whichever thread calls it.
     */
    @Override
    public Company getCurrentCompany() {
        return companyStore.findById(sessionStore.getCompanyId());
    }

    @Override
    public LiveData<Resource<Company>> updateCompany(String companyId, Company company) {

        final MutableLiveData<Resource<Company>> liveData = new MutableLiveData<>();

        executor.execute(() -> patchCompany(companyId, company, liveData));

        return liveData;
    }



    /**
     * Not dispatched to the executor; the request runs on the caller's thread and the raw
     * ApiResponse is returned for paging.
     */
    @Override
    public ApiResponse<ResponseBaseModel<User>> fetchStaff(String companyId, int page){
        return new ApiResponse<>(remote.getCompanyStaff(companyId,page));
    }

    @Override
    public LiveData<Company> observeCurrentCompany() {
        // The company id is read once, at call time. If the stored id changes later, the returned
        // LiveData keeps tracking the old company.
        return companyStore.findLiveById(sessionStore.getCompanyId());
    }

}
