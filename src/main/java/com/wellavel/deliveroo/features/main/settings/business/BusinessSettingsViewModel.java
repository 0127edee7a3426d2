/*
 * Holds the business form's state. Name, email, tax id, phone number and address line are public
 * MutableLiveData for the layout, while the picked Address and DialingCode are plain fields.
 * Reading the current company, reading the selected dialing code and saving are all passed to the
 * repositories. A loading flag drives valid, which is simply its negation, so the form counts as
 * valid exactly when no save is in progress.
 */
package com.wellavel.deliveroo.features.main.settings.business;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Address;
import com.wellavel.deliveroo.data.model.Company;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.repository.CompanyRepository;
import com.wellavel.deliveroo.repository.DialingCodeRepository;
import com.wellavel.deliveroo.util.StringUtils;

import javax.inject.Inject;

public class BusinessSettingsViewModel extends ViewModel {
    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> taxId = new MutableLiveData<>();
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public MutableLiveData<String> addressLine = new MutableLiveData<>();

    /**
     * Derived in the constructor from loading alone. It does not check any field values.
     */
    public LiveData<Boolean> valid;
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private Address address;

    private CompanyRepository companyRepository;
    private DialingCodeRepository dialingCodeRepository;
    private DialingCode dialingCode = new DialingCode();

    @Inject
    public BusinessSettingsViewModel(CompanyRepository companyRepository, DialingCodeRepository dialingCodeRepository) {
        this.companyRepository = companyRepository;
        this.dialingCodeRepository = dialingCodeRepository;
        // Transformations.map only computes while valid has an active observer. When no value has
        // been produced, isValid falls back to false.
        this.valid = Transformations.map(loading, input -> !input);
        // Uses postValue, so the initial false is delivered later on the main thread. Until then,
        // loading and valid hold null.
        setLoading(false);
    }

    public String getName() {
        return name.getValue();
    }

    public void setName(String val) {
        name.setValue(val);
    }

    public String getEmail() {
        return email.getValue();
    }

    public void setEmail(String val) {
        email.setValue(val);
    }

    public LiveData<DialingCode> getDialingCodes() {
        return  dialingCodeRepository.observeSelectedDialingCode();
    }

    public boolean isValid() {
        // Null counts as invalid. For example, before the first loading value is delivered, valid
        // is null and this returns false.
        return valid.getValue() != null && valid.getValue();
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void setLoading(boolean isLoading) {
        // postValue allows calls from any thread. If two calls come before delivery, only the last
        // value is kept.
        loading.postValue(isLoading);
    }

    public String getTaxId() { return taxId.getValue(); }

    public void setTaxId(String taxId) {
        // Only fills a tax id that is null or blank, so once it is set, later calls leave the
        // entry alone. For example, with "GB123" stored, setTaxId("X") keeps "GB123"; with "  "
        // stored, it sets "X".
        if (StringUtils.isNullOrBlank(this.taxId.getValue())) {
            this.taxId.setValue(taxId);
        }
    }

    public String getPhoneNumber() {
        // Returns the stored phone number passed through StringUtils.removeParentheses. The
        // LiveData itself keeps the unmodified text.
        return StringUtils.removeParentheses(phoneNumber.getValue());
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber.setValue(phoneNumber);
    }

    public DialingCode getDialingCode() {
        return dialingCode;
    }

    public void setDialingCode(DialingCode dialingCode) {
        // A plain field, not LiveData, so changing it notifies nothing. Callers update the phone
        // number text themselves.
        this.dialingCode = dialingCode;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
        // Keeps addressLine in step with address: a null address clears the line, and otherwise
        // the address's multi-line form is shown.
        setAddressLine(address != null ? address.formatMultiLine() : null);
    }

    public void setAddressLine(String address) { this.addressLine.setValue(address); }

    public LiveData<Company> getCompany() {
        return companyRepository.observeCurrentCompany();
    }

    public LiveData<Resource<Company>> saveCompany(String id, Company company) {
        // Loading is set before the request is issued. Clearing it is left to whoever observes the
        // returned result.
        setLoading(true);
        return companyRepository.updateCompany(id, company);
    }

}
