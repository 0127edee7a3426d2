/*
 * Inflates a helper box with a title, a message and a checkbox, filled from XML attributes that
 * the constructor reads before the views are built. User taps on the checkbox reach the
 * OnToggleListener, while setChecked changes the state without notifying it. Touches are
 * intercepted at this container while enabled is false, so the checkbox only receives them after
 * setEnabled(true).
 */
package com.wellavel.deliveroo.view.helperbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.deliveroo.sourcedapp.R;

import timber.log.Timber;

public class HelperCheckBoxView extends ConstraintLayout {

  private int backgroundResId;

  private String title, message;

  private AppCompatCheckBox checkBox;

  private AppCompatTextView titleView;

  private AppCompatTextView subTitleView;

  /**
   * Starts false, so until setEnabled(true) is called, onInterceptTouchEvent takes every touch
   * away from the children.
   */
  private boolean enabled;

  public interface OnToggleListener {
    void onToggle(boolean on);
  }

  private OnToggleListener toggleListener;

  public HelperCheckBoxView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HelperCheckBox, 0, 0);
    readAttributes(attributes);
    initViews();
  }

  private void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_check_helper_box, this, true);
    checkBox = findViewById(R.id.checkbox_view);
    titleView = findViewById(R.id.title);
    subTitleView =  findViewById(R.id.sub_title);
    setBackgroundImage(backgroundResId);
    setTitle(title);
    setMessage(message);
    checkBox.setOnCheckedChangeListener(this::onCheckChanged);
  }

  private void onCheckChanged(CompoundButton btn, boolean on) {
    if (toggleListener != null) {
      toggleListener.onToggle(on);
    }
  }
  /**
   * Attached by setChecked in place of onCheckChanged; it notifies the listener the same way, so
   * later user taps are still reported.
   */
  private void onProgrammaticCheckChanged(CompoundButton btn, boolean on) {
    if (toggleListener != null) {
      toggleListener.onToggle(on);
    }
  }

  private void readAttributes(@Nullable TypedArray a) {
    if (a == null) {
      return;
    }
    try {
      title = a.getString(R.styleable.HelperCheckBox_helperTitle);
      message = a.getString(R.styleable.HelperCheckBox_helperMessage);
      // Set to -1 when helperBackground is absent; setBackgroundImage then clears the background.
      backgroundResId = a.getResourceId(R.styleable.HelperCheckBox_helperBackground, -1);
    } catch (Exception e) {
      Timber.d(e, "Unable to process attributes ");
    } finally {
      a.recycle();
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Returning true keeps the touch from reaching the checkbox and routes it to this view's own
    // onTouchEvent instead.
    return !enabled;
  }

  public void setBackgroundImage(int backgroundResId) {
    if (backgroundResId == -1) {
      setBackground(null);
    } else {
      setBackgroundResource(backgroundResId);
    }
  }

  public void setChecked(boolean on) {
    // The listener is detached around setChecked so that a programmatic change does not call
    // onToggle; for example, setChecked(true) on an unchecked box updates the state silently.
    checkBox.setOnCheckedChangeListener(null);

    checkBox.setChecked(on);
    checkBox.setOnCheckedChangeListener(this::onProgrammaticCheckChanged);
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setMessage(String message) {
    subTitleView.setText(message);
  }

  public void setOnToggleListener(OnToggleListener checkListener) {
    this.toggleListener = checkListener;
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }
}
