/*
 * Holds the state of a form for one supplier item (name, supplier code, category and units) and
 * saves it through the repository on a background executor. Name, supplier code and the display
 * texts live in MutableLiveData fields so a bound view can read and write them. Category, units,
 * supplier and the loaded item are plain fields. setItem fills the form from an existing item.
 * saveItemAsync posts a loading resource, then saveItem either updates the loaded item or creates
 * a new one from the form, and posts the outcome to result. Without an earlier setSupplier, saves
 * send an empty supplier id.
 */
package com.wellavel.deliveroo.features.main.suppliers.items.details;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.data.model.ItemCategory;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.RequestSupplierItem;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.Unit;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.util.collection.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class ManageSupplierItemViewModel extends ViewModel {

    private final SupplierRepository repository;

    /**
     * The supplier whose id is sent with every save and whose category list getCategories copies.
     */
    private LocationSupplier locationSupplier;
    public final MutableLiveData<String> categoryName = new MutableLiveData<>();
    public final MutableLiveData<String> itemName = new MutableLiveData<>();
    /**
     * Comma-joined unit names; only setUnitsText and setUnits with a non-null list change it.
     */
    public final MutableLiveData<String> unitsText = new MutableLiveData<>();
    public final MutableLiveData<String> supplierCode = new MutableLiveData<>();
    private List<Unit> units;
    private SupplierItem supplierItem;
    private ItemCategory itemCategory;
    /**
     * Gets the loading state synchronously from saveItemAsync, then the final resource from the
     * executor thread.
     */
    public final MutableLiveData<Resource<SupplierItem>> result = new MutableLiveData<>();
    public final ResourceFactory<SupplierItem> resourceFactory;
    private final Executor executor;
    private final AnalyticsService analyticsService;
    /**
     * Only stored and read through setPending and isPending; nothing in this class acts on it.
     */
    private boolean pending = false;
    /**
     * Sent only with create requests built by buildRequestItem; the update path does not include
     * it.
     */
    private String locationId = "";


    @Inject
    public ManageSupplierItemViewModel(Executor executor, SupplierRepository repository, AnalyticsService analyticsService, ResourceFactory<SupplierItem> resourceFactory) {
        this.repository = repository;
        this.executor = executor;
        this.resourceFactory = resourceFactory;
        this.analyticsService = analyticsService;
    }

    /**
     * The separator starts empty and becomes ", " after the first name, so there is no leading
     * comma: units named "kg" and "box" give "kg, box". A null or empty list gives "".
     */
    private String joinUnits(List<Unit> units) {
        if(units == null || units.isEmpty()) return "";
        StringBuilder textUnits = new StringBuilder();
        String space = "";
        for (Unit unit : units) {
            textUnits.append(space).append(unit.getName());
            space = ", ";
        }

        return textUnits.toString();
    }

    /**
     * Runs on the executor thread, so it publishes with postValue. The supplier id falls back to
     * "" when no supplier, or no inner supplier, is set.
     */
    private void saveItem(SupplierItem item) {
        String supplierId = "";
        if(getSupplier() != null && getSupplier().getSupplier() != null) {
            supplierId = getSupplier().getSupplier().getId();
        }

        ApiResponse<SupplierItem> response;
        // Updates only when an item was loaded and has a non-empty id; a new form or a loaded item
        // without an id goes to create.
        if(supplierItem != null && !TextUtils.isEmpty(supplierItem.getId())) {
            // The loaded item and the passed item are combined, and the merged copy is what the
            // repository receives.
            SupplierItem mergedItem = CollectionUtils.mergeSupplierItems(this.supplierItem, item);
            response = repository.updateSupplierItem(supplierId, this.supplierItem.getId(), mergedItem);

        } else {
            // The create request is built from the current form values and the location id, not
            // from the item argument.
            response = repository.createSupplierItem(supplierId, buildRequestItem());
        }

        result.postValue(resourceFactory.fromResponse(response));
    }

    /**
     * Reads the current form state; name and supplier code are whatever the LiveData fields hold,
     * which is null if they were never set.
     */
    public RequestSupplierItem buildRequestItem() {
        String name = getItemName();
        ItemCategory category = getCategory();
        List<Unit> units = getUnits();
        String supplierCode = getSupplierCode();

        RequestSupplierItem item = new RequestSupplierItem();
        item.setName(name);
        item.setCategory(category);
        item.setUnits(units);
        item.setSupplierCode(supplierCode);
        item.setLocationId(locationId);

        return item;
    }

    /**
     * Same form fields as buildRequestItem but with no id and no location id.
     */
    public SupplierItem buildSupplierItem() {
        String name = getItemName();
        ItemCategory category = getCategory();
        List<Unit> units = getUnits();
        String supplierCode = getSupplierCode();

        SupplierItem item = new SupplierItem();
        item.setName(name);
        item.setCategory(category);
        item.setUnits(units);
        item.setSupplierCode(supplierCode);

        return item;
    }

    /**
     * setValue must run on the main thread, so this must be called from it. Loading is set before
     * the work is queued, so observers see loading before the result.
     */
    public void saveItemAsync(SupplierItem item) {
        result.setValue(resourceFactory.loading());
        executor.execute(() -> saveItem(item));
    }

    public ItemCategory getCategory() {
        return itemCategory;
    }

    public String getSupplierCode() {
        return supplierCode.getValue();
    }

    public String getItemName() {
        return itemName.getValue();
    }

    public LocationSupplier getSupplier() {
        return locationSupplier;
    }

    /**
     * Returns a new ArrayList copy, so callers can change it without touching the supplier's own
     * list; null when no supplier or inner supplier is set.
     */
    public List<SupplierCategory> getCategories() {
        return locationSupplier != null && locationSupplier.getSupplier() != null ? new ArrayList<>(locationSupplier.getSupplier().getCategories()) : null;
    }

    public SupplierItem getItem() {
        return supplierItem;
    }

    public MutableLiveData<Resource<SupplierItem>> getResult() {
        return result;
    }

    public List<Unit> getUnits() {
        return units;
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * True for any loaded item, even one without an id, which saveItem would still create rather
     * than update.
     */
    public boolean hasItem() {
        return supplierItem != null;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName.setValue(categoryName);
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * A null category clears the field but leaves categoryName at its last value.
     */
    public void setCategory(ItemCategory category) {
        this.itemCategory = category;
        if(itemCategory != null) setCategoryName(category.getLabel());
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode.setValue(supplierCode);
    }

    public void setItemName(String itemName) {
        this.itemName.setValue(itemName);
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setSupplier(LocationSupplier locationSupplier) {
        this.locationSupplier = locationSupplier;
        if(locationSupplier != null && locationSupplier.getSupplier() != null) {
            locationSupplier.getSupplier().getId();
        }
    }

    /**
     * Passing null clears the name and supplier code. Category name and units text keep their last
     * values, because setCategory and setUnits only update them for non-null input.
     */
    public void setItem(SupplierItem supplierItem) {
        this.supplierItem = supplierItem;
        setCategory(supplierItem == null ? null : supplierItem.getCategory());
        setItemName(supplierItem == null ? null : supplierItem.getLabel());
        setUnits(supplierItem == null ? null : supplierItem.getUnits());
        setSupplierCode(supplierItem == null ? null : supplierItem.getSupplierCode());
    }

    public void setUnitsText(String unitsText) {
        this.unitsText.setValue(unitsText);
    }

    public void setUnits(List<Unit> units) {
        this.units = units;
        if(units != null) setUnitsText(joinUnits(units));
    }

    /**
     * Only reports the item-created event to analytics with the given order id; it starts no
     * screen.
     */
    public void navigateTo(Context context, String orderId) {
        analyticsService.trackSupplierItemCreated(context, orderId);
    }
}
