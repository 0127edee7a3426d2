/*
 * Dagger-style factory that builds SupplierInvoiceViewModel from seven Providers, one for each
 * constructor argument. get() asks every provider for a value on each call and passes the values
 * to newInstance, so each get() constructs a new view model. The static create method builds the
 * factory itself, and newInstance builds the view model directly from concrete values.
 */
package com.wellavel.deliveroo.features.main.suppliers.invoices;

import android.graphics.Bitmap;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.CompanyRepository;
import com.wellavel.deliveroo.repository.ImageRepository2;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SupplierInvoiceViewModelFactory
    implements Factory<SupplierInvoiceViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<SupplierRepository> supplierRepositoryProvider;

  private final Provider<ImageRepository2> imageRepositoryProvider;

  private final Provider<CompanyRepository> companyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ResourceFactory<Bitmap>> resultFactoryProvider;

  /**
   * The view model keeps this AppPreferences under the name sendGridRepository and writes the
   * fetched key into it.
   */
  private final Provider<AppPreferences> sendGridRepositoryProvider;

  public SupplierInvoiceViewModelFactory(
      Provider<Executor> executorProvider,
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<ImageRepository2> imageRepositoryProvider,
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ResourceFactory<Bitmap>> resultFactoryProvider,
      Provider<AppPreferences> sendGridRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.supplierRepositoryProvider = supplierRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.sendGridRepositoryProvider = sendGridRepositoryProvider;
  }

  /**
   * Arguments go to newInstance in constructor order: executor, supplier repository, image
   * repository, company repository, user repository, result factory and preferences.
   */
  @Override
  public SupplierInvoiceViewModel get() {
    return newInstance(executorProvider.get(),
        supplierRepositoryProvider.get(),
        imageRepositoryProvider.get(),
        companyRepositoryProvider.get(),
        userRepositoryProvider.get(),
        resultFactoryProvider.get(),
        sendGridRepositoryProvider.get());
  }

  /**
   * Static entry point for building the factory; the argument order matches the constructor.
   */
  public static SupplierInvoiceViewModelFactory create(
      Provider<Executor> executorProvider,
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<ImageRepository2> imageRepositoryProvider,
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ResourceFactory<Bitmap>> resultFactoryProvider,
      Provider<AppPreferences> sendGridRepositoryProvider) {
    return new SupplierInvoiceViewModelFactory(executorProvider, supplierRepositoryProvider, imageRepositoryProvider, companyRepositoryProvider, userRepositoryProvider, resultFactoryProvider, sendGridRepositoryProvider);
  }

  /**
   * Builds the view model without providers, passing the given instances straight to its injected
   * constructor.
   */
  public static SupplierInvoiceViewModel newInstance(Executor executor,
      SupplierRepository supplierRepository, ImageRepository2 imageRepository,
      CompanyRepository companyRepository, UserRepository userRepository,
      ResourceFactory<Bitmap> resultFactory, AppPreferences sendGridRepository) {
    return new SupplierInvoiceViewModel(executor, supplierRepository, imageRepository, companyRepository, userRepository, resultFactory, sendGridRepository);
  }
}
