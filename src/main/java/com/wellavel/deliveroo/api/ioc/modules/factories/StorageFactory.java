/*
 * Supplies the ImageRepository2 binding from a Context and an S3Service by calling
 * DataModule.provideImageRepository, which builds an ImageRepository. get() takes the Context and
 * then the S3Service from their providers and forwards both to the static provideImageRepository.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import android.content.Context;

import com.wellavel.deliveroo.network.S3Service;
import com.wellavel.deliveroo.repository.ImageRepository2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageFactory implements Factory<ImageRepository2> {
  private final DataModule module;
  private final Provider<Context> context;
  private final Provider<S3Service> awsS3Api;

  public StorageFactory(DataModule module, Provider<Context> context, Provider<S3Service> awsS3Api) {
    this.module = module;
    this.context = context;
    this.awsS3Api = awsS3Api;
  }

  public static StorageFactory create(DataModule module, Provider<Context> context, Provider<S3Service> awsS3Api) {
    return new StorageFactory(module, context, awsS3Api);
  }

  /**
   * The returned object is the module's ImageRepository, typed as ImageRepository2; the
   * precondition check throws a NullPointerException if the module returns null.
   */
  public static ImageRepository2 provideImageRepository(DataModule instance, Context context, S3Service s3Service) {
    ImageRepository2 provideImageRepository = instance.provideImageRepository(context, s3Service);
    Preconditions.checkNotNullFromProvides(provideImageRepository);
    return provideImageRepository;
  }

  @Override
  public ImageRepository2 get() {
    return provideImageRepository(this.module, this.context.get(), this.awsS3Api.get());
  }
}
