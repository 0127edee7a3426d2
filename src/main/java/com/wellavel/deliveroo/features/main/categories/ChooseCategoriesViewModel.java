/*
 * Loads the cached supplier categories off the caller's thread and publishes them through
 * LiveData. fetchCategories hands loadCategories to the injected executor. postValue then delivers
 * the list on the main thread to observers of getCategories.
 */
package com.wellavel.deliveroo.features.main.categories;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.repository.SupplierRepository;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class ChooseCategoriesViewModel extends ViewModel {

  private MutableLiveData<List<SupplierCategory>> categoriesLiveData = new MutableLiveData<>();

  private Executor executor;
  private SupplierRepository repository;

  @Inject
  public ChooseCategoriesViewModel(SupplierRepository repository, Executor executor) {
    this.executor = executor;
    this.repository = repository;
  }

  /**
   * postValue is used because this runs on the executor's thread. If several posts land before the
   * main thread handles them, observers see only the last one.
   */
  private void loadCategories() {
    categoriesLiveData.postValue(repository.getCachedSupplierCategories());
  }

  public void fetchCategories() {
    executor.execute(this::loadCategories);
  }

  /**
   * Returns the mutable holder itself, so callers can also set values on it.
   */
  public MutableLiveData<List<SupplierCategory>> getCategories() {
    return categoriesLiveData;
  }
}
