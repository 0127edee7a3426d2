package com.wellavel.deliveroo.repository;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Company;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;

/**
 * The search argument of fetchCompanyForUser is a Company despite its name, and userId is sent as
 * the staff id.
 */
public interface CompanyRepository {
    LiveData<Resource<Company>> updateCompany(Company company);
    Company getCurrentCompany();
    LiveData<Resource<Company>> fetchCompanyForUser(String userId, Company searchString);
    ApiResponse<ResponseBaseModel<User>> fetchUser(String companyId, int page);
    LiveData<Company> observeCurrentCompany();
}
