/*
 * Abstract binding base for a settings row with an icon, a label and a SwitchCompat, plus three
 * included separator bindings. It holds checked, label, visible and enabled as bindable variables,
 * each with an abstract setter.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsSwitchBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final AppCompatTextView labelText;

  public final SwitchCompat toggleSwitch;

  public final DividerBinding separatorOne;

  public final DividerBinding separatorTwo;

  public final DividerBinding separatorThree;

  /**
   * Boxed Booleans, so checked, visible and enabled can each be null as well as true or false.
   */
  protected Boolean mChecked;

  protected String mLabel;

  protected Boolean mVisible;

  protected Boolean mEnabled;

  protected SettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout rootLayout, AppCompatTextView labelText,
      SwitchCompat toggleSwitch, DividerBinding separatorOne, DividerBinding separatorTwo,
      DividerBinding separatorThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.toggleSwitch = toggleSwitch;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
  }

  public abstract void setChecked(Boolean checked);

  public abstract void setLabel(String label);

  public abstract void setVisible(Boolean visible);

  public abstract void setEnabled(Boolean enabled);

  /**
   * Returns the stored enabled value, which is null unless it has been assigned; unboxing it to a
   * boolean while it is null would throw.
   */
  public Boolean getEnabled() {
    return mEnabled;
  }
}
