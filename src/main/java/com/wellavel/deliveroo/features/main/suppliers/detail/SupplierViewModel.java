package com.wellavel.deliveroo.features.main.suppliers.detail;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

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
 * View model for the supplier detail screen. It keeps the selected supplier and exposes two values
 * derived from it.
 */
public class SupplierViewModel extends ViewModel {
	public MutableLiveData<Supplier> supplier;
	private final SupplierRepository supplierRepository;
	public LiveData<Boolean> hasPhone;
	public LiveData<String> addressText;
	private final Executor executor;

	@Inject
	public SupplierViewModel(final Executor executor, final SupplierRepository supplierRepository, final ResourceFactory<ResponseSupplierItemModel<SupplierItem>> supplierItemRepository) {
		this.supplier = new MutableLiveData<>();
		new SingleLiveEvent<>();
		this.supplierRepository = supplierRepository;
		this.executor = executor;
		this.bindTransformations();
	}

	private void bindTransformations() {
		// When no supplier is set this yields an empty string, otherwise the joined category
		// labels.
		this.addressText = Transformations.map(this.supplier, current -> {
			if (current == null) {
				return "";
			}
			current.getSupplier();
			return SupplierUtils.joinCategoryLabels(current.getCategories());
		});
		// This lambda reads current without a null check, unlike the one for addressText above.
		this.hasPhone = Transformations.map(this.supplier, current -> !TextUtils.isEmpty(current.getOverview()));
	}
}
