/*
 * Gives typed access to the views of the activity_failed_payments layout, whose root is a
 * RelativeLayout. The inflate methods inflate that layout and pass its root to bind. bind fetches
 * the required children by id in a fixed order and either wraps them all in a new instance or
 * throws on the first one that is absent.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityFailedPaymentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFailedPayments;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolBarTextView toolbarTitle;

  /**
   * Private, so bind is the only source of instances; it just stores the views bind has already
   * verified.
   */
  private ActivityFailedPaymentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvFailedPayments, @NonNull Toolbar toolbar,
      @NonNull ToolBarTextView toolbarTitle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rvFailedPayments = rvFailedPayments;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFailedPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left out of the inflate call; passing the parent only lets the root's
    // layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_failed_payments, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or it throws NullPointerException.
      // The root stays attached even if bind fails afterwards.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFailedPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the id of the current lookup, so when a null result breaks out of this block, id
    // identifies the missing view. Nothing after the first miss is looked up.
    missingId: {
      id = R.id.mainLayout;
      // findChildViewById looks below rootView, not at rootView itself, and returns null when the
      // id is absent; a view of the wrong class makes this assignment throw ClassCastException.
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvFailedPayments;
      RecyclerView rvFailedPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvFailedPayments == null) {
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

      // Runs only after all five lookups succeed, and requires the layout root to be a
      // RelativeLayout for the cast to pass.
      return new ActivityFailedPaymentsBinding((RelativeLayout) rootView, mainLayout, progressBar,
          rvFailedPayments, toolbar, toolbarTitle);
    }
    // Reports the missing view by its full resource name, for example a name of the form
    // <package>:id/toolbarTitle; the exception then propagates to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
