/*
 * Dagger factory that builds StaffUserViewModel from four providers: an Executor, a
 * CompanyRepository, a ResourceFactory for paged User responses and AppPreferences. get asks each
 * provider for an instance on every call and passes them to newInstance, so the view model
 * receives whatever the providers supply at that moment. create and newInstance are static entry
 * points for building the factory or the view model directly.
 */
package com.wellavel.deliveroo.features.main.settings.staff;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.CompanyRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class StaffViewModelFactory implements Factory<StaffUserViewModel> {

    private final Provider<Executor> executorProvider;

    private final Provider<CompanyRepository> repositoryProvider;

    private final Provider<ResourceFactory<ResponseBaseModel<User>>> responseProvider;

    private final Provider<AppPreferences> localRepositoryProvider;

    public StaffViewModelFactory(Provider<Executor> executorProvider,
        Provider<CompanyRepository> repositoryProvider,
        Provider<ResourceFactory<ResponseBaseModel<User>>> responseProvider,
        Provider<AppPreferences> localRepositoryProvider) {
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.responseProvider = responseProvider;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public StaffUserViewModel get() {
        // Arguments must follow the constructor order: executor, repository, response factory,
        // preferences.
        return newInstance(executorProvider.get(), repositoryProvider.get(), responseProvider.get(),
            localRepositoryProvider.get());
    }

    public static StaffViewModelFactory create(Provider<Executor> executorProvider,
        Provider<CompanyRepository> repositoryProvider,
        Provider<ResourceFactory<ResponseBaseModel<User>>> responseProvider,
        Provider<AppPreferences> localRepositoryProvider) {
        return new StaffViewModelFactory(executorProvider, repositoryProvider, responseProvider,
            localRepositoryProvider);
    }

    public static StaffUserViewModel newInstance(Executor executor,
        CompanyRepository repository, ResourceFactory<ResponseBaseModel<User>> result,
        AppPreferences sharedPrefs) {
        return new StaffUserViewModel(executor, repository, result, sharedPrefs);
    }
}
