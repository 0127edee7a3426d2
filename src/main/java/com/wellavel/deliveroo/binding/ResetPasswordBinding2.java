/*
 * Binds a reset-password screen to a ResetPasswordViewModel with two-way text binding.
 * setViewModel stores the model and sets bit 0x10. executeBindings then re-reads four LiveData
 * from the model (notLoading, code, loading and password) and registers them as local ids 0 to 3,
 * so their changes come back through onFieldChange as bits 0x1, 0x2, 0x4 and 0x8, and it pushes
 * their values to the buttons, input layouts, loading view and text fields. Two
 * InverseBindingListener fields carry edits back into the model. The three included separators
 * share this binding's lifecycle owner, invalidation and execution.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.onboarding.resetpassword.ResetPasswordViewModel;
import com.wellavel.deliveroo.util.ViewUtils;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class ResetPasswordBinding2 extends ResetPasswordBinding {

 @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are thirteen slots: 0 is the root, 1 to 7 are the buttons, inputs and loading view, 8
    // to 10 are the three included separators, and 11 and 12 are the app bar and toolbar found by
    // id.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"view_list_separator", "view_list_separator", "view_list_separator"}, new int[] {8, 9, 10}, new int[] {R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 11);
    sViewsWithIds.put(R.id.toolbar, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final DividerBinding separatorOne;
  @NonNull
  private final DividerBinding separatorTwo;
  @NonNull
  private final DividerBinding separatorThree;
  // listeners
  private InverseBindingListener passwordWatcher = new InverseBindingListener() { @Override public void onChange() { String email = TextViewBindingAdapter.getTextString(emailInput); ResetPasswordViewModel model = mViewModel; boolean passwordDataSet = true; if ((model != null)) { passwordDataSet &= (model.password != null); androidx.lifecycle.MutableLiveData<java.lang.String> passwordData = model.password;if (passwordDataSet) { passwordData.setValue(email); }}} };
/**
 * Text typed into emailInput is written to model.password, and text typed into passwordInput is
 * written to model.code. An edit is dropped when there is no model or the target LiveData is null.
 */
private InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() { @Override public void onChange() { String code = TextViewBindingAdapter.getTextString(passwordInput); ResetPasswordViewModel model = mViewModel; boolean codeDataSet = true; if ((model != null)) { codeDataSet &= (model.code != null); androidx.lifecycle.MutableLiveData<java.lang.String> codeData = model.code;if (codeDataSet) { codeData.setValue(code); }}} };

  /**
   * LiveData observation needs a lifecycle owner, so the same owner is passed on to each included
   * separator.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    separatorOne.setLifecycleOwner(lifecycleOwner);
    separatorTwo.setLifecycleOwner(lifecycleOwner);
    separatorThree.setLifecycleOwner(lifecycleOwner);
  }

  public ResetPasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
  }
  private ResetPasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
      @NonNull Object[] bindings) {
    // The 4 is the number of observed local fields, which are the four LiveData registered in
    // executeBindings.
    super(bindingComponent, view, 4
      , (AppBarLayout) bindings[11]
      , (MaterialButton) bindings[1]
      , (MaterialButton) bindings[2]
      , (LoadingView) bindings[7]
      , (TextInputEditText) bindings[4]
      , (TextInputLayout) bindings[3]
      , (TextInputEditText) bindings[6]
      , (TextInputLayout) bindings[5]
      , (Toolbar) bindings[12]
      );
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.loadingView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The separators are kept in this class rather than the superclass, taken from slots 8 to 10
    // and registered as contained bindings.
    this.separatorOne = (DividerBinding) bindings[8];
    setContainedBinding(this.separatorOne);
    this.separatorTwo = (DividerBinding) bindings[9];
    setContainedBinding(this.separatorTwo);
    this.separatorThree = (DividerBinding) bindings[10];
    setContainedBinding(this.separatorThree);
    this.emailInput.setTag(null);
    this.emailLayout.setTag(null);
    this.passwordInput.setTag(null);
    this.passwordLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The binding is pending if its own flags are set or any of the three separators has unapplied
    // changes.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (separatorOne.hasPendingBindings()) {
      return true;
    }
    if (separatorTwo.hasPendingBindings()) {
      return true;
    }
    if (separatorThree.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x20 is inside every mask in executeBindings and is the only bit that attaches the
      // text watchers.
      mDirtyFlags = 0x20L;
    }
    separatorOne.invalidateAll();
    separatorTwo.invalidateAll();
    separatorThree.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These ids match the order of the updateLiveDataRegistration calls: 0 is notLoading, 1 is
    // code, 2 is loading and 3 is password.
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeEnabled((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangePassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(LiveData<Boolean> object, int fieldId) {
    // Only fieldId 0 counts. Bit 0x1 selects mask 0x31, which re-reads notLoading and refreshes
    // the enabled state.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
    // Bit 0x2 selects mask 0x32, which re-reads code into passwordInput.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEnabled(LiveData<Boolean> object, int fieldId) {
    // Bit 0x4 selects mask 0x34, which re-reads loading for the loading view.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePassword(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
    // Bit 0x8 selects mask 0x38, which re-reads password into emailInput.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ResetPasswordViewModel ViewModel) {
    // Bit 0x10 is in all four read masks, so replacing the model re-reads and re-registers every
    // LiveData.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and zeroed under the lock, so changes that arrive during the pass are
    // kept for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelNotLoading = false;
    java.lang.String viewModelCode = null;
    ResetPasswordViewModel viewModel = this.mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
    java.lang.String viewModelPasswordValue = null;
    LiveData<Boolean> viewModelNotLoadingData = null;
    LiveData<Boolean> viewModelLoadingData = null;
    java.lang.Boolean viewModelLoading = null;

    // Mask 0x3f covers bits 0x1 to 0x20, so any pending change enters the read phase.
    if ((dirtyFlags & 0x3fL) != 0) {


        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notLoading
                    viewModelNotLoadingData = viewModel.notLoading;
                }
                // Registering under id 0 replaces the previous observer for that id. With no
                // model, null is registered and the old observer is dropped.
                updateLiveDataRegistration(0, viewModelNotLoadingData);


                // read safeUnbox(viewModel.notLoading.getValue())
                viewModelNotLoading = ViewDataBinding.safeUnbox(viewModelNotLoadingData != null ? viewModelNotLoadingData.getValue() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.code
                    viewModelConfirmPassword = viewModel.code;
                }
                updateLiveDataRegistration(1, viewModelConfirmPassword);


                // viewModelCode stays null when the LiveData is missing, and passwordInput is then
                // given null text.
                if (viewModelConfirmPassword != null) {
                    // read viewModel.code.getValue()
                    viewModelCode = viewModelConfirmPassword.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoadingData = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, viewModelLoadingData);


                // viewModelLoading can remain null here and is passed to ViewUtils.setVisible as
                // it is.
                if (viewModelLoadingData != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelLoading = viewModelLoadingData.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateLiveDataRegistration(3, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordValue = viewModelPassword.getValue();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {

        // Both buttons and both input layouts share the single notLoading value.
        this.primaryButton.setEnabled(viewModelNotLoading);
        this.secondaryButton.setEnabled(viewModelNotLoading);
        this.emailLayout.setEnabled(viewModelNotLoading);
        this.passwordLayout.setEnabled(viewModelNotLoading);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        ViewUtils.setVisible(this.loadingView, viewModelLoading);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // TextViewBindingAdapter.setText skips the write when the content is unchanged, so text
        // echoed back from passwordWatcher does not reset the field.
        TextViewBindingAdapter.setText(this.emailInput, viewModelPasswordValue);
    }
    // Bit 0x20 comes only from invalidateAll, so the watchers are attached on the first pass and
    // after a full invalidation, not on each model change.
    if ((dirtyFlags & 0x20L) != 0) {

        // Only the InverseBindingListener slot is filled; the before, on and after text-change
        // callbacks are null.
        TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, passwordWatcher);
        TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, confirmPasswordWatcher);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // This runs under mask 0x32, when code or the model changes or on a full pass.
        TextViewBindingAdapter.setText(this.passwordInput, viewModelCode);
    }
    // The separators are flushed after this screen's own views, within the same pass.
    ViewDataBinding.executeBindingsOn(this.separatorOne);
    ViewDataBinding.executeBindingsOn(this.separatorTwo);
    ViewDataBinding.executeBindingsOn(this.separatorThree);
  }

  /* Dirty bits marking which bindings must be re-evaluated */
  private  long mDirtyFlags = -1L;

}
