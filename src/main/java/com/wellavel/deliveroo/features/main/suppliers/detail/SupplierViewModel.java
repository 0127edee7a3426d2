/*
 * Keeps the supplier for a detail screen in a MutableLiveData and derives two LiveData values from
 * it: addressText, which holds the supplier's category labels joined by SupplierUtils, and
 * hasPhone, which is true when the supplier's overview text is non-empty. Both mappings are bound
 * once in the constructor, so they follow every later value set on the supplier field. loadItems
 * takes the current supplier's id, posts a loading resource, then fetches one page on the injected
 * executor and posts the wrapped response to the event that getItems exposes.
 */
package com.wellavel.deliveroo.features.main.suppliers.detail;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.Supplier;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.responses.ResponseSupplierItemModel;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;
import com.wellavel.deliveroo.util.SupplierUtils;

import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * View model for the supplier detail screen. It keeps the selected supplier, exposes two values
 * derived from it and loads the supplier's items a page at a time.
 */
public class SupplierViewModel extends ViewModel {
	/**
	 * Public and mutable so callers can push the supplier; the derived values and loadItems both
	 * read its current value.
	 */
	public MutableLiveData<Supplier> supplier;
	private final SupplierRepository supplierRepository;
	public LiveData<Boolean> hasPhone;
	public LiveData<String> addressText;
	private final Executor executor;
	private final SingleLiveEvent<Resource<ResponseSupplierItemModel<SupplierItem>>> items;
	private final ResourceFactory<ResponseSupplierItemModel<SupplierItem>> supplierItemRepository;

	@Inject
	public SupplierViewModel(final Executor executor, final SupplierRepository supplierRepository, final ResourceFactory<ResponseSupplierItemModel<SupplierItem>> supplierItemRepository) {
		this.supplier = new MutableLiveData<>();
		this.items = new SingleLiveEvent<>();
		this.supplierRepository = supplierRepository;
		this.executor = executor;
		this.supplierItemRepository = supplierItemRepository;
		// Runs after supplier is assigned because the mappings bind to that LiveData object;
		// assigning a new LiveData to supplier later would leave them tracking the old one.
		this.bindTransformations();
	}

	private void bindTransformations() {
		// The text comes from the supplier's categories, not from an address, and a null supplier
		// yields an empty string.
		this.addressText = Transformations.map(this.supplier, current -> {
			if (current == null) {
				return "";
			}
			current.getSupplier();
			return SupplierUtils.joinCategoryLabels(current.getCategories());
		});
		// TextUtils.isEmpty treats null and "" alike, so a missing or empty overview both give
		// false.
		this.hasPhone = Transformations.map(this.supplier, current -> !TextUtils.isEmpty(current.getOverview()));
	}

	/**
	 * Loads one page of the supplier's items, with no search query, as the item search does.
	 */
	public void loadItems(final int page) {
		// Read on the calling thread before the background work starts, so the page belongs to the
		// supplier current at call time; a supplier must already be set here.
		final String supplierId = supplier.getValue().getId();
		// Posted first so observers see a loading state before the result; postValue lets this run
		// from any thread.
		items.postValue(supplierItemRepository.loading());
		// Runs on the executor, and fromResponse wraps the repository's answer into a resource
		// that replaces the loading value.
		executor.execute(() -> items.postValue(supplierItemRepository.fromResponse(
				supplierRepository.getSupplierItems(supplierId, null, page, null, null))));
	}

	public LiveData<Resource<ResponseSupplierItemModel<SupplierItem>>> getItems() {
		return items;
	}
}
