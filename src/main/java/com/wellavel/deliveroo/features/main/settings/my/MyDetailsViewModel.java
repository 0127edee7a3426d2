/*
 * Holds the state of the details form. The public LiveData fields carry the form values, setUser
 * copies a loaded user into them, and the getEntered methods read them back for saving. A loading
 * flag drives saveEnabled, which is its negation, and saveUser sets loading before passing the
 * user to the repository. The location, user and dialing code streams come straight from the
 * injected repositories, with locations keyed by the session's user ID.
 */
package com.wellavel.deliveroo.features.main.settings.my;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.repository.LocationRepository;
import com.wellavel.deliveroo.repository.UserRepository;
import com.wellavel.deliveroo.util.StringUtils;

import java.util.List;

import javax.inject.Inject;

public class MyDetailsViewModel extends ViewModel {

    private DialingCodeRepository dialingCodeRepository;
    private LocationRepository locationRepository;
    private UserRepository userRepository;
    private AppPreferences session;
    /**
     * Null until setUser is called; the fragment uses it as the base when merging edits.
     */
    private User user;

    /**
     * Public so the data-bound layout given this model can read and write them; the fragment reads
     * them back through the getEntered methods.
     */
    public MutableLiveData<String> firstName = new MutableLiveData<>();
    public MutableLiveData<String> lastName = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public MutableLiveData<String> phoneCode = new MutableLiveData<>();
    /**
     * Set once in the constructor as the negation of loading.
     */
    public LiveData<Boolean> saveEnabled;

    /**
     * Written only with postValue, so a new value reaches observers after a hop to the main
     * thread, not immediately.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Starts as an empty DialingCode so getSelectedDialingCode has an object before any code is
     * loaded; the fragment later replaces it or changes its dial.
     */
    private DialingCode selectedDialingCode = new DialingCode();

    @Inject
    public MyDetailsViewModel(LocationRepository locationRepository, UserRepository userRepository, DialingCodeRepository dialingCodeRepository, AppPreferences session) {
        this.locationRepository = locationRepository;
        this.userRepository = userRepository;
        this.dialingCodeRepository = dialingCodeRepository;
        this.session = session;

        // Transformations.map computes only while saveEnabled is observed, so its getValue stays
        // null until then.
        this.saveEnabled = Transformations.map(loading, isLoading -> !isLoading);

        // Posts false, so saveEnabled becomes true once it is observed.
        setLoading(false);
    }

    /**
     * Each call asks the repository for a new stream keyed by the current session's user ID.
     */
    public LiveData<List<Location>> getLocations() {
        return locationRepository.observeLocations(session.getUserId());
    }

    public LiveData<Resource<User>> loadUser() {
        return userRepository.getUser(true);
    }

    public LiveData<DialingCode> observeDialingCode() {
        return dialingCodeRepository.observeSelectedDialingCode();
    }

    public String getEnteredEmail() {
        return email.getValue();
    }

    /**
     * Returns false both while saveEnabled has no value yet and while loading.
     */
    public boolean canSave() {
        return saveEnabled.getValue() != null && saveEnabled.getValue();
    }

    public LiveData<Boolean> getSaveEnabled() {
        return saveEnabled;
    }

    public String getEnteredFirstName() {
        return firstName.getValue();
    }

    public String getEnteredLastName() {
        return lastName.getValue();
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public String getEnteredPhoneNumber() {
        return phoneNumber.getValue();
    }

    /**
     * The displayed code text goes through removeParentheses before the fragment joins it to the
     * phone number.
     */
    public String getEnteredPhoneCode() {
        return StringUtils.removeParentheses(phoneCode.getValue());
    }

    public DialingCode getSelectedDialingCode() {
        return selectedDialingCode;
    }

    public User getUser() {
        return user;
    }

    public void setEmail(String email) {
        this.email.setValue(email);
    }

    public void setFirstName(String firstName) {
        this.firstName.setValue(firstName);
    }

    public void setLastName(String lastName) {
        this.lastName.setValue(lastName);
    }

    public void setLoading(boolean value) {
        loading.postValue(value);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber.setValue(phoneNumber);
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode.setValue(phoneCode);
    }

    public void setSelectedDialingCode(DialingCode selectedDialingCode) {
        this.selectedDialingCode = selectedDialingCode;
    }

    /**
     * A null user clears the stored user but leaves the form fields as they are.
     */
    public void setUser(User user) {
        this.user = user;

        if (user != null) {
            setFirstName(user.getFirstName());
            setLastName(user.getLastName());
            setEmail(user.getEmail());
            setPhoneNumber(user.getPhone());
        }
    }

    /**
     * Sets loading and marks profileComplete on the given object before the repository update, so
     * the caller's own instance is changed.
     */
    public LiveData<Resource<User>> saveUser(User user) {
        setLoading(true);
        user.setProfileComplete(true);
        return userRepository.updateUser(user, true);
    }
}
