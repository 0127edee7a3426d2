/*
 * Concrete binding for the supplier-linking screen. It keeps four text views in two-way sync with
 * MutableLiveData string fields of LinkSupplierViewModel and configures an included edit-form row.
 * In the model-to-view direction, setSupplier or a LiveData change sets a bit in dirtyFlags and
 * requests a rebind; executeBindings then snapshots the flags, re-reads only the LiveData whose
 * masks match and writes their values into the views. In the view-to-model direction, the text
 * watchers installed on the first pass call the InverseBindingListener fields, which push the
 * edited text back into the LiveData.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.main.suppliers.linksupplier.LinkSupplierViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class LinkSupplierBinding extends LinkSupplierBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // The 22 slots match the array size given to mapBindings. The include under the view at index
    // 1 is the item_icon_name_switch layout, and its binding lands in slot 7, which becomes
    // itemBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(1
        , new String[] {"item_icon_name_switch"}
        , new int[] {7}
        , new int[] {R.layout.item_icon_name_switch});
  }

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Indices 0 to 5 and the include at 7 are absent here; mapBindings locates those views by
    // their binding tags, and the constructor clears those tags afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.separator1, 6);
    sViewsWithIds.put(R.id.appBarLayout, 8);
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.scrollview, 10);
    sViewsWithIds.put(R.id.tv_header, 11);
    sViewsWithIds.put(R.id.tv_sub_header, 12);
    sViewsWithIds.put(R.id.contact_name_input_layout, 13);
    sViewsWithIds.put(R.id.contact_email_input_layout, 14);
    sViewsWithIds.put(R.id.linear_phone, 15);
    sViewsWithIds.put(R.id.contact_phone_input_layout, 16);
    sViewsWithIds.put(R.id.tv_header_locations, 17);
    sViewsWithIds.put(R.id.location_list_view, 18);
    sViewsWithIds.put(R.id.bottom_action_view, 19);
    sViewsWithIds.put(R.id.btn_done, 20);
    sViewsWithIds.put(R.id.loading_view, 21);
  }

  /**
   * Private root layout taken from slot 0; it is kept here but not exposed through the base class.
   */
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Private container taken from slot 1, the view that parents the included row.
   */
  @NonNull
  private final ConstraintLayout containerLayout;

  // Inverse Binding Event Handlers
  private InverseBindingListener nameInputListener = new InverseBindingListener() {
    // Runs on every text change of nameInput once the first pass has installed its watcher.
    @Override
    public void onChange() {
      // Inverse of viewModel.email.getValue()
      //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
      // viewModel
      LinkSupplierViewModel viewModel = mSupplier;
      // viewModel != null
      boolean viewModelEmailJavaLangObjectNull = false;
      // viewModel.email
      MutableLiveData<String> viewModelEmail = null;
      // viewModel.email != null
      boolean viewModelEmailSetValueCallbackArg_0Int = false;

      // With no supplier set, or a null LiveData on it, the typed text is dropped instead of
      // stored. LiveData.setValue requires the main thread, which text watcher callbacks run on.
      viewModelEmailJavaLangObjectNull = (viewModel) != (null);
      if (viewModelEmailJavaLangObjectNull) {

        viewModelEmail = viewModel.email;

        viewModelEmailSetValueCallbackArg_0Int = (viewModelEmail) != (null);
        if (viewModelEmailSetValueCallbackArg_0Int) {

          viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Installed as the watcher callback for emailInput. It reads the view's current text as a
   * String, and an empty field yields an empty string, not null.
   */
  private InverseBindingListener emailInputListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.name.getValue()
      //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
      // viewModel.name != null
      boolean viewModelNameSetValueCallbackArg_0Int = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.name
      MutableLiveData<String> viewModelName = null;
      // viewModel
      LinkSupplierViewModel viewModel = mSupplier;

      // Both null checks must pass before the write; the edit is silently ignored while the
      // binding has no model.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelName = viewModel.name;

        viewModelNameSetValueCallbackArg_0Int = (viewModelName) != (null);
        if (viewModelNameSetValueCallbackArg_0Int) {

          viewModelName.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Runs on every text change of phoneInput and mirrors the same guarded write into the model's
   * phone LiveData.
   */
  private InverseBindingListener phoneInputListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.phone.getValue()
      //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
      // viewModel
      LinkSupplierViewModel viewModel = mSupplier;
      // viewModel != null
      boolean viewModelPhoneJavaLangObjectNull = false;
      // viewModel.phone != null
      boolean viewModelPhoneSetValueCallbackArg_0Int = false;
      // viewModel.phone
      MutableLiveData<String> viewModelPhone = null;

      // Reading mSupplier into a local fixes the model for this callback, even if setSupplier
      // replaces it meanwhile.
      viewModelPhoneJavaLangObjectNull = (viewModel) != (null);
      if (viewModelPhoneJavaLangObjectNull) {

        viewModelPhone = viewModel.phone;

        viewModelPhoneSetValueCallbackArg_0Int = (viewModelPhone) != (null);
        if (viewModelPhoneSetValueCallbackArg_0Int) {

          viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * statusText is a plain text view, so this fires when its text is set, including by
   * executeBindings. An unchanged value is not re-set, so this does not loop.
   */
  private InverseBindingListener statusTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.searchQuery.getValue()
      //         is viewModel.searchQuery.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(statusText);
      // viewModel
      LinkSupplierViewModel viewModel = mSupplier;
      // viewModel.searchQuery != null
      boolean viewModelSearchQuerySetValueCallbackArg_0Int = false;
      // viewModel != null
      boolean viewModelSearchQueryJavaLangObjectNull = false;
      // viewModel.searchQuery
      MutableLiveData<String> viewModelSearchQuery = null;

      // The same two-level null guard: no model or no searchQuery LiveData means the text is not
      // stored.
      viewModelSearchQueryJavaLangObjectNull = (viewModel) != (null);
      if (viewModelSearchQueryJavaLangObjectNull) {

        viewModelSearchQuery = viewModel.searchQuery;

        viewModelSearchQuerySetValueCallbackArg_0Int = (viewModelSearchQuery) != (null);
        if (viewModelSearchQuerySetValueCallbackArg_0Int) {

          viewModelSearchQuery.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Seven flag bits, mapped in the block comment at the end of the class. The initial -1 sets them
   * all, so the binding reports pending work before the first pass.
   */
  private long dirtyFlags = -1;

  public LinkSupplierBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Builds the 22-element view array: slots named in sViewsWithIds, tag-located views at 0 to 5,
    // and the included binding at 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private LinkSupplierBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five local field slots are reserved, matching the five cases of onFieldChange. Slots 1 to 4
    // are filled by updateLiveDataRegistration in executeBindings, and slot 0 is handled as the
    // included binding.
    super(bindingComponent, root, 5
        , (EditFormBinding) bindings[7]
        , (AppBarLayout) bindings[8]
        , (ConstraintLayout) bindings[19]
        , (MaterialButton) bindings[20]
        , (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[14]
        , (TextInputEditText) bindings[2]
        , (TextInputLayout) bindings[13]
        , (TextInputEditText) bindings[5]
        , (TextInputLayout) bindings[16]
        , (ConstraintLayout) bindings[15]
        , (LoadingView) bindings[21]
        , (RecyclerView) bindings[18]
        , (NestedScrollView) bindings[10]
        , (View) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (Toolbar) bindings[9]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[12]
        );
    // Makes itemBinding a child of this binding, so the parent's pass can drive it through
    // executeBindingsOn.
    setContainedBinding(this.itemBinding);
    // Clears the binding tags left on the mapped views so they no longer look like unbound tagged
    // views.
    this.nameInput.setTag(null);
    this.emailInput.setTag(null);
    this.phoneInput.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (ConstraintLayout) bindings[1];
    this.containerLayout.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // Schedules the first pass. This overwrites the initial -1 with the initial-binding bit alone.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 6 (0x40), the initial-binding bit. Every field mask in executeBindings
      // (0x62, 0x64, 0x68, 0x70) contains 0x40, so a full invalidate re-reads all four LiveData
      // and re-applies the itemBinding settings and text watchers.
      dirtyFlags = 64;
    }
    // The child is invalidated too, because its pending state is tracked apart from dirtyFlags.
    itemBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the included binding counts as pending here, because executeBindings runs
    // that binding at its end.
    if (itemBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot used at registration. Returning true tells the framework to
    // schedule a rebind; unknown slots return false and are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedBinding((EditFormBinding) object, fieldId);
      case 1 :
        return onChangePhoneLiveData((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeStatusLiveData((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeNameLiveData((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeEmailLiveData((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedBinding(EditFormBinding IncludedBinding, int fieldId) {
    // fieldId 0 means the whole observed object changed; for a LiveData that is a new value. Any
    // other field id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0 is not in the 0x7e mask, so this alone skips every LiveData read; the pass then
          // just runs executeBindingsOn(itemBinding).
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePhoneLiveData(MutableLiveData<String> PhoneLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 belongs to the 0x62 mask, so a change in slot 1 re-reads just the phone
          // LiveData and rewrites phoneInput.
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStatusLiveData(MutableLiveData<String> StatusLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x4 belongs to the 0x64 mask, the searchQuery block that rewrites statusText.
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNameLiveData(MutableLiveData<String> NameLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x8 belongs to the 0x68 mask; for example, flags of exactly 0x8 re-read only the
          // slot-3 LiveData and update one text view.
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmailLiveData(MutableLiveData<String> EmailLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x10 belongs to the 0x70 mask, the last of the four per-field blocks.
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding observes its LiveData under the same lifecycle.
    // Data binding does not observe LiveData while no owner is set.
    itemBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setSupplier(@Nullable LinkSupplierViewModel supplier) {
    // Assigned before the flag is set, so the pass that follows reads the new model.
    this.mSupplier = supplier;
    synchronized(this) {
      // Bit 0x20 is in every field mask, so a new supplier re-reads all four fields. It also
      // re-registers observers, which drops the observers held on the old model's LiveData.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(32);
    // The rebind request goes through the superclass, and rebinds already queued are merged into
    // one pass.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock: a change that arrives during the pass sets fresh bits and
    // triggers another rebind, rather than being wiped out.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelPhoneGetValue = null;
    java.lang.String viewModelNameGetValue = null;
    MutableLiveData<String> viewModelPhone = null;
    LinkSupplierViewModel viewModel = mSupplier;
    java.lang.String viewModelSearchQueryGetValue = null;
    MutableLiveData<String> viewModelEmail = null;
    java.lang.String viewModelEmailGetValue = null;
    MutableLiveData<String> viewModelName = null;
    MutableLiveData<String> viewModelSearchQuery = null;

    // 0x7e covers bits 1 to 6; a pass caused only by the included binding (0x1) skips every read
    // below.
    if ((dirtyFlags & 0x7eL) != 0) {

        // 0x62 is the initial bit 0x40, plus the supplier bit 0x20, plus the slot-1 bit 0x2.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Registering even a null value swaps the slot-1 observer to the current LiveData,
                // or removes it. Later updates come back through onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = viewModel.searchQuery;
                }
                // Slot 2 ties searchQuery updates to onFieldChange case 2 and bit 0x4.
                updateLiveDataRegistration(2, viewModelSearchQuery);

                if (viewModelSearchQuery != null) {
                    // read viewModel.searchQuery.getValue()
                    viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.email;
                }
                // Slot 3 ties email updates to onFieldChange case 3 and bit 0x8.
                updateLiveDataRegistration(3, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                // Slot 4 ties name updates to onFieldChange case 4 and bit 0x10.
                updateLiveDataRegistration(4, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
        }
    }
    // Runs only on the first pass or after invalidateAll, because no other path sets 0x40. A later
    // supplier change therefore does not re-install watchers or reconfigure itemBinding.
    if ((dirtyFlags & 0x40L) != 0) {

        this.itemBinding.setInputType(8);
        this.itemBinding.setMinLength(8);
        this.itemBinding.setMaxLength(8);
        this.itemBinding.setPaddingStart(0);
        // The hint is resolved through the root view's resources, so it follows the current
        // configuration at binding time.
        this.itemBinding.setHintText(getRoot().getResources().getString(R.string.text_all_locations));
        this.itemBinding.setPaddingEnd(8);
        // Only the listener argument is non-null, so each text change just calls the matching
        // inverse listener.
        TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameInputListener);
        TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailInputListener);
        TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneInputListener);
        // Watching statusText closes the two-way loop for a view that the user does not type into.
        TextViewBindingAdapter.setTextWatcher(this.statusText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, statusTextListener);
    }
    // Each view is rewritten when its own source bit, the supplier bit or the initial bit is set.
    // For example, flags of 0x10 alone skip this block and run only the one at 612.
    if ((dirtyFlags & 0x68L) != 0) {

        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. This
        // stops the cycle of watcher, setValue, then rebind from repeating.
        TextViewBindingAdapter.setText(this.nameInput, viewModelEmailGetValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        TextViewBindingAdapter.setText(this.emailInput, viewModelNameGetValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGetValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        TextViewBindingAdapter.setText(this.statusText, viewModelSearchQueryGetValue);
    }
    // Runs the child's own pending bindings last, so the setters called above on itemBinding take
    // effect in this same pass.
    executeBindingsOn(itemBinding);
  }
  /* flag mapping
        flag 0 (0x1L): itemBinding
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.searchQuery
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): supplier
        flag 6 (0x40L): initial binding
        flag mapping end*/
}
