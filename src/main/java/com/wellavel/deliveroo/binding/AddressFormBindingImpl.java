/*
 * Keeps the address text fields and an Address in two-way sync. The constructor maps the inflated
 * layout into a 21-slot array, wires the six included separator bindings, and calls invalidateAll
 * to schedule the first pass. setAddress, invalidateAll and the child-change callbacks record
 * changes as bits in mDirtyFlags. executeBindings later takes and clears those bits, pushes the
 * address fields into the edit texts, attaches the text watchers on a full pass, and then runs
 * each child binding. In the other direction, the five inverse listeners copy each field's text
 * back into the same Address.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.data.model.Address;

public class AddressFormBindingImpl extends AddressFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The container view in slot 1 includes the separator layout six times; the included
        // bindings are stored in slots 7 through 12 of the array, in that order.
        sIncludes.setIncludes(1,
            new String[] {"view_list_separator", "view_list_separator", "view_list_separator",
                "view_list_separator", "view_list_separator", "view_list_separator"},
            new int[] {7, 8, 9, 10, 11, 12},
            new int[] {R.layout.view_list_separator,
                R.layout.view_list_separator,
                R.layout.view_list_separator,
                R.layout.view_list_separator,
                R.layout.view_list_separator,
                R.layout.view_list_separator});
        // Views found by resource id go to slots 13 to 20; with slots 0 to 12 this accounts for
        // all 21 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout_status, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.text_input_address1, 15);
        sViewsWithIds.put(R.id.text_input_address2, 16);
        sViewsWithIds.put(R.id.text_input_city, 17);
        sViewsWithIds.put(R.id.text_input_postcode, 18);
        sViewsWithIds.put(R.id.text_input_country, 19);
        sViewsWithIds.put(R.id.button_create_address, 20);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the first included separator (slot 7), kept private rather than exposed like the
     * other five.
     */
    private final DividerBinding mboundView10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener address1Listener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextAddress1);
                // localize variables for thread safety
                // address
                Address address = mAddress;
                // address != null
                boolean addressJavaLangObjectNull = false;

                // With no address bound, the typed text is dropped, so edits made before
                // setAddress are not stored anywhere.
                addressJavaLangObjectNull = (address) != (null);
                if (addressJavaLangObjectNull) {
                    address.setAddress1(((java.lang.String) (callbackArg_0)));
                }
            }
        };
    /**
     * Same pattern as address1Listener, for the second address line.
     */
    private androidx.databinding.InverseBindingListener address2Listener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextAddress2);
                // localize variables for thread safety
                // address
                Address address = mAddress;
                // address != null
                boolean addressJavaLangObjectNull = false;

                addressJavaLangObjectNull = (address) != (null);
                if (addressJavaLangObjectNull) {
                    address.setAddress2(((java.lang.String) (callbackArg_0)));
                }
            }
        };
    /**
     * Same pattern, for the city field.
     */
    private androidx.databinding.InverseBindingListener cityListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCity);
                // localize variables for thread safety
                // address
                Address address = mAddress;
                // address != null
                boolean addressJavaLangObjectNull = false;

                addressJavaLangObjectNull = (address) != (null);
                if (addressJavaLangObjectNull) {
                    address.setCity(((java.lang.String) (callbackArg_0)));
                }
            }
        };
    /**
     * Same pattern for the postcode field, writing through setPostCode.
     */
    private androidx.databinding.InverseBindingListener postcodeListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPostcode);
                // localize variables for thread safety
                // address
                Address address = mAddress;
                // address != null
                boolean addressJavaLangObjectNull = false;

                addressJavaLangObjectNull = (address) != (null);
                if (addressJavaLangObjectNull) {
                    address.setPostCode(((java.lang.String) (callbackArg_0)));
                }
            }
        };
    /**
     * Same pattern, for the country field.
     */
    private androidx.databinding.InverseBindingListener countryListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCountry);
                // localize variables for thread safety
                // address
                Address address = mAddress;
                // address != null
                boolean addressJavaLangObjectNull = false;

                addressJavaLangObjectNull = (address) != (null);
                if (addressJavaLangObjectNull) {
                    address.setCountry(((java.lang.String) (callbackArg_0)));
                }
            }
        };

    /**
     * Public entry point: mapBindings walks the root view and fills a 21-element array using the
     * include and id tables, and the private constructor then unpacks that array.
     */
    public AddressFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AddressFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves one observed slot per separator handled in
        // onFieldChange. The casts pick array slots in the order of the parent constructor's
        // parameters, so, for example, slot 6 is the postcode field and slot 5 the country field.
        super(bindingComponent, root, 5
            , (DividerBinding) bindings[8]
            , (DividerBinding) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (DividerBinding) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (DividerBinding) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (DividerBinding) bindings[12]
            );
        // Clears the binding tags these views carried in the layout, now that mapBindings has used
        // them to fill the array.
        this.editTextAddress1.setTag(null);
        this.editTextAddress2.setTag(null);
        this.editTextCity.setTag(null);
        this.editTextPostcode.setTag(null);
        this.editTextCountry.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (DividerBinding) bindings[7];
        // Registers each included binding as contained in this one; the same six children are
        // invalidated, checked and executed in the methods below.
        setContainedBinding(this.mboundView10);
        setContainedBinding(this.separatorFour);
        setContainedBinding(this.separatorFive);
        setContainedBinding(this.separatorOne);
        setContainedBinding(this.separatorThree);
        setContainedBinding(this.separatorTwo);
        setRootTag(root);
        // Schedules the first binding pass, which sets the field texts and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 alone marks a full refresh and passes both
                // masks tested in executeBindings, so pending bits 0x1 to 0x20 need not be kept.
                mDirtyFlags = 0x40L;
        }
        // Each child binding is invalidated as well, before one rebind is requested for this
        // binding.
        this.mboundView10.invalidateAll();
        this.separatorFour.invalidateAll();
        this.separatorFive.invalidateAll();
        this.separatorOne.invalidateAll();
        this.separatorThree.invalidateAll();
        this.separatorTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or any of the six children
            // has its own, returning at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (separatorFour.hasPendingBindings()) {
            return true;
        }
        if (separatorFive.hasPendingBindings()) {
            return true;
        }
        if (separatorOne.hasPendingBindings()) {
            return true;
        }
        if (separatorThree.hasPendingBindings()) {
            return true;
        }
        if (separatorTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches local field ids 0 to 4 to handlers that each set the bit the flag mapping
        // lists for one separator; any other id returns false, so no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChildOneChanged((DividerBinding) object, fieldId);
            case 1 :
                return onChildTwoChanged((DividerBinding) object, fieldId);
            case 2 :
                return onChildThreeChanged((DividerBinding) object, fieldId);
            case 3 :
                return onChildFourChanged((DividerBinding) object, fieldId);
            case 4 :
                return onChildFiveChanged((DividerBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole child binding changed
    private boolean onChildOneChanged(DividerBinding ChildView, int fieldId) {
        // Only fieldId 0 counts: it sets the child's bit and returns true, so ViewDataBinding
        // schedules a rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildTwoChanged(DividerBinding ChildView, int fieldId) {
        // Same as onChildOneChanged with bit 0x2; the next three handlers use 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildThreeChanged(DividerBinding ChildView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildFourChanged(DividerBinding ChildView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildFiveChanged(DividerBinding ChildView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAddress(Address Address) {
        // The field is written before the dirty bit so the rebind requested below reads the new
        // address. Passing null empties all five fields on that pass.
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property listeners, then requests the rebind that will run executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change arriving during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // address
        Address address = mAddress;
        // address.getCountry()
        java.lang.String addressCountry = null;
        // address.getAddress2()
        java.lang.String addressAddress2 = null;
        // address.getCity()
        java.lang.String addressCity = null;
        // address.getPostCode()
        java.lang.String addressPostCode = null;
        // address.getAddress1()
        java.lang.String addressAddress1 = null;

        // Mask 0x60 is the address bit 0x20 or the full-refresh bit 0x40. After setAddress only
        // 0x20 is set, so the texts are refreshed but the watchers are not reattached. After
        // invalidateAll, 0x40 passes both this test and the watcher test below.
        if ((dirtyFlags & 0x60L) != 0) {
            // A null address leaves all five strings null, so the fields are given null text.
            if (address != null) {
                // read address.getCountry()
                addressCountry = address.getCountry();
                // read address.getAddress2()
                addressAddress2 = address.getAddress2();
                // read address.getCity()
                addressCity = address.getCity();
                // read address.getPostCode()
                addressPostCode = address.getPostCode();
                // read address.getAddress1()
                addressAddress1 = address.getAddress1();
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAddress1, addressAddress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAddress2, addressAddress2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCity, addressCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPostcode, addressPostCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCountry, addressCountry);
        }
        // Watchers are attached only on a full refresh, such as the one the constructor triggers,
        // rather than on every address change.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextAddress1, null, null, null, address1Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextAddress2, null, null, null, address2Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCity, null, null, null, cityListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPostcode, null, null, null, postcodeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCountry, null, null, null, countryListener);
        }
        // Child bindings run after this binding's own views on every pass, whatever bits were set.
        executeBindingsOn(this.mboundView10);
        executeBindingsOn(this.separatorFour);
        executeBindingsOn(this.separatorFive);
        executeBindingsOn(this.separatorOne);
        executeBindingsOn(this.separatorThree);
        executeBindingsOn(this.separatorTwo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): separatorOne
        flag 1 (0x2L): separatorTwo
        flag 2 (0x4L): separatorThree
        flag 3 (0x8L): separatorFour
        flag 4 (0x10L): separatorFive
        flag 5 (0x20L): address
        flag 6 (0x40L): null
    flag mapping end*/
}
