/*
 * Picks, off the main thread, the cached item categories that correspond to a given list of
 * supplier categories and publishes them as LiveData. loadCategories hands the work to the
 * injected executor. filterCategories then matches each supplier category's name against the
 * labels of item categories in the repository cache and posts the result.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.wellavel.deliveroo.data.model.ItemCategory;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.repository.SupplierRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class ItemCategorySelectionViewModel extends ViewModel {

	private MutableLiveData<List<ItemCategory>> categories;
	private Executor executor;
	private SupplierRepository repository;

	@Inject
	public ItemCategorySelectionViewModel(Executor executor, SupplierRepository repository) {

		this.categories = new MutableLiveData<>();
		this.executor = executor;
		this.repository = repository;
	}

	/**
	 * The output follows the supplier order and takes only the first cached match per supplier.
	 * For example, suppliers [Dairy, Meat] against labels [Meat, Dairy, Meat] yield [Dairy, first
	 * Meat], and a supplier named twice is added twice. A null or empty cache posts nothing, so
	 * observers see no update.
	 */
	private void filterCategories(List<SupplierCategory> supplierCategories) {
		List<ItemCategory> cachedItemCategories = repository.getCachedItemCategories();
		if (cachedItemCategories == null || cachedItemCategories.isEmpty()) {
			return;
		}

		List<ItemCategory> filteredItemCategories = new ArrayList<>();
		for(SupplierCategory supplierCategory : supplierCategories){
		    for (ItemCategory itemCategory : cachedItemCategories){
		        if (Objects.equals(itemCategory.getLabel(), supplierCategory.getName())){
		            filteredItemCategories.add(itemCategory);
		            break;
				}
			}
		}
		// postValue is used because this runs on the executor's thread, not the main thread.
		categories.postValue(filteredItemCategories);
	}

	public LiveData<List<ItemCategory>> getCategories() {
		return categories;
	}

	/**
	 * Null or empty input returns before any work is scheduled, leaving the LiveData unchanged.
	 */
	public void loadCategories(List<SupplierCategory> supplierCategories) {
		if (supplierCategories == null || supplierCategories.isEmpty()){
			return;
		}

		executor.execute(() -> {
			filterCategories(supplierCategories);
		});
	}
}
