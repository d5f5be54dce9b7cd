/*
 * Wraps the activity_block_settings layout so callers reach its views through typed final fields
 * instead of id lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which looks up ten child ids in a fixed order. bind constructs the object only when every one is
 * found, and otherwise throws naming the first absent id. getRoot returns the same RelativeLayout
 * that bind received.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityBlockSettingsBinding implements ViewBinding {
  /**
   * Kept private so the root is reached through getRoot, whose return type narrows ViewBinding's
   * View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned once in the constructor from a lookup that bind has already
   * null-checked, so none is null on a constructed instance.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout billingHistoryLayout;

  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final RelativeLayout changePasswordLayout;

  @NonNull
  public final RelativeLayout logOutLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout policiesAgreementLayout;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ToolBarTextView settingTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, which passes found, non-null views; the arguments
   * are stored without further checks.
   */
  private ActivityBlockSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull RelativeLayout billingHistoryLayout,
      @NonNull ImageView blockImageLoader, @NonNull RelativeLayout changePasswordLayout,
      @NonNull RelativeLayout logOutLayout, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout policiesAgreementLayout, @NonNull LinearLayout progressBar,
      @NonNull ToolBarTextView settingTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.billingHistoryLayout = billingHistoryLayout;
    this.blockImageLoader = blockImageLoader;
    this.changePasswordLayout = changePasswordLayout;
    this.logOutLayout = logOutLayout;
    this.mainLayout = mainLayout;
    this.policiesAgreementLayout = policiesAgreementLayout;
    this.progressBar = progressBar;
    this.settingTextView = settingTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams for it.
    // attachToRoot stays false because inflate would otherwise return the parent, and bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_block_settings, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The block ends in a return, so the lines after it run only when a break leaves it, with id
    // holding the failed id. If backButton and toolbar are both absent, only backButton is
    // reported.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.billingHistoryLayout;
      RelativeLayout billingHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingHistoryLayout == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.changePasswordLayout;
      RelativeLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.logOutLayout;
      RelativeLayout logOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOutLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.policiesAgreementLayout;
      RelativeLayout policiesAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (policiesAgreementLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settingTextView;
      ToolBarTextView settingTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all ten lookups have passed.
      return new ActivityBlockSettingsBinding((RelativeLayout) rootView, backButton,
          billingHistoryLayout, blockImageLoader, changePasswordLayout, logOutLayout, mainLayout,
          policiesAgreementLayout, progressBar, settingTextView, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry form, so an absent toolbar
    // gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
