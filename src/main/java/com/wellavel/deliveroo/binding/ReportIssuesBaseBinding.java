/*
 * Abstract binding for the issue-reporting screen. It exposes the report button, the loading view,
 * the issue list and the toolbar as final public fields. The constructor receives these views plus
 * the app bar and the bottom action container from the generated subclass.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class ReportIssuesBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton reportButton;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView issueList;

  @NonNull
  public final Toolbar toolbar;

  protected ReportIssuesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout bottomActionView, MaterialButton btnReportOrder,
      LoadingView loadingView, RecyclerView rvReportIssues, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are renamed from their parameters: reportButton holds btnReportOrder and issueList
    // holds rvReportIssues.
    this.reportButton = btnReportOrder;
    this.loadingView = loadingView;
    this.issueList = rvReportIssues;
    this.toolbar = toolbar;
  }
}
