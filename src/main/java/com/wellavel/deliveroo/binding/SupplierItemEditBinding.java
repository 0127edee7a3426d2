/*
 * Concrete binding for the supplier item edit screen: it maps 17 view slots, hands most of them to
 * the parent binding, binds the supplier item's label into statusText and configures the included
 * accountNumberSection. Dirty bits steer the work: 0x1 marks a change from the observed form
 * binding, 0x2 a new supplier item and 0x4 a full invalidation. executeBindings reads and clears
 * them under the lock, updates what those bits cover, and then runs both child bindings on every
 * pass.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class SupplierItemEditBinding extends SupplierItemBinding2 {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray views$;

  private final ConstraintLayout rootLayout;

  private final LinearLayoutCompat contentLayout;

  private final DividerBinding separatorView;

  /**
   * The flag starts at -1, but the constructor's invalidateAll replaces it with 0x4 before any
   * pass runs.
   */
  private long mDirtyFlags = -1;

  public SupplierItemEditBinding(DataBindingComponent component, View view) {
    // Slot 0 is the root, slot 1 the content layout, slot 2 a text view, slots 3 and 4 the
    // included layouts, and slots 5 to 16 the ids in views$.
    this(component, view, ViewDataBinding.mapBindings(component, view, 17, includes, views$));
  }

  private SupplierItemEditBinding(DataBindingComponent component, View view,
      Object[] b)
   {
    super(component, view, 1
        , (AppBarLayout) b[5]
        , (FrameLayout) b[11]
        , (MaterialButton) b[15]
        , (MaterialButton) b[14]
        , (MaterialButton) b[13]
        , (TextInputEditText) b[10]
        , (TextInputEditText) b[8]
        , (LinearLayoutCompat) b[12]
        , (LoadingView) b[16]
        , (EditFormBinding) b[4]
        , (TextInputLayout) b[9]
        , (TextInputLayout) b[7]
        , (AppCompatTextView) b[2]
        , (Toolbar) b[6]
        );
    this.rootLayout = (ConstraintLayout) b[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayoutCompat) b[1];
    this.contentLayout.setTag(null);
    this.separatorView = (DividerBinding) b[3];
    this.setContainedBinding(separatorView);
    this.setContainedBinding(accountNumberSection);
    this.statusText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending here, so a caller waiting for a
    // settled state also waits for the children.
    if (separatorView.hasPendingBindings()) {
      return true;
    }
    if (accountNumberSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x4 instead of OR-ing clears the other bits, which loses nothing because both
      // masks tested in executeBindings include 0x4.
      mDirtyFlags = 4;
    }
    separatorView.invalidateAll();
    accountNumberSection.invalidateAll();
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onIconNameSwitchChanged((EditFormBinding) object, fieldId);
    }
    return false;
  }

  private boolean onIconNameSwitchChanged(EditFormBinding IconNameSwitch, int fieldId) {
    switch (fieldId) {
      // Only field id 0 from the form binding sets a bit and returns true; other ids return false,
      // so no rebind is requested for them.
      case 0: {
        synchronized (this) {
                mDirtyFlags |= 0x1;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String productName = null;
    SupplierItem supplierItem = this.supplierItem;
    // For flags 0x2, 0x2 & 0x6 = 0x2, so the label is reloaded; for flags 0x1 the result is zero
    // and statusText is left unchanged.
    if ((dirtyFlags & 0x6) != 0) {
    if(supplierItem != null) {
                productName = supplierItem.getLabel();

            }
    }
    // These fixed attributes are applied only on a full invalidation, not when only the item
    // changes.
    if ((dirtyFlags & 0x4) != 0) {
    {
                // accountNumberSection
                accountNumberSection.setInputType(8);
                accountNumberSection.setMinLength(8);
                accountNumberSection.setPaddingStart(8);
                accountNumberSection.setHintText(getRoot().getResources().getString(R.string.text_include_in_my_products));
                accountNumberSection.setPaddingEnd(8);
                accountNumberSection.setGravity(8);
            }
    }
    if ((dirtyFlags & 0x6) != 0) {
    {
                // statusText
                TextViewBindingAdapter.setText(this.statusText, productName);
            }
    }
    // separator
        ViewDataBinding.executeBindingsOn(separatorView);
    // accountNumberSection
        ViewDataBinding.executeBindingsOn(accountNumberSection);
  }

  @Override
  public void setSupplierItem(SupplierItem Item) {
    this.supplierItem = Item;
    // The bit is OR-ed under the lock so that a concurrent executeBindings cannot drop it before
    // the rebind is scheduled.
    synchronized (this) {
            mDirtyFlags |= 0x2;
        }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  static {
    includes = new ViewDataBinding.IncludedLayouts(17);
    // The two included layouts sit under the view in slot 1 and fill slots 3 and 4, matching the
    // DividerBinding and EditFormBinding casts in the constructor.
    includes.setIncludes(1
        , new String[]  {"view_list_separator", "item_icon_name_switch"}
        , new int[]  {3, 4}
        , new int[]  {R.layout.view_list_separator, R.layout.item_icon_name_switch});
    views$ = new SparseIntArray();
    views$.put(R.id.app_bar_layout, 5);
    views$.put(R.id.toolbar, 6);
    views$.put(R.id.text_input_layout_unit, 7);
    views$.put(R.id.edit_text_unit, 8);
    views$.put(R.id.text_input_layout_quantity, 9);
    views$.put(R.id.edit_text_quantity, 10);
    views$.put(R.id.bottom_action_view, 11);
    views$.put(R.id.linear_layout_edit_basket, 12);
    views$.put(R.id.button_remove_item, 13);
    views$.put(R.id.button_confirm, 14);
    views$.put(R.id.button_add_to_basket, 15);
    views$.put(R.id.loading_view, 16);
  };
}
