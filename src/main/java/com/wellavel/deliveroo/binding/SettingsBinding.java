/*
 * Binds a settings screen. It keeps the toolbar and a nested switch binding, plus a UserSettings
 * value that subclasses set and callers read back through getSettings.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.wellavel.deliveroo.data.model.UserSettings;

public abstract class SettingsBinding extends ViewDataBinding {

    protected UserSettings settings;
    /**
     * Despite its name, this holds a nested switch binding, not a layout view.
     */
    public final SettingsSwitchBinding toolbarLayout;
    public final Toolbar toolbar;

    protected SettingsBinding(Object obj, View view, int i, AppBarLayout
            appBarLayout, SettingsSwitchBinding settingsSwitchBinding, Toolbar
                                      toolbar, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.toolbarLayout = settingsSwitchBinding;
        this.toolbar = toolbar;
    }

    /**
     * Returns the field as it stands, which is null before any settings are stored.
     */
    public UserSettings getSettings() {
        return this.settings;
    }

    public abstract void setSettings(UserSettings userSettings);
}
