/*
 * Dagger factory that builds ReportIssuesViewModel from six Providers, one for each constructor
 * parameter. create wraps the providers. get pulls a value from every provider on each call and
 * passes them to newInstance, which calls the injected constructor directly. Because get asks each
 * provider again every time, whether two view models share an executor or repository depends on
 * the scope of the binding behind each Provider, not on this class.
 */
package com.wellavel.deliveroo.features.main.orders.reportissues;

import android.graphics.Bitmap;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.responses.BasePostResponse;
import com.wellavel.deliveroo.repository.ImageRepository;
import com.wellavel.deliveroo.repository.OrderRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * The parameter order in the constructor, create, get and newInstance must match the view model
 * constructor: executor, order repository, image repository, then the Bitmap, String and
 * BasePostResponse resource factories. Swapping two providers of the same generic type would still
 * compile.
 */
public final class ReportIssuesViewModel_Factory implements Factory<ReportIssuesViewModel> {
    /**
     * Providers are stored instead of values, so nothing is resolved until get runs.
     */
    private final Provider<Executor> executorProvider;

    private final Provider<OrderRepository> issueRepositoryProvider;

    private final Provider<ImageRepository> imageRepositoryProvider;

    private final Provider<ResourceFactory<Bitmap>> imageResultsProvider;

    private final Provider<ResourceFactory<String>> stringResultsProvider;

    private final Provider<ResourceFactory<BasePostResponse>> postResultsProvider;

    public ReportIssuesViewModel_Factory(Provider<Executor> executorProvider,
                                         Provider<OrderRepository> issueRepositoryProvider,
                                         Provider<ImageRepository> imageRepositoryProvider,
                                         Provider<ResourceFactory<Bitmap>> imageResultsProvider,
                                         Provider<ResourceFactory<String>> stringResultsProvider,
                                         Provider<ResourceFactory<BasePostResponse>> postResultsProvider) {
        this.executorProvider = executorProvider;
        this.issueRepositoryProvider = issueRepositoryProvider;
        this.imageRepositoryProvider = imageRepositoryProvider;
        this.imageResultsProvider = imageResultsProvider;
        this.stringResultsProvider = stringResultsProvider;
        this.postResultsProvider = postResultsProvider;
    }

    @Override
    public ReportIssuesViewModel get() {
        // Each provider is called in parameter order. If one throws, the view model is never
        // constructed.
        return newInstance(executorProvider.get(),
                issueRepositoryProvider.get(),
                imageRepositoryProvider.get(),
                imageResultsProvider.get(),
                stringResultsProvider.get(),
                postResultsProvider.get());
    }

    /**
     * Static entry point with the same parameters as the constructor; it only wraps them and
     * resolves nothing.
     */
    public static ReportIssuesViewModel_Factory create(Provider<Executor> executorProvider,
                                                       Provider<OrderRepository> issueRepositoryProvider,
                                                       Provider<ImageRepository> imageRepositoryProvider,
                                                       Provider<ResourceFactory<Bitmap>> imageResultsProvider,
                                                       Provider<ResourceFactory<String>> stringResultsProvider,
                                                       Provider<ResourceFactory<BasePostResponse>> postResultsProvider) {
        return new ReportIssuesViewModel_Factory(executorProvider,
                issueRepositoryProvider,
                imageRepositoryProvider,
                imageResultsProvider,
                stringResultsProvider,
                postResultsProvider);
    }

    /**
     * Builds a view model from values already in hand, bypassing the providers.
     */
    public static ReportIssuesViewModel newInstance(Executor executor,
                                                    OrderRepository issueRepository,
                                                    ImageRepository imageRepository,
                                                    ResourceFactory<Bitmap> imageResults,
                                                    ResourceFactory<String> stringResults,
                                                    ResourceFactory<BasePostResponse> postResults) {
        return new ReportIssuesViewModel(executor, issueRepository, imageRepository, imageResults, stringResults, postResults);
    }
}
