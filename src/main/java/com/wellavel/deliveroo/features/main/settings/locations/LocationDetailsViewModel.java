/*
 * Holds the location form's state: public LiveData fields for data binding, the picked address,
 * the chosen dialing code and the location loaded for editing. buildLocation turns the fields into
 * a Location, and saveLocation picks update or create from the loaded location's id. It also
 * exposes the dialing-code lookups, the user refetch and an analytics call. notLoading is derived
 * from loading, and every network-facing method sets loading first.
 */
package com.wellavel.deliveroo.features.main.settings.locations;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Address;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.network.AnalyticsService;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.UserRepository;
import com.wellavel.deliveroo.util.StringUtils;

import javax.inject.Inject;

public class LocationDetailsViewModel extends ViewModel {
  private final LocationRepository locationRepository;
  private final UserRepository userRepository;
  private final DialingCodeRepository dialingCodeRepository;
  private final AnalyticsService analyticsService;

  /**
   * The location loaded for editing, or null when adding; only its id decides between update and
   * create.
   */
  private Location location;

  private Address address;
  /**
   * Public so the layout can bind to them. The getters return their current value, which is null
   * until set.
   */
  public MutableLiveData<String> name = new MutableLiveData<>();
  public MutableLiveData<String> email = new MutableLiveData<>();
  public MutableLiveData<String> phone = new MutableLiveData<>();
  public MutableLiveData<String> formattedPhone = new MutableLiveData<>();
  public MutableLiveData<String> addressLabel = new MutableLiveData<>();
  public LiveData<Boolean> notLoading;
  private MutableLiveData<Boolean> loading = new MutableLiveData<>();

  /**
   * Starts as a new, empty DialingCode, so getDialingCode().getDial() can be called before any
   * code is chosen.
   */
  private DialingCode dialingCode = new DialingCode();

  @Inject
  public LocationDetailsViewModel(LocationRepository locationRepository, UserRepository userRepository, DialingCodeRepository dialingCodeRepository, AnalyticsService analyticsService) {
    this.locationRepository = locationRepository;
    this.userRepository = userRepository;
    this.dialingCodeRepository = dialingCodeRepository;
    this.analyticsService = analyticsService;
    // notLoading emits the inverse of loading. Because setLoading posts its value, notLoading
    // becomes true only after that post is delivered.
    this.notLoading = Transformations.map(loading, isLoading -> !isLoading);
    setLoading(false);
  }

  /**
   * The id is always cleared. Email is set only when non-empty, and the dialing code is attached
   * only together with a non-empty phone. Example: name "A", empty email and phone "123" give a
   * location with name, address, phone "123" and the current dial, and no email.
   */
  public Location buildLocation() {
    Location location = new Location();
    location.setId(null);
    String locationName = getName();
    String locationEmail = getEmail();
    String locationPhone = getPhone();
    Address locationAddress = getAddress();
    location.setName(locationName);
    location.setAddress(locationAddress);
    if (!TextUtils.isEmpty(locationEmail)) {
      location.setEmail(locationEmail);
    }
    if (!TextUtils.isEmpty(locationPhone)) {
      location.setPhone(locationPhone);
      location.setCountryDialingCode(getDialingCode().getDial());
    }
    return location;
  }

  /**
   * The branch uses the loaded location's id, not mergedLocation's. A null location or an empty id
   * leads to create.
   */
  public LiveData<Resource<Location>> saveLocation(Location mergedLocation) {
    setLoading(true);
    if (location != null && !TextUtils.isEmpty(location.getId())) {
      return locationRepository.updateLocation(location.getId(), mergedLocation);
    }
    else {
      return locationRepository.createLocation(mergedLocation);
    }
  }

  public Address getAddress() {
    return address;
  }

  public LiveData<DialingCode> getDialingCodes() {
    // Returns the repository's stream of the selected dialing code, not a list.
    return dialingCodeRepository.observeSelectedDialingCode();
  }

  public LiveData<DialingCode> searchDialingCodes(final String countryCode) {
    return dialingCodeRepository.getDialingCode(countryCode);
  }

  public String getEmail() {
    return email.getValue();
  }

  public LiveData<Boolean> isLoading() {
    return loading;
  }

  public Location getLocation() {
    return location;
  }

  public String getName() {
    return name.getValue();
  }

  public String getPhone() {
    return phone.getValue();
  }

  public String getFormattedPhone() {
    return StringUtils.removeParentheses(formattedPhone.getValue());
  }

  public DialingCode getDialingCode() {
    return dialingCode;
  }

  /**
   * The caller must pass a non-null address, since its formatted text is read at once to fill
   * addressLabel.
   */
  public void setAddress(Address address) {
    this.address = address;
    setAddressLabel(address.getFormattedAddress());
  }

  public void setAddressLabel(String addressLabel) {
    this.addressLabel.setValue(addressLabel);
  }

  public void setEmail(String email) {
    this.email.setValue(email);
  }

  /**
   * postValue can be called from any thread; observers get the value later on the main thread, and
   * only the latest pending value is delivered.
   */
  public void setLoading(boolean loading) {
    this.loading.postValue(loading);
  }

  /**
   * A null location only clears the field, leaving the form values untouched. formattedPhone is
   * seeded with the raw stored dialing code, which the fragment's lookup may later replace with
   * the formatted prefix.
   */
  public void setLocation(Location location) {
    this.location = location;
    if (location == null) {
      return;
    }
    setName(location.getName());
    setEmail(location.getEmail());
    setFormattedPhone(location.getCountryDialingCode());
    setPhone(location.getPhone());
    setAddress(location.getAddress());
  }

  public void setName(String name) {
    this.name.setValue(name);
  }

  public void setPhone(String phone) {
    this.phone.setValue(phone);
  }

  public void setFormattedPhone(String formattedPhone) {
    this.formattedPhone.setValue(formattedPhone);
  }

  public void setDialingCode(DialingCode dialingCode) {
    this.dialingCode = dialingCode;
  }

  /**
   * Turns loading on before the request; the fragment clears it only on failure.
   */
  public LiveData<Resource<User>> fetchUser() {
    setLoading(true);
    return userRepository.getUser(false);
  }

  /**
   * Only forwards the name to analytics; nothing is stored here.
   */
  public void saveLocationPreference(Context context, String locationName) {
    analyticsService.trackLocationCreated(context, locationName);
  }
}
