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

/**
 * Dagger factory for LinkSupplierViewModel. Each dependency is held as a Provider and resolved
 * only when get is called.
 */
public final class LinkSupplierViewModelFactory implements Factory<LinkSupplierViewModel> {
    private final Provider<Executor> executorProvider;

    private final Provider<SupplierRepository> apiProvider;

    private final Provider<DialingCodeRepository> supplierRepositoryProvider;

    private final Provider<LocationRepository> locationStoreProvider;

    private final Provider<AppPreferences> locationRepositoryProvider;

    private final Provider<SelectedLocationPreferences> countryProviderProvider;

    private final Provider<ResourceFactory<BasePostResponse>> postResourceProvider;

    private final Provider<ResourceFactory<ResponseBaseModel<SupplierContact>>> contactResourceProvider;

    /**
     * The providers are stored in the same order as the view model constructor parameters. Several
     * types are easy to confuse: locationRepository is AppPreferences, and supplierRepository is
     * DialingCodeRepository.
     */
    public LinkSupplierViewModelFactory(Provider<Executor> executorProvider,
                                        Provider<SupplierRepository> apiProvider, Provider<DialingCodeRepository> supplierRepositoryProvider, Provider<LocationRepository> locationStoreProvider,
                                        Provider<AppPreferences> locationRepositoryProvider,
                                        Provider<SelectedLocationPreferences> countryProviderProvider,
                                        Provider<ResourceFactory<BasePostResponse>> postResourceProvider,
                                        Provider<ResourceFactory<ResponseBaseModel<SupplierContact>>> contactResourceProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
        this.supplierRepositoryProvider = supplierRepositoryProvider;
        this.locationStoreProvider = locationStoreProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.countryProviderProvider = countryProviderProvider;
        this.postResourceProvider = postResourceProvider;
        this.contactResourceProvider = contactResourceProvider;
    }

    /**
     * Every call resolves all eight providers again and builds a new view model. Whether the
     * dependencies are shared depends on how each provider is bound.
     */
    @Override
    public LinkSupplierViewModel get() {
        return newInstance(executorProvider
                .get(), apiProvider.get(), supplierRepositoryProvider.get(), locationStoreProvider.get(), locationRepositoryProvider.get(), countryProviderProvider.get(), postResourceProvider.get(), contactResourceProvider.get());
    }

    public static LinkSupplierViewModelFactory create(Provider<Executor> executorProvider,
                                                      Provider<SupplierRepository> apiProvider, Provider<DialingCodeRepository> supplierRepositoryProvider, Provider<LocationRepository> locationStoreProvider,
                                                      Provider<AppPreferences> locationRepositoryProvider,
                                                      Provider<SelectedLocationPreferences> countryProviderProvider,
                                                      Provider<ResourceFactory<BasePostResponse>> postResourceProvider,
                                                      Provider<ResourceFactory<ResponseBaseModel<SupplierContact>>> contactResourceProvider) {
        return new LinkSupplierViewModelFactory(executorProvider, apiProvider, supplierRepositoryProvider, locationStoreProvider, locationRepositoryProvider, countryProviderProvider, postResourceProvider, contactResourceProvider);
    }

    /**
     * Argument order must match LinkSupplierViewModel's constructor exactly. The two
     * ResourceFactory parameters differ only in their type argument, so post and contact factories
     * must not be swapped.
     */
    public static LinkSupplierViewModel newInstance(Executor executor,
                                                    SupplierRepository api, DialingCodeRepository supplierRepository,
                                                    LocationRepository locationStore, AppPreferences locationRepository,
                                                    SelectedLocationPreferences countryProvider,
                                                    ResourceFactory<BasePostResponse> postResource,
                                                    ResourceFactory<ResponseBaseModel<SupplierContact>> contactResource) {
        return new LinkSupplierViewModel(executor, api, supplierRepository, locationStore, locationRepository, countryProvider, postResource, contactResource);
    }
}
