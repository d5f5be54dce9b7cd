/*
 * Gives typed access to the billing history screen's view tree: toolbar and title, two
 * RecyclerViews, a nested scroll view, a progress bar, an ImageView, layout containers and a
 * nested binding for an included no-internet/no-data block. An inflate method builds the
 * activity_billing_history layout and hands its root to bind. bind checks each required ID, builds
 * the nested binding, and only then calls the private constructor.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is the same object as the root, because bind assigns the root here instead of
   * searching for a child, so this view is never reported as missing.
   */
  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final LinearLayout billingHistoryLayout;

  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This field holds the nested binding built from the included block's root view, not that view
   * itself.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final RecyclerView periodsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBillingHistory;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolBarTextView toolbarTitle;

  private ActivityBillingHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgLayout, @NonNull LinearLayout billingHistoryLayout,
      @NonNull ImageView blockImageLoader, @NonNull RelativeLayout mainLayout,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull RecyclerView periodsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvBillingHistory, @NonNull LinearLayout tabsLayout,
      @NonNull Toolbar toolbar, @NonNull ToolBarTextView toolbarTitle) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.billingHistoryLayout = billingHistoryLayout;
    this.blockImageLoader = blockImageLoader;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.periodsRecyclerView = periodsRecyclerView;
    this.progressBar = progressBar;
    this.rvBillingHistory = rvBillingHistory;
    this.tabsLayout = tabsLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves attaching getRoot() to the caller.
   */
  @NonNull
  public static ActivityBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params while the false flag keeps the root detached. A
    // true attachToParent therefore needs a non-null parent for the add below.
    View root = inflater.inflate(R.layout.activity_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here, ahead of any missing-ID check.
      RelativeLayout bgLayout = (RelativeLayout) rootView;

      id = R.id.billingHistoryLayout;
      LinearLayout billingHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingHistoryLayout == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noInternet_noData_layout;
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // If the nested bind throws, its exception leaves this method directly, and
      // periodsRecyclerView and the IDs after it are never checked.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.periodsRecyclerView;
      RecyclerView periodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (periodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The view under this ID must be a ProgressBar widget, or the assignment fails the cast.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBillingHistory;
      RecyclerView rvBillingHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBillingHistory == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      ToolBarTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bgLayout, so getRoot() and bgLayout
      // return the same view.
      return new ActivityBillingHistoryBinding((RelativeLayout) rootView, bgLayout,
          billingHistoryLayout, blockImageLoader, mainLayout, nestedScrollView,
          binding_noInternetNoDataLayout, periodsRecyclerView, progressBar, rvBillingHistory,
          tabsLayout, toolbar, toolbarTitle);
    }
    // Only the first gap in lookup order is named. If both rvBillingHistory and tabsLayout are
    // absent, id still holds rvBillingHistory when the break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
