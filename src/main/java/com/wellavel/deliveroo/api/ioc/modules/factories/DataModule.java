/*
 * Declares the Dagger bindings for local storage and for the repositories built on it. One Room
 * DeliverooDatabase comes from provideDatabase, and every DAO method reads its DAO from that
 * database; the repositories then combine those DAOs with ApiService, the AppPreferences wrapper
 * around SharedPreferences and, for some, an Executor. Every method is @Singleton, so within one
 * component each binding is built once and shared, and all repositories see the same DAOs and the
 * same preference store. Dagger works out the call order from the parameter types, so the database
 * is built before any DAO or repository that needs it.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.wellavel.deliveroo.data.persistence.database.DeliverooDatabase;
import com.wellavel.deliveroo.data.persistence.database.dao.CompanyDao;
import com.wellavel.deliveroo.data.persistence.database.dao.DialingCodeDao;
import com.wellavel.deliveroo.data.persistence.database.dao.ItemCategoryDao;
import com.wellavel.deliveroo.data.persistence.database.dao.LocationDao;
import com.wellavel.deliveroo.data.persistence.database.dao.SupplierCategoryDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UnitDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserLocationDao;
import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.network.MailService;
import com.wellavel.deliveroo.network.S3Service;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.CategoryRepository;
import com.wellavel.deliveroo.repository.CategoryRepositoryImpl;
import com.wellavel.deliveroo.repository.CompanyRepository;
import com.wellavel.deliveroo.repository.CompanyRepositoryImpl;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.repository.DialingCodeRepositoryImpl;
import com.wellavel.deliveroo.repository.ImageRepository;
import com.wellavel.deliveroo.repository.ImageRepository2;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.LocationRepositoryImpl;
import com.wellavel.deliveroo.repository.OrderRepository;
import com.wellavel.deliveroo.repository.OrderRepositoryImpl;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.repository.SupplierRepositoryImpl;
import com.wellavel.deliveroo.repository.UserRepository;
import com.wellavel.deliveroo.repository.UserRepositoryImpl;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;

import javax.inject.Singleton;

@Module
public final class DataModule {
  /**
   * Like the other DAO methods here, this returns whatever DeliverooDatabase hands out, and the
   * scope keeps one DAO reference per component.
   */
  @Provides
  @Singleton
  public final DialingCodeDao provideDialingCodeDao(DeliverooDatabase database) {
    return database.getDialingCodeDao();
  }

  @Provides
  @Singleton
  public final ItemCategoryDao provideItemCategoryDao(DeliverooDatabase database) {
    return database.getItemCategoryDao();
  }

  @Provides
  @Singleton
  public final CompanyDao provideCompanyDao(DeliverooDatabase database) {
    return database.getCompanyDao();
  }

  @Provides
  @Singleton
  public final DeliverooDatabase provideDatabase(Context context) {
    RoomDatabase.Builder<DeliverooDatabase> builder = Room.databaseBuilder(context, DeliverooDatabase.class, "DeliverooDatabase");
    // On a schema version change with no matching migration, Room drops and recreates the tables
    // instead of failing, so all locally stored rows are lost.
    builder.fallbackToDestructiveMigration();
    RoomDatabase database = builder.build();
    // The builder is typed for DeliverooDatabase, so this cast back from RoomDatabase always
    // succeeds.
    return (DeliverooDatabase)database;
  }

  /**
   * Wraps the injected SharedPreferences; this one instance is the cache shared by the User,
   * Company, DialingCode, Location and Order repositories.
   */
  @Provides
  @Singleton
  public final AppPreferences provideAppPreferences(SharedPreferences sharedPreferences) {
    return new AppPreferences(sharedPreferences);
  }

  /**
   * Binds the ImageRepository class under the ImageRepository2 type, so code that injects
   * ImageRepository2 receives this ImageRepository, built from the Context and the S3Service.
   */
  @Provides
  @Singleton
  public final ImageRepository2 provideImageRepository(Context context, S3Service awsS3Api) {
    return new ImageRepository(context, awsS3Api);
  }

  @Provides
  @Singleton
  public final LocationDao provideLocationDao(DeliverooDatabase database) {
    return database.getLocationDao();
  }

  @Provides
  @Singleton
  public final UserDao provideUserDao(DeliverooDatabase database) {
    return database.getUserDao();
  }

  @Provides
  @Singleton
  public final UserLocationDao provideUserLocationJointDao(DeliverooDatabase database) {
    return database.getUserLocationDao();
  }

  /**
   * Takes the most dependencies of any binding here: the DAOs for users, companies, locations and
   * the user-location join, plus SelectedLocationPreferences, which no method in this module
   * provides.
   */
  @Provides
  @Singleton
  public final UserRepository provideUserRepository(Executor executor, AppPreferences cache, ApiService api, UserDao userDao, CompanyDao companyDao, LocationDao locationDao, UserLocationDao userLocationJointDao, SelectedLocationPreferences selectedLocationPreferences) {
    return new UserRepositoryImpl(executor, cache, api, userDao, companyDao, locationDao, userLocationJointDao, selectedLocationPreferences);
  }

  /**
   * Only the User, Company and Location repositories receive the Executor; the other repositories
   * here take no Executor parameter.
   */
  @Provides
  @Singleton
  public final CompanyRepository provideCompanyRepository(Executor executor, ApiService deliverooAPI, CompanyDao companyDao, AppPreferences deliverooCache) {
    return new CompanyRepositoryImpl(executor, deliverooAPI, companyDao, deliverooCache);
  }

  @Provides
  @Singleton
  public final DialingCodeRepository provideDialingCodeRepository(ApiService deliverooAPI, DialingCodeDao dialingCodeDao, AppPreferences deliverooCache) {
    return new DialingCodeRepositoryImpl(deliverooAPI, dialingCodeDao, deliverooCache);
  }

  @Provides
  @Singleton
  public final LocationRepository provideLocationRepository(Executor executor, ApiService deliverooAPI, AppPreferences deliverooCache, LocationDao locationDao, UserLocationDao userLocationJointDao) {
    return new LocationRepositoryImpl(executor, deliverooAPI, deliverooCache, locationDao, userLocationJointDao);
  }

  @Provides
  @Singleton
  public final OrderRepository provideOrderRepository(ApiService deliverooAPI, LocationDao locationDao, UserLocationDao userLocationJointDao, AppPreferences deliverooCache) {
    return new OrderRepositoryImpl(deliverooAPI, locationDao, userLocationJointDao, deliverooCache);
  }

  /**
   * Like SupplierRepository, CategoryRepositoryImpl gets no AppPreferences; it takes the DAOs for
   * item categories, supplier categories and units, plus ApiService.
   */
  @Provides
  @Singleton
  public final CategoryRepository provideCategoryRepository(ItemCategoryDao itemCategoryDao, SupplierCategoryDao supplierCategoryDao, UnitDao unitDao, ApiService deliverooAPI) {
    return new CategoryRepositoryImpl(itemCategoryDao, supplierCategoryDao, unitDao, deliverooAPI);
  }

  @Provides
  @Singleton
  public final SupplierCategoryDao provideSupplierCategoryDao(DeliverooDatabase database) {
    return database.getSupplierCategoryDao();
  }

  /**
   * The constructor takes the item category DAO before the location DAO, the reverse of this
   * method's parameter order, so keep that order in mind if either list changes.
   */
  @Provides
  @Singleton
  public final SupplierRepository provideSupplierRepository(ApiService deliverooAPI, MailService twilioApi, LocationDao locationDao, ItemCategoryDao categoryDao, SupplierCategoryDao supplierCategoryDao) {
    return new SupplierRepositoryImpl(deliverooAPI, twilioApi, categoryDao, locationDao, supplierCategoryDao);
  }

  @Provides
  @Singleton
  public final UnitDao provideUnitDao(DeliverooDatabase database) {
    return database.getUnitDao();
  }
}
