/*
 * Abstract binding for the supplier location edit screen. It exposes two text input pairs, an
 * image button, a confirm button, a loading view, two RecyclerViews, a toolbar, an included
 * icon-name-switch form and three included dividers. A subclass receives an
 * EditLocationSupplierViewModel via setViewModel and stores it in the protected viewModel field
 * for its binding pass. The class itself only holds view references in final fields.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.main.suppliers.edit.EditLocationSupplierViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class SupplierEditBinding extends ViewDataBinding {
  public final TextInputLayout inputLayout;

  /**
   * This is an EditFormBinding from an included layout, not a view, so its own widgets are reached
   * through that binding.
   */
  public final EditFormBinding iconNameSwitch;

  public final AppCompatImageButton imageButton;

  public final MaterialButton confirmButton;

  public final TextInputEditText editText;

  public final TextInputLayout secondInputLayout;

  public final TextInputEditText secondEditText;

  /**
   * There are three separate divider bindings, one per included divider, each with its own binding
   * object.
   */
  public final DividerBinding separatorFirst;

  public final DividerBinding separatorSecond;

  public final DividerBinding separatorThird;

  public final LoadingView loadingView;

  public final RecyclerView recyclerView;

  public final RecyclerView secondRecyclerView;

  public final Toolbar toolbar;

  protected EditLocationSupplierViewModel viewModel;

  /**
   * Arguments arrive from the subclass in this fixed order. Same-typed ones, such as the three
   * DividerBindings, the two RecyclerViews and the input layouts, must be passed exactly in
   * sequence or the fields point at the wrong views.
   */
  protected SupplierEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout inputLayout, LinearLayoutCompat contentLayout, AppCompatTextView statusText,
      EditFormBinding iconNameSwitch, AppBarLayout appBarLayout, ConstraintLayout rootLayout,
      AppCompatImageButton imageButton, MaterialButton confirmButton, TextInputEditText editText,
      TextInputLayout secondInputLayout, TextInputEditText secondEditText,
      DividerBinding separatorFirst, DividerBinding separatorSecond,
      DividerBinding separatorThird, LoadingView loadingView, RecyclerView recyclerView,
      RecyclerView secondRecyclerView, ScrollView scrollView, Toolbar toolbar,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.iconNameSwitch = iconNameSwitch;
    this.imageButton = imageButton;
    this.confirmButton = confirmButton;
    this.editText = editText;
    this.secondInputLayout = secondInputLayout;
    this.secondEditText = secondEditText;
    this.separatorFirst = separatorFirst;
    this.separatorSecond = separatorSecond;
    this.separatorThird = separatorThird;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(EditLocationSupplierViewModel viewModel);
}
