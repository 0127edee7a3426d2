/*
 * Inflates a helper box layout into this ConstraintLayout and fills its title, message, two button
 * labels and background from XML attributes. The constructor reads the attributes into fields
 * first, and initViews then inflates the layout, looks up the child views and pushes those field
 * values through the public setters, so the attributes must be read before the views are built.
 * Clicking the close view hides the whole box and then forwards the click to any listener set
 * through setBtnCloseClickListener. Listeners for the two buttons are set directly on the buttons.
 */
package com.wellavel.deliveroo.view.helperbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.button.MaterialButton;

import timber.log.Timber;

/**
 * Box with a title, a message, two buttons and a close button, configured from
 * R.styleable.HelperActionBox attributes.
 */
public class HelperActionBoxView extends ConstraintLayout {

  /**
   * Called only after the box has already hidden itself; when null, a close click just hides the
   * box.
   */
  private View.OnClickListener closeClickListener;

  /**
   * Resource id from helperBackground, or -1 when the attribute is absent, which
   * setBackgroundImage turns into no background at all.
   */
  private int backgroundResId;

  private MaterialButton leftButton;

  private MaterialButton rightButton;

  private boolean closable;

  private String title, message, leftButtonTitle, rightButtonTitle;

  private AppCompatTextView titleView;

  private AppCompatTextView subTitleView;

  public HelperActionBoxView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HelperActionBox, 0, 0);
    readAttributes(attributes);
    initViews();
  }

  private void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_action_helper_box, this, true);

    View closeButton = findViewById(R.id.close_helper_box);

    titleView = findViewById(R.id.title);
    subTitleView =  findViewById(R.id.sub_title);
    leftButton = findViewById(R.id.btn_left);
    rightButton = findViewById(R.id.btn_right);
    setBackgroundImage(backgroundResId);
    setTitle(title);
    setMessage(message);
    setLeftBtnTitle(leftButtonTitle);
    setRightBtnTitle(rightButtonTitle);
    closeButton.setOnClickListener(this::onCloseClicked);

    // When helperClosable is false, both action buttons are hidden as well as the close view, not
    // only the close view.
    if(!closable) {
      leftButton.setVisibility(GONE);
      rightButton.setVisibility(GONE);
      closeButton.setVisibility(GONE);
    }
  }

  private void onCloseClicked(View v) {
    setVisibility(GONE);
    if (closeClickListener != null) {
      closeClickListener.onClick(v);
    }
  }

  /**
   * If a is null nothing is read, so the strings stay null and closable keeps its Java default of
   * false, which hides the buttons in initViews.
   */
  private void readAttributes(@Nullable TypedArray a) {
    if (a == null) {
      return;
    }
    try {
      title = a.getString(R.styleable.HelperActionBox_helperTitle);
      leftButtonTitle = a.getString(R.styleable.HelperActionBox_helperLeftButtonTitle);
      rightButtonTitle = a.getString(R.styleable.HelperActionBox_helperRightButtonTitle);
      message = a.getString(R.styleable.HelperActionBox_helperMessage);
      backgroundResId = a.getResourceId(R.styleable.HelperActionBox_helperBackground, -1);
      // helperClosable defaults to true when the XML does not set it.
      closable = a.getBoolean(R.styleable.HelperActionBox_helperClosable, true);
    } catch (Exception e) {
      Timber.d(e, "Unable to process attributes ");
    } finally {
      // Runs whether or not reading threw, so the TypedArray is returned to the pool on every
      // path.
      a.recycle();
    }
  }

  private void setRightBtnTitle(String rightBtnTitle) {
    rightButton.setText(rightBtnTitle);
  }

  public void setBackgroundImage(int backgroundResId) {
    if (backgroundResId == -1) {
      setBackground(null);
    } else {
      setBackgroundResource(backgroundResId);
    }
  }

  public void setBtnCloseClickListener(View.OnClickListener closeClickListener) {
    this.closeClickListener = closeClickListener;
  }

  public void setLeftBtnClickListener(View.OnClickListener clickListener) {
    leftButton.setOnClickListener(clickListener);
  }

  public void setLeftBtnTitle(String leftBtnTitle) {
    leftButton.setText(leftBtnTitle);
  }

  public void setMessage(String message) {
    subTitleView.setText(message);
  }

  public void setRightBtnClickListener(View.OnClickListener clickListener) {
    rightButton.setOnClickListener(clickListener);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }
}
