/*
 * Gives typed references to the views of the activity_generate_token layout, so callers need no
 * findViewById calls. inflate builds the view tree from that layout and hands its root to bind.
 * bind looks up six child views by id and throws a NullPointerException naming the first id it
 * cannot find. When every lookup succeeds, bind wraps the root, which must be a RelativeLayout,
 * together with those children in one instance whose references never change.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityGenerateTokenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View footerView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolBarTextView toolbarTitle;

  /**
   * Typed as WebView, so callers can load pages into it directly; like every field here it is
   * final and set only by the private constructor.
   */
  @NonNull
  public final WebView webContainer;

  private ActivityGenerateTokenBinding(@NonNull RelativeLayout rootView,
      @NonNull View footerView, @NonNull LinearLayout headerView, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull ToolBarTextView toolbarTitle,
      @NonNull WebView webContainer) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityGenerateTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not turned into params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerateTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attaching
    // is done separately below; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_generate_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenerateTokenBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.footerView;
      // findChildViewById returns the view already cast to the declared type, so a view with this
      // id but another class throws ClassCastException here instead of giving null.
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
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

      id = R.id.toolbarTitle;
      ToolBarTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.webContainer;
      WebView webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new ActivityGenerateTokenBinding((RelativeLayout) rootView, footerView, headerView,
          progressBar, toolbar, toolbarTitle, webContainer);
    }
    // Turns the numeric id left by the failed lookup into its resource name in package:id/entry
    // form, for example ending in id/toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
