/*
 * Binds a list row to five nullable values held by the superclass: an icon, a title text with an
 * optional trailing arrow, a plain separator view and two included separator rows. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, works out visibilities and the drawable only for groups
 * whose bits are set, applies them, and finally flushes the two included separator bindings.
 * invalidateAll sets only bit 0x80, which every mask in executeBindings contains, so a full pass
 * updates every view.
 */
package com.wellavel.deliveroo.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.deliveroo.sourcedapp.R;

public class ItemRowBinding extends SupplierCategoryItemBinding {

 @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots are filled by mapBindings: 0 is the root, 1 the icon, 2 the title, 3 the plain
    // separator view, 4 and 5 the included separators, and 6 the row LinearLayout.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Both includes sit inside the root (slot 0) and use the same view_list_separator layout,
    // placed at slots 4 and 5.
    sIncludes.setIncludes(0, new String[] {"view_list_separator", "view_list_separator"}, new int[] {4, 5}, new int[] {R.layout.view_list_separator, R.layout.view_list_separator});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_separator_bottom_with_margin, 3);
    sViewsWithIds.put(R.id.ll_row, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ItemRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }
  private ItemRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
      @NonNull Object[] bindings) {
    // The 2 is the count of observed local fields, matching the ids 0 and 1 handled in
    // onFieldChange.
    super(bindingComponent, view, 2
      , (ImageView) bindings[1]
      , (LinearLayout) bindings[6]
      , (AppCompatTextView) bindings[2]
      , (com.wellavel.deliveroo.binding.DividerBinding) bindings[5]
      , (View) bindings[3]
      , (com.wellavel.deliveroo.binding.DividerBinding) bindings[4]
      );
    // Tags that were used to locate the bound views are cleared once the views have been captured.
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    // Registering the included bindings lets hasPendingBindings, invalidateAll and executeBindings
    // cascade into them.
    setContainedBinding(this.bottomSeparator);
    setContainedBinding(this.topSeparator);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The row counts as pending if its own flags are non-zero or if either included separator
      // still has work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (topSeparator.hasPendingBindings()) {
      return true;
    }
    if (bottomSeparator.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is plain assignment rather than OR, so any earlier bits are replaced by 0x80 alone,
      // which is enough to select every group in executeBindings.
      mDirtyFlags = 0x80L;
    }
    topSeparator.invalidateAll();
    bottomSeparator.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 and 1 are the two included separators. Returning true tells the base class that
    // a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeSeparatorOne((com.wellavel.deliveroo.binding.DividerBinding) object, fieldId);
      case 1 :
        return onChangeSeparatorTwo((com.wellavel.deliveroo.binding.DividerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSeparatorOne(com.wellavel.deliveroo.binding.DividerBinding object, int fieldId) {
    // Only fieldId 0, a change of the whole included object, marks the row dirty. Any other field
    // id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSeparatorTwo(com.wellavel.deliveroo.binding.DividerBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  @Override
  public void setShowTopDivider(@Nullable Boolean ShowTopDivider) {
    // The value is stored in mSelected, which executeBindings reads under mask 0xc0 to show or
    // hide the top separator.
    this.mSelected = ShowTopDivider;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setShowBottomDivider(@Nullable Boolean ShowBottomDivider) {
    // The value is stored in mEnabled, which drives the bottom separator and the plain separator
    // view under mask 0x88.
    this.mEnabled = ShowBottomDivider;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    // The value is shown as the title text under mask 0xa0.
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable Boolean Selected) {
    // The value is stored in mShowBottomDivider, which executeBindings reads under mask 0x84 to
    // set the icon's visibility.
    this.mShowBottomDivider = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
  @Override
  public void setEnabled(@Nullable Boolean Enabled) {
    // The value is stored in mShowTopDivider, which decides under mask 0x90 whether the title gets
    // the trailing arrow drawable.
    this.mShowTopDivider = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed inside the lock, so a setter that runs during this pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean showBottomDivider = this.mShowBottomDivider;
    java.lang.Boolean enabled = this.mEnabled;
    java.lang.Boolean showTopDivider = this.mShowTopDivider;
    java.lang.String subtitleSubtitle = this.mSubtitle;
    java.lang.Boolean selected = this.mSelected;
    int iconVisibility = 0;
    int marginSeparatorVisibility = 0;
    int bottomSeparatorVisibility = 0;
    Drawable titleDrawable = null;
    int topSeparatorVisibility = 0;

    // For example, setSelected(true) sets 0x4, 0x84 & 0x4 is non-zero, and safeUnbox(true) makes
    // the icon VISIBLE. A null value unboxes to false and gives GONE.
    if ((dirtyFlags & 0x84L) != 0) {
        boolean iconShown = ViewDataBinding.safeUnbox(showBottomDivider);
        // the extra bits only record which branch was taken
        dirtyFlags |= iconShown ? 0x200L : 0x100L;
        iconVisibility = iconShown ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x88L) != 0) {
        boolean bottomShown = ViewDataBinding.safeUnbox(enabled);
        // For example, setShowBottomDivider(null) unboxes to false, which shows the plain
        // separator view and hides the included bottom separator. true does the reverse.
        dirtyFlags |= bottomShown ? (0x800L | 0x2000L) : (0x400L | 0x1000L);
        // the full-width bottom separator and the indented one are shown alternately
        marginSeparatorVisibility = bottomShown ? View.GONE : View.VISIBLE;
        bottomSeparatorVisibility = bottomShown ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x90L) != 0) {
        boolean arrowShown = ViewDataBinding.safeUnbox(showTopDivider);
        dirtyFlags |= arrowShown ? 0x8000L : 0x4000L;
        // When the value is false or null, titleDrawable stays null, so the end drawable on the
        // title is cleared rather than left in place.
        if (arrowShown) {
            titleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.ic_keyboard_arrow_right_accent_24dp);
        }
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        boolean topShown = ViewDataBinding.safeUnbox(selected);
        dirtyFlags |= topShown ? 0x20000L : 0x10000L;
        topSeparatorVisibility = topShown ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x84L) != 0) {

        // The views are written only after every value has been computed, and each write is gated
        // by the same mask that computed its value.
        this.iconView.setVisibility(iconVisibility);
    }
    if ((dirtyFlags & 0x90L) != 0) {

        TextViewBindingAdapter.setDrawableEnd(this.titleText, titleDrawable);
    }
    // Mask 0xa0 is true only after setSubtitle or a full invalidation.
    if ((dirtyFlags & 0xa0L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, subtitleSubtitle);
    }
    if ((dirtyFlags & 0x88L) != 0) {

        this.bottomSeparator.getRoot().setVisibility(bottomSeparatorVisibility);
        this.divider.setVisibility(marginSeparatorVisibility);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        this.topSeparator.getRoot().setVisibility(topSeparatorVisibility);
    }
    // The included separators are flushed after this row's views, so their own pending changes
    // land in the same pass.
    ViewDataBinding.executeBindingsOn(this.topSeparator);
    ViewDataBinding.executeBindingsOn(this.bottomSeparator);
  }

  /* Dirty bits marking which bindings must be re-evaluated */
  private  long mDirtyFlags = -1L;

}
