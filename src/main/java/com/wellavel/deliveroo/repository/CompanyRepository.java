/*
 * Declares company data access. Create and update return LiveData<Resource<Company>>.
 * getCurrentCompany returns a Company directly, observeCurrentCompany returns LiveData, and
 * fetchStaff returns one page of staff as an ApiResponse.
 */
package com.wellavel.deliveroo.repository;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Company;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;

public interface CompanyRepository {
    LiveData<Resource<Company>> createCompany(Company company);
    Company getCurrentCompany();
    LiveData<Resource<Company>> updateCompany(String companyId, Company company);
    ApiResponse<ResponseBaseModel<User>> fetchStaff(String companyId, int page);
    LiveData<Company> observeCurrentCompany();
}
