/*
 * Binds the linked accounts screen layout to typed fields, including a nested binding for a shared
 * no-internet and no-data sub-layout. inflate builds the tree from
 * R.layout.activity_linked_accounts and passes its root to bind. bind checks each required child
 * by id in turn. It wraps the sub-layout's view in its own binding as soon as that view is found,
 * and throws with the resource name of the first id that is absent. Callers reach the sub-layout's
 * views through noInternetNoDataLayout rather than through fields of this class.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityLinkedAccountsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout cl1;

  /**
   * Holds a binding object, not a view, so callers go one level deeper to reach the sub-layout's
   * children.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewLinkedAccounts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolBarTextView toolbarTitle;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvTitleList;

  private ActivityLinkedAccountsBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout cl1, @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewLinkedAccounts,
      @NonNull Toolbar toolbar, @NonNull ToolBarTextView toolbarTitle,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvTitleList) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.progressBar = progressBar;
    this.recyclerViewLinkedAccounts = recyclerViewLinkedAccounts;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topLayout = topLayout;
    this.tvTitleList = tvTitleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent. When
    // attachToParent is true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_linked_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkedAccountsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null breaks out with id still set to the failing
    // lookup, so only that one view is named.
    missingId: {
      id = R.id.cl1;
      CoordinatorLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.noInternet_noData_layout;
      // Fetched as a plain View because it is not stored directly; it only serves as the root for
      // the nested binding.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here, so anything it throws surfaces
      // ahead of this method's own missing-view report, and it is not caught.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewLinkedAccounts;
      RecyclerView recyclerViewLinkedAccounts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLinkedAccounts == null) {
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

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvTitleList;
      TextView tvTitleList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleList == null) {
        break missingId;
      }

      // The constructor receives the nested binding rather than the raw sub-layout view found
      // above.
      return new ActivityLinkedAccountsBinding((RelativeLayout) rootView, cl1,
          binding_noInternetNoDataLayout, progressBar, recyclerViewLinkedAccounts, toolbar,
          toolbarTitle, topLayout, tvTitleList);
    }
    // For example, a missing tvTitleList leaves id as R.id.tvTitleList, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
