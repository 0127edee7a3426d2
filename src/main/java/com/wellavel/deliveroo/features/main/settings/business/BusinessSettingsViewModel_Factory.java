/*
 * Builds BusinessSettingsViewModel from a company repository provider and a dialing code
 * repository provider. get() takes a value from each provider on every call and hands them to
 * newInstance, so each call returns a new view model. create builds the factory, and newInstance
 * builds a view model directly from given repositories.
 */
package com.wellavel.deliveroo.features.main.settings.business;

import com.wellavel.deliveroo.repository.CompanyRepository;
import com.wellavel.deliveroo.repository.DialingCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessSettingsViewModel_Factory implements Factory<BusinessSettingsViewModel> {
    private final Provider<CompanyRepository> companyRepositoryProvider;

    private final Provider<DialingCodeRepository> dialingCodeRepositoryProvider;

    public BusinessSettingsViewModel_Factory(Provider<CompanyRepository> companyRepositoryProvider, Provider<DialingCodeRepository> dialingCodeRepositoryProvider) {
        this.companyRepositoryProvider = companyRepositoryProvider;
        this.dialingCodeRepositoryProvider = dialingCodeRepositoryProvider;
    }

    @Override
    public BusinessSettingsViewModel get() {
        // The order follows the constructor: company repository first, dialing code repository
        // second.
        return newInstance(companyRepositoryProvider.get(), dialingCodeRepositoryProvider.get());
    }

    public static BusinessSettingsViewModel_Factory create(Provider<CompanyRepository> companyRepositoryProvider, Provider<DialingCodeRepository> dialingCodeRepositoryProvider) {
        return new BusinessSettingsViewModel_Factory(companyRepositoryProvider, dialingCodeRepositoryProvider);
    }

    public static BusinessSettingsViewModel newInstance(CompanyRepository companyRepository, DialingCodeRepository dialingCodeRepository) {
        return new BusinessSettingsViewModel(companyRepository, dialingCodeRepository);
    }
}
