/*
 * Holds the link-supplier form state and runs its two network requests. The form fields are
 * LiveData that the fragment reads back through plain getters, while the dialing code and selected
 * locations are plain fields the fragment sets. loadSupplierContact and submitLink each publish a
 * loading Resource, then run the blocking repository call on the injected executor. The wrapped
 * response is posted to contactResult or linkResult, which the fragment observes. Dialing codes
 * and locations come straight from their repositories as LiveData.
 */
package com.wellavel.deliveroo.features.main.suppliers.linksupplier;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.SupplierContact;
import com.wellavel.deliveroo.data.model.requests.RequestLinkSupplier;
import com.wellavel.deliveroo.data.model.responses.BasePostResponse;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.util.StringUtils;
import com.wellavel.deliveroo.util.SupplierUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class LinkSupplierViewModel extends ViewModel {

  /**
   * The last code chosen in the picker or loaded for the contact; null until then.
   */
  private DialingCode dialingCode;
  /**
   * Set from the adapter's selection; hasLocations treats null and empty alike.
   */
  private List<Location> locations;

  public MutableLiveData<String> name = new MutableLiveData<>();
  public MutableLiveData<String> email = new MutableLiveData<>();
  public MutableLiveData<String> phone = new MutableLiveData<>();
  /**
   * Holds the formatted dialing code written by the fragment; getFormattedPhone strips its
   * parentheses.
   */
  public MutableLiveData<String> searchQuery = new MutableLiveData<>();
  public MutableLiveData<Resource<BasePostResponse>> linkResult = new MutableLiveData<>();
  public MutableLiveData<Resource<ResponseBaseModel<SupplierContact>>> contactResult = new MutableLiveData<>();
  private final Executor executor;
  private final SupplierRepository supplierRepository;
  private final ResourceFactory<BasePostResponse> postResource;
  private final AppPreferences preferences;
  private final SelectedLocationPreferences selectedLocationPreferences;
  private DialingCodeRepository dialingCodeRepository;
  private final LocationRepository locationRepository;
  private final ResourceFactory<ResponseBaseModel<SupplierContact>> contactResource;

  @Inject
  public LinkSupplierViewModel(Executor executor, SupplierRepository supplierRepository,
      DialingCodeRepository dialingCodeRepository,
      LocationRepository locationRepository,
      AppPreferences preferences,
      SelectedLocationPreferences selectedLocationPreferences,
      ResourceFactory<BasePostResponse> postResource,
      ResourceFactory<ResponseBaseModel<SupplierContact>> contactResource) {
    this.executor = executor;
    this.supplierRepository = supplierRepository;
    this.dialingCodeRepository = dialingCodeRepository;
    this.preferences = preferences;
    this.selectedLocationPreferences = selectedLocationPreferences;
    this.locationRepository = locationRepository;
    this.postResource = postResource;
    this.contactResource = contactResource;
  }

  /**
   * Runs on the executor thread, so the result goes out with postValue; setValue would throw off
   * the main thread.
   */
  private void fetchContact(String supplierId) {
    contactResult.postValue(contactResource.fromResponse(supplierRepository.getSupplierContact(
        supplierId)));
  }

  private void postLink(String supplierId, RequestLinkSupplier requestLinkSupplier) {
    linkResult.postValue(postResource.fromResponse(supplierRepository.linkSupplier(supplierId, requestLinkSupplier)));
  }

  /**
   * The repository's selected dialing code, used when the contact has none or its code is not
   * found.
   */
  public LiveData<DialingCode> getDefaultDialingCode() {
    return dialingCodeRepository.observeSelectedDialingCode();
  }

  public LiveData<DialingCode> getDialingCodeFor(String countryDialingCode) {
    return dialingCodeRepository.getDialingCode(countryDialingCode);
  }

  public MutableLiveData<Resource<BasePostResponse>> getPostResult() {
    return linkResult;
  }

  public String getEmail() {
    return email.getValue();
  }

  public String getName() {
    return name.getValue();
  }

  public String getPhone() {
    return phone.getValue();
  }

  /**
   * Locations are keyed by the user id stored in preferences.
   */
  public LiveData<List<Location>> getLocationsLiveData() {
    return locationRepository.observeLocations(preferences.getUserId());
  }

  public String getFormattedPhone() {
    return StringUtils.removeParentheses(searchQuery.getValue());
  }

  public DialingCode getDialingCode() {
    return dialingCode;
  }

  public String getSelectedLocationId() {
    return selectedLocationPreferences.getSelectedLocationId();
  }

  public List<Location> filterLocations(Set<String> selected, List<Location> existing) {
    return SupplierUtils.filterLocations(selected, existing);
  }

  /**
   * The loading state is posted rather than set, so this can be called from any thread; the fetch
   * itself runs on the executor.
   */
  public void loadSupplierContact(String supplierId) {
    contactResult.postValue(contactResource.loading());
    executor.execute(() -> fetchContact(supplierId));
  }

  public MutableLiveData<Resource<ResponseBaseModel<SupplierContact>>> getContactResult() {
    return contactResult;
  }

  public boolean hasLocations() {
    return locations != null && !locations.isEmpty();
  }

  /**
   * Unlike loadSupplierContact, the loading state uses setValue, so this must be called on the
   * main thread; the fragment calls it from a click handler.
   */
  public void submitLink(String supplierId, RequestLinkSupplier link) {
    linkResult.setValue(postResource.loading());
    executor.execute(() -> postLink(supplierId, link));
  }

  public void search(String query) {
    searchQuery.setValue(query);
  }

  public void setDialingCode(DialingCode dialingCode) {
    this.dialingCode = dialingCode;
  }

  public void setLocations(List<Location> locations) {
    this.locations = locations;
  }

  /**
   * postValue delivers the values later on the main thread, so getName, getEmail and getPhone
   * still return the old values right after this call.
   */
  public void setContact(SupplierContact contact) {
    this.name.postValue(contact.getContactName());
    this.email.postValue(contact.getEmail());
    this.phone.postValue(contact.getPhone());
  }
}
