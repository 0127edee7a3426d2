/*
 * Binds a notification settings screen whose content layout includes one settings switch row, held
 * in toolbarLayout. The row's checked state, visibility and label are set once per invalidation.
 * Its enabled value follows UserSettings.getEnableGlobalNotifications whenever setSettings is
 * called. An inverse listener carries changes in the row back into the same UserSettings object,
 * which makes the binding two-way. Bits in mDirtyFlags, guarded by the binding's lock, choose
 * which of these steps each pass runs.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.wellavel.deliveroo.data.model.UserSettings;

public class NotificationSettingsBinding extends SettingsBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Inverse listener created in the constructor and registered on the included row during each
     * pass that sees bit 4.
     */
    private ViewDataBinding.PropertyChangedInverseListener notificationsCallback;
    /**
     * The listener registered last; it is passed as the old listener so setBindingInverseListener
     * can swap it for the current one.
     */
    @Nullable
    private InverseBindingListener mOldNotificationsListener;
    
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final LinearLayout contentLayout;
    // Bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    
    static {
        // Six slots; the LinearLayout in slot 1 includes item_setting_notifications at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"item_setting_notifications"}, new int[]{2}, new int[]{R.layout.item_setting_notifications});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title_supplier_list_type, 5);
    }
    
    public NotificationSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    
    /**
     * mDirtyFlags is -1 from its initializer when this body runs; the closing invalidateAll sets
     * it to 4, so the first pass sets up the row and registers the listener.
     */
    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (AppBarLayout) bindings[3], (SettingsSwitchBinding) bindings[2], (Toolbar) bindings[4], (AppCompatTextView) bindings[5]);
        // Writes the switch state back into the user settings
        this.notificationsCallback = new ViewDataBinding.PropertyChangedInverseListener(27) {
            @Override
            public void onChange() {
                Boolean checked = NotificationSettingsBinding.this.toolbarLayout.getEnabled();
                UserSettings settings = NotificationSettingsBinding.this.settings;
                if ((settings != null ? true : false)) {
                    settings.setEnableGlobalNotifications(checked);
                }
            }
        };
        this.scrollRoot = (ScrollView) bindings[0];
        
        this.scrollRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        
        this.contentLayout.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(view);
        invalidateAll();
    }
    
    /**
     * Returns true while this binding has any bit set or the included row has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Assigns 4, which drops bits 1 and 2, and invalidates the included row as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNotificationsItem((SettingsSwitchBinding) object, fieldId);
            default:
                return false;
        }
    }
    
    /**
     * Property id 0 sets bit 1. No step in executeBindings tests that bit, so it only marks the
     * binding pending.
     */
    private boolean onChangeNotificationsItem(SettingsSwitchBinding notificationsItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }
    
    /**
     * Bit 2 makes the next pass read the new settings and push its notification flag into the row;
     * passing null sends a null enabled value to the row.
     */
    @Override
    public void setSettings(@Nullable UserSettings Settings) {
        this.settings = Settings;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    
    /**
     * Bit 2 comes from setSettings and bit 4 from invalidateAll, and mask 6 covers either one.
     * Example: after setSettings(s) alone the snapshot is 2, so the row's enabled value is
     * refreshed from s, while the checked, visible, label and listener steps are skipped.
     */
    @Override
    protected void executeBindings() {
        Boolean ShowNotifications = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserSettings settings = this.settings;
        // With null settings ShowNotifications stays null, and that null is what the row receives.
        if ((dirtyFlags & 6L) != 0L && settings != null) {
            ShowNotifications = settings.getEnableGlobalNotifications();
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.toolbarLayout.setChecked(Boolean.valueOf(true));
            this.toolbarLayout.setVisible(Boolean.valueOf(true));
            this.toolbarLayout.setLabel(getRoot().getResources().getString(R.string.text_settings_notifications_all));
            // Swaps the inverse listener on the row: the old one, if different, is removed and the
            // current one is added.
            ViewDataBinding.setBindingInverseListener(this.toolbarLayout, this.mOldNotificationsListener, this.notificationsCallback);
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.toolbarLayout.setEnabled(ShowNotifications);
        }
        // Recorded after registration, so later passes hand the same object as both the old and
        // the new listener.
        if ((dirtyFlags & 4L) != 0L) {
            this.mOldNotificationsListener = this.notificationsCallback;
        }
        // The row's own pending bindings run last, after its values have been set.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }
}
