/*
 * Builds LinkSupplierViewModel instances for Dagger from eight providers, one per constructor
 * dependency. get() asks each provider for a value on every call and passes the values by position
 * to newInstance, which calls the view model constructor. The constructor and the static create
 * method are two equivalent ways to build the factory. newInstance also builds a view model from
 * dependencies that are already resolved.
 */
package com.wellavel.deliveroo.features.main.suppliers.linksupplier;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.SupplierContact;
import com.wellavel.deliveroo.data.model.responses.BasePostResponse;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.SupplierRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LinkSupplierViewModelFactory implements Factory<LinkSupplierViewModel> {
    /**
     * Each provider is kept unresolved until get() runs, so its dependency is looked up again on
     * every get() call rather than once per factory.
     */
    private final Provider<Executor> executorProvider;

    private final Provider<SupplierRepository> supplierRepositoryProvider;

    private final Provider<DialingCodeRepository> dialingCodeRepositoryProvider;

    private final Provider<LocationRepository> locationRepositoryProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider;

    private final Provider<ResourceFactory<BasePostResponse>> postResourceProvider;

    private final Provider<ResourceFactory<ResponseBaseModel<SupplierContact>>> contactResourceProvider;

    /**
     * The providers are stored in the same order as the view model constructor parameters.
     */
    public LinkSupplierViewModelFactory(Provider<Executor> executorProvider,
                                        Provider<SupplierRepository> supplierRepositoryProvider, Provider<DialingCodeRepository> dialingCodeRepositoryProvider, Provider<LocationRepository> locationRepositoryProvider,
                                        Provider<AppPreferences> preferencesProvider,
                                        Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider,
                                        Provider<ResourceFactory<BasePostResponse>> postResourceProvider,
                                        Provider<ResourceFactory<ResponseBaseModel<SupplierContact>>> contactResourceProvider) {
        // The constructor only stores references; no provider is called here.
        this.executorProvider = executorProvider;
        this.supplierRepositoryProvider = supplierRepositoryProvider;
        this.dialingCodeRepositoryProvider = dialingCodeRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.selectedLocationPreferencesProvider = selectedLocationPreferencesProvider;
        this.postResourceProvider = postResourceProvider;
        this.contactResourceProvider = contactResourceProvider;
    }

    /**
     * Arguments follow the view model constructor's order: executor, then the supplier,
     * dialing-code and location repositories, then app and selected-location preferences, then the
     * post and contact resource factories.
     */
    @Override
    public LinkSupplierViewModel get() {
        return newInstance(executorProvider
                .get(), supplierRepositoryProvider.get(), dialingCodeRepositoryProvider.get(), locationRepositoryProvider.get(), preferencesProvider.get(), selectedLocationPreferencesProvider.get(), postResourceProvider.get(), contactResourceProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static LinkSupplierViewModelFactory create(Provider<Executor> executorProvider,
                                                      Provider<SupplierRepository> supplierRepositoryProvider, Provider<DialingCodeRepository> dialingCodeRepositoryProvider, Provider<LocationRepository> locationRepositoryProvider,
                                                      Provider<AppPreferences> preferencesProvider,
                                                      Provider<SelectedLocationPreferences> selectedLocationPreferencesProvider,
                                                      Provider<ResourceFactory<BasePostResponse>> postResourceProvider,
                                                      Provider<ResourceFactory<ResponseBaseModel<SupplierContact>>> contactResourceProvider) {
        return new LinkSupplierViewModelFactory(executorProvider, supplierRepositoryProvider, dialingCodeRepositoryProvider, locationRepositoryProvider, preferencesProvider, selectedLocationPreferencesProvider, postResourceProvider, contactResourceProvider);
    }

    /**
     * Builds a view model directly from resolved dependencies, without the providers, in the same
     * parameter order as the view model constructor.
     */
    public static LinkSupplierViewModel newInstance(Executor executor,
                                                    SupplierRepository supplierRepository, DialingCodeRepository dialingCodeRepository,
                                                    LocationRepository locationRepository, AppPreferences preferences,
                                                    SelectedLocationPreferences selectedLocationPreferences,
                                                    ResourceFactory<BasePostResponse> postResource,
                                                    ResourceFactory<ResponseBaseModel<SupplierContact>> contactResource) {
        return new LinkSupplierViewModel(executor, supplierRepository, dialingCodeRepository, locationRepository, preferences, selectedLocationPreferences, postResource, contactResource);
    }
}
