/*
 * Builds OrderMessagesViewModel instances for Dagger from seven providers, one per constructor
 * parameter. The providers are stored when the factory is built and are asked for values only
 * inside get. Each call to get therefore resolves the dependencies again, and whether they are
 * shared or new depends on each provider's own scope. create is the static way to build the
 * factory, and newInstance is the only place that calls the view model's constructor, so its
 * argument order must match that constructor. Adding or removing a constructor parameter means
 * changing the fields, the factory constructor, create, get and newInstance together.
 */
package com.wellavel.deliveroo.features.main.messaging.ordermessages;

import android.graphics.Bitmap;

import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.Message;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.ImageRepository2;
import com.wellavel.deliveroo.repository.OrderRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class OrderMessagesViewModel_Factory implements Factory<OrderMessagesViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ImageRepository2> imageRepositoryProvider;

  private final Provider<SelectedLocationPreferences> sessionProvider;

  private final Provider<ResourceFactory<Message>> messageResourcesProvider;

  private final Provider<ResourceFactory<ResponseBaseModel<Message>>> messagesResourcesProvider;

  private final Provider<ResourceFactory<Bitmap>> bitmapResourcesProvider;

  public OrderMessagesViewModel_Factory(Provider<Executor> executorProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageRepository2> imageRepositoryProvider,
      Provider<SelectedLocationPreferences> sessionProvider,
      Provider<ResourceFactory<Message>> messageResourcesProvider,
      Provider<ResourceFactory<ResponseBaseModel<Message>>> messagesResourcesProvider,
      Provider<ResourceFactory<Bitmap>> bitmapResourcesProvider) {
    this.executorProvider = executorProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.messageResourcesProvider = messageResourcesProvider;
    this.messagesResourcesProvider = messagesResourcesProvider;
    this.bitmapResourcesProvider = bitmapResourcesProvider;
  }

  @Override
  public OrderMessagesViewModel get() {
    // Calls each provider once per get, in constructor order; if a provider throws, no view model
    // is built.
    return newInstance(executorProvider.get(), orderRepositoryProvider.get(), imageRepositoryProvider.get(), sessionProvider.get(), messageResourcesProvider.get(), messagesResourcesProvider.get(), bitmapResourcesProvider.get());
  }

  /**
   * Same as calling the constructor; it lets callers build the factory through a static call.
   */
  public static OrderMessagesViewModel_Factory create(Provider<Executor> executorProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageRepository2> imageRepositoryProvider,
      Provider<SelectedLocationPreferences> sessionProvider,
      Provider<ResourceFactory<Message>> messageResourcesProvider,
      Provider<ResourceFactory<ResponseBaseModel<Message>>> messagesResourcesProvider,
      Provider<ResourceFactory<Bitmap>> bitmapResourcesProvider) {
    return new OrderMessagesViewModel_Factory(executorProvider, orderRepositoryProvider, imageRepositoryProvider, sessionProvider, messageResourcesProvider, messagesResourcesProvider, bitmapResourcesProvider);
  }

  /**
   * Takes already resolved values, so code holding instances rather than providers can build the
   * view model without a factory.
   */
  public static OrderMessagesViewModel newInstance(Executor executor,
      OrderRepository orderRepository, ImageRepository2 imageRepository,
      SelectedLocationPreferences session, ResourceFactory<Message> messageResources,
      ResourceFactory<ResponseBaseModel<Message>> messagesResources,
      ResourceFactory<Bitmap> bitmapResources) {
    return new OrderMessagesViewModel(executor, orderRepository, imageRepository, session, messageResources, messagesResources, bitmapResources);
  }
}
