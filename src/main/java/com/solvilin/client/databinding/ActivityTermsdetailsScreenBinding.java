/*
 * Wraps the activity_termsdetails_screen layout, exposing its WebView, ProgressBar, ImageView, two
 * title views, toolbar and a nested RelativeLayout as typed final fields. inflate builds the tree
 * and delegates to bind. bind resolves the seven ids one by one and either constructs the binding
 * or throws a NullPointerException carrying the name of the first id it could not find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityTermsdetailsScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final TextView lastUpdateTextView;

  @NonNull
  public final ToolBarTextView policyNameTextView;

  /**
   * Platform WebView; bind only finds it and does no setup, so settings and content are left to
   * whoever uses the binding.
   */
  @NonNull
  public final WebView policyWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A RelativeLayout below the root; it is a different view from rootView even though both share a
   * type, because the lookup never returns the root itself.
   */
  @NonNull
  public final RelativeLayout webLayout;

  /**
   * Private; every value arrives from bind already checked non-null.
   */
  private ActivityTermsdetailsScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockImageLoader, @NonNull TextView lastUpdateTextView,
      @NonNull ToolBarTextView policyNameTextView, @NonNull WebView policyWebView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout webLayout) {
    this.rootView = rootView;
    this.blockImageLoader = blockImageLoader;
    this.lastUpdateTextView = lastUpdateTextView;
    this.policyNameTextView = policyNameTextView;
    this.policyWebView = policyWebView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own XML layout attributes have nothing to resolve against, and the
   * root is left unattached.
   */
  @NonNull
  public static ActivityTermsdetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsdetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; a true attachToParent with a null parent fails
    // at the addView below.
    View root = inflater.inflate(R.layout.activity_termsdetails_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout containing all seven ids somewhere below it.
   */
  @NonNull
  public static ActivityTermsdetailsScreenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Example: a root missing only progressBar passes four lookups, breaks with id at
      // R.id.progressBar, and the thrown message names progressBar.
      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.lastUpdateTextView;
      TextView lastUpdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateTextView == null) {
        break missingId;
      }

      id = R.id.policyNameTextView;
      ToolBarTextView policyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyNameTextView == null) {
        break missingId;
      }

      id = R.id.policyWebView;
      WebView policyWebView = ViewBindings.findChildViewById(rootView, id);
      if (policyWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webLayout;
      RelativeLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The cast happens only after all lookups, so a root of the wrong type raises a
      // ClassCastException rather than the missing-view error.
      return new ActivityTermsdetailsScreenBinding((RelativeLayout) rootView, blockImageLoader,
          lastUpdateTextView, policyNameTextView, policyWebView, progressBar, toolbar, webLayout);
    }
    // getResourceName maps the numeric id back to its package:id/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
