/*
 * Binds the create-supplier form to a CreateLocationSupplierViewModel in both directions. Three
 * text fields show model.name, model.email and model.pendingEmail, and three text watchers write
 * user edits back into those LiveData. setModel stores the model and sets bit 0x20, while
 * invalidateAll, also called at construction, sets 0x40. executeBindings reads only the LiveData
 * whose bits are set, re-registers observers on them and updates the matching fields; only on the
 * 0x40 pass does it attach the watchers and configure the included layouts. Five contained
 * bindings receive the lifecycle owner, invalidation and pending-work checks through this one.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.main.suppliers.create.CreateLocationSupplierViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class CreateSupplierBinding extends SupplierCreateBinding {

    /**
     * Describes the five layouts included under slot 1, placed in slots 5 to 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fixed slots 10 to 23 for views that have an id but no expression.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * The separator includes at slots 5, 7 and 8 are kept only to forward lifecycle, invalidation
     * and execution to them.
     */
    private final DividerBinding mboundView5;
    private final DividerBinding mboundView7;
    private final DividerBinding mboundView8;
    /**
     * Inverse side of nameEditText: copies its current text into model.name and does nothing
     * without a model or when that LiveData is null. The write comes back as a change on local id
     * 0, and setText in executeBindings then finds the same contents and leaves the field alone,
     * so the round trip doesn't loop.
     */
    private InverseBindingListener editTextcompanyNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameEditText);
            CreateLocationSupplierViewModel model = CreateSupplierBinding.this.mModel;

            if ((model != null ? 1 : 0) != 0) {
                MutableLiveData<String> name = model.name;

                if ((name == null ? 0 : 1) != 0) {
                    name.setValue(text);
                }
            }
        }
    };
    /**
     * Inverse side of descriptionEditText: writes into model.email with the same null checks; the
     * change returns through local id 4.
     */
    private InverseBindingListener editTextemailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(descriptionEditText);
            CreateLocationSupplierViewModel model = CreateSupplierBinding.this.mModel;

            if ((model != null ? 1 : 0) != 0) {
                MutableLiveData<String> email = model.email;

                if ((email == null ? 0 : 1) != 0) {
                    email.setValue(text);
                }
            }
        }
    };
    /**
     * Inverse side of priceEditText: writes into model.pendingEmail with the same null checks; the
     * change returns through local id 2.
     */
    private InverseBindingListener addEtPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(priceEditText);
            CreateLocationSupplierViewModel model = CreateSupplierBinding.this.mModel;

            if ((model != null ? 1 : 0) != 0) {
                MutableLiveData<String> pendingEmail = model.pendingEmail;

                if ((pendingEmail == null ? 0 : 1) != 0) {
                    pendingEmail.setValue(text);
                }
            }
        }
    };
    // Bit set of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(24);

        sIncludes = includedLayouts;
        // view_et_deliveroo goes to slot 6 and item_icon_name_switch to slot 9, and the three
        // separators fill slots 5, 7 and 8.
        includedLayouts.setIncludes(1, new String[]{"view_list_separator", "view_et_deliveroo", "view_list_separator", "view_list_separator", "item_icon_name_switch"}, new int[]{5, 6, 7, 8, 9}, new int[]{R.layout.view_list_separator, R.layout.view_et_deliveroo, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.item_icon_name_switch});
        sViewsWithIds = new SparseIntArray();
        CreateSupplierBinding.sViewsWithIds.put(R.id.app_bar_layout_status, 10);
        CreateSupplierBinding.sViewsWithIds.put(R.id.toolbar, 11);
        CreateSupplierBinding.sViewsWithIds.put(R.id.company_name_input_layout, 12);
        CreateSupplierBinding.sViewsWithIds.put(R.id.rvCategories, 13);
        CreateSupplierBinding.sViewsWithIds.put(R.id.email_input_layout, 14);
        CreateSupplierBinding.sViewsWithIds.put(R.id.additional_emails_text, 15);
        CreateSupplierBinding.sViewsWithIds.put(R.id.rvAdditionalEmailAddress, 16);
        CreateSupplierBinding.sViewsWithIds.put(R.id.additional_email_input_layout, 17);
        CreateSupplierBinding.sViewsWithIds.put(R.id.btn_add_email, 18);
        CreateSupplierBinding.sViewsWithIds.put(R.id.tv_header_locations, 19);
        CreateSupplierBinding.sViewsWithIds.put(R.id.location_list_view, 20);
        CreateSupplierBinding.sViewsWithIds.put(R.id.loading_view, 21);
        CreateSupplierBinding.sViewsWithIds.put(R.id.bottom_action_view, 22);
        CreateSupplierBinding.sViewsWithIds.put(R.id.btn_create_supplier, 23);
    }

    public CreateSupplierBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns 24 slots: the outer ConstraintLayout at 0, the form container at 1,
        // the three edit texts at 2 to 4, includes at 5 to 9 and the id-mapped views after them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, CreateSupplierBinding.sIncludes, CreateSupplierBinding.sViewsWithIds));
    }

    private CreateSupplierBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 is the local field count, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, view, 5, (TextInputLayout) bindings[17], (AppCompatTextView) bindings[15], (EditFormBinding) bindings[9], (AppBarLayout) bindings[10], (FrameLayout) bindings[22], (AppCompatImageButton) bindings[18], (MaterialButton) bindings[23], (TextInputEditText) bindings[2], (TextInputLayout) bindings[12], (TextInputEditText) bindings[3], (TextInputLayout) bindings[14], (TextInputEditText) bindings[4], (LoadingView) bindings[21], (RecyclerView) bindings[20], (RecyclerView) bindings[16], (RecyclerView) bindings[13], (SearchInputBinding) bindings[6], (Toolbar) bindings[11], (AppCompatTextView) bindings[19]);
        // Registering an include as contained lets this binding execute and check it.
        this.setContainedBinding(this.loadingInclude);
        this.nameEditText.setTag((Object) null);
        this.descriptionEditText.setTag((Object) null);
        this.priceEditText.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView5 = (DividerBinding) bindings[5];
        this.setContainedBinding(this.mboundView5);
        this.mboundView7 = (DividerBinding) bindings[7];
        this.setContainedBinding(this.mboundView7);
        this.mboundView8 = (DividerBinding) bindings[8];
        this.setContainedBinding(this.mboundView8);
        this.setContainedBinding(this.detailsInclude);
        this.setRootTag(view);
        // Sets the flags to 0x40, so the first pass reads every LiveData, attaches the watchers
        // and applies the include setup.
        this.invalidateAll();
    }

    /**
     * Local id 1: property id 0 marks bit 0x2 and returns true, and any other property id returns
     * false.
     */
    private boolean onChangeIconSwitch(EditFormBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }

            return true;
        }
    }

    /**
     * Local id 2, which executeBindings registers to model.pendingEmail, marks bit 0x4.
     */
    private boolean onChangeCategory(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }

            return true;
        }
    }

    /**
     * Local id 0, registered to model.name, marks bit 0x1. For example, a new name value sets 0x1,
     * so the next pass reads only model.name (0x61 matches, 0x64 and 0x70 don't) and updates only
     * nameEditText.
     */
    private boolean onChangeCompanyName(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }

            return true;
        }
    }

    /**
     * Local id 4, registered to model.email, marks bit 0x10.
     */
    private boolean onChangeEmail(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }

            return true;
        }
    }

    /**
     * Local id 3: property id 0 marks bit 0x8.
     */
    private boolean onChangeEditTextDeliveroo(SearchInputBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }

            return true;
        }
    }

    /**
     * Dispatches by local id i, passing the property id j on to the handler; unknown ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int i, Object object, int j) {
        switch (i) {
            case 0:
                return this.onChangeCompanyName((MutableLiveData) object, j);
            case 1:
                return this.onChangeIconSwitch((EditFormBinding) object, j);
            case 2:
                return this.onChangeCategory((MutableLiveData) object, j);
            case 3:
                return this.onChangeEditTextDeliveroo((SearchInputBinding) object, j);
            case 4:
                return this.onChangeEmail((MutableLiveData) object, j);
            default:
                return false;
        }
    }

    /**
     * Forwards the owner to every contained binding, so LiveData observed there follows the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.detailsInclude.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
        this.mboundView8.setLifecycleOwner(lifecycleOwner);
        this.loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(CreateLocationSupplierViewModel viewModel) {
        // The field is set before the flag, so the pass this schedules reads the new model.
        this.mModel = viewModel;
        synchronized (this) {
            // 0x20 is in the 0x61, 0x64 and 0x70 masks, so all three LiveData are re-read and
            // re-registered against the new model.
            this.mDirtyFlags |= 0x20L;
        }

        // Notifies property observers by the binding's property id, then asks for a rebind.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Snapshot and clear under the lock, so bits raised during this pass survive for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CreateLocationSupplierViewModel model = this.mModel;
        // Values stay null when the model or its LiveData is missing, and a null blanks the
        // matching field.
        String nameValue = null;
        String pendingEmailValue = null;
        String emailValue = null;

        // 0x75 is the union of the bits that require reading a LiveData, so a pass with only 0x2
        // or 0x8 skips all reads.
        if ((0x75L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<String> name = null;

                if (model != null) {
                    name = model.name;
                }

                // Re-points local id 0 at the current LiveData and drops any observer on a
                // previous model's one; a null drops it without adding one.
                this.updateLiveDataRegistration(0, name);
                if (name != null) {
                    nameValue = (String) name.getValue();
                }
            }

            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<String> pendingEmail = null;

                if (model != null) {
                    pendingEmail = model.pendingEmail;
                }

                // pendingEmail is observed under local id 2, so its changes arrive through
                // onChangeCategory.
                this.updateLiveDataRegistration(2, pendingEmail);
                if (pendingEmail != null) {
                    pendingEmailValue = (String) pendingEmail.getValue();
                }
            }

            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<String> email = null;

                if (model != null) {
                    email = model.email;
                }

                // email is observed under local id 4.
                this.updateLiveDataRegistration(4, email);
                if (email != null) {
                    emailValue = (String) email.getValue();
                }
            }
        }

        // Runs only on a full invalidate: it sets up the included input and details layouts and
        // attaches the three text watchers, so a model change alone doesn't add them again.
        if ((0x40L & dirtyFlags) != 0L) {
            this.loadingInclude.setPaddingStart(8);
            this.loadingInclude.setMinLength(8);
            this.loadingInclude.setMaxLength(8);
            this.loadingInclude.setInputType(8);
            this.loadingInclude.setHintText(this.getRoot().getResources().getString(R.string.text_all_locations));
            this.loadingInclude.setPaddingEnd(8);
            // Only the after-change callback is supplied, and it feeds the inverse listener
            // declared above.
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, this.editTextcompanyNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, null, null, null, this.editTextemailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.priceEditText, null, null, null, this.addEtPriceandroidTextAttrChanged);
            this.detailsInclude.setExpanded(true);
            this.detailsInclude.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_keyboard_arrow_right_accent_24dp));
            this.detailsInclude.setErrorText(this.getRoot().getResources().getString(R.string.hint_categories));
            this.detailsInclude.setHelperText(this.getRoot().getResources().getString(R.string.text_choose_category));
        }

        // The pairings are nameEditText with name, descriptionEditText with email and
        // priceEditText with pendingEmail; each field is set only when its own mask matches.
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.nameEditText, nameValue);
        }

        if ((0x70L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionEditText, emailValue);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.priceEditText, pendingEmailValue);
        }

        // Included bindings run on every pass, whatever this binding's flags are.
        ViewDataBinding.executeBindingsOn(this.mboundView5);
        ViewDataBinding.executeBindingsOn(this.detailsInclude);
        ViewDataBinding.executeBindingsOn(this.mboundView7);
        ViewDataBinding.executeBindingsOn(this.mboundView8);
        ViewDataBinding.executeBindingsOn(this.loadingInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock, then each of the five includes in turn.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView5.hasPendingBindings()) {
            return true;
        } else if (this.detailsInclude.hasPendingBindings()) {
            return true;
        } else if (this.mboundView7.hasPendingBindings()) {
            return true;
        } else if (this.mboundView8.hasPendingBindings()) {
            return true;
        } else {
            return this.loadingInclude.hasPendingBindings() ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 outright; earlier bits are dropped because this pass covers all of
            // them.
            this.mDirtyFlags = 64L;
        }

        this.mboundView5.invalidateAll();
        this.detailsInclude.invalidateAll();
        this.mboundView7.invalidateAll();
        this.mboundView8.invalidateAll();
        this.loadingInclude.invalidateAll();
        this.requestRebind();
    }
}
