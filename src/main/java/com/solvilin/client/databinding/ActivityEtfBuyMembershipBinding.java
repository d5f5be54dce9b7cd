/*
 * Binds the views of the activity_etf_buy_membership layout to typed fields: a retry button, two
 * linear layouts, an image, two text views, a progress bar and a toolbar with its title view. The
 * inflate overloads create the layout and pass its root to bind, which can also be called on a
 * root that is already inflated. bind checks nine child ids in a fixed order and constructs the
 * holder only when each one is found; at the first missing id it throws an exception whose message
 * carries that id's resource name. Every field is final and set once in the private constructor.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityEtfBuyMembershipBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts its argument to
   * RelativeLayout, so a different root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTryagain;

  @NonNull
  public final LinearLayout createAccountImageLayout;

  @NonNull
  public final ImageView createAccountImageView;

  @NonNull
  public final TextView createPodExperienceText;

  @NonNull
  public final ToolBarTextView etfBuyMemberShip;

  @NonNull
  public final LinearLayout etfMainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView toMaximizeTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, so each direct view passed here has already been checked for null.
   */
  private ActivityEtfBuyMembershipBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTryagain, @NonNull LinearLayout createAccountImageLayout,
      @NonNull ImageView createAccountImageView, @NonNull TextView createPodExperienceText,
      @NonNull ToolBarTextView etfBuyMemberShip, @NonNull LinearLayout etfMainLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView toMaximizeTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnTryagain = btnTryagain;
    this.createAccountImageLayout = createAccountImageLayout;
    this.createAccountImageView = createAccountImageView;
    this.createPodExperienceText = createPodExperienceText;
    this.etfBuyMemberShip = etfBuyMemberShip;
    this.etfMainLayout = etfMainLayout;
    this.progressBar = progressBar;
    this.toMaximizeTextView = toMaximizeTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEtfBuyMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root has no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEtfBuyMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached; attaching is
    // left to the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_etf_buy_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEtfBuyMembershipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup exits this block through the break, with id holding the view that was
    // missing; a complete pass returns from inside the block instead. Example: if btnTryagain is
    // absent, the very first check breaks and the message names R.id.btnTryagain, and no later id
    // is examined.
    missingId: {
      id = R.id.btnTryagain;
      // The generic result is cast to Button at this assignment, so a view with this id but of
      // another class throws ClassCastException here rather than returning null.
      Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryagain == null) {
        break missingId;
      }

      id = R.id.createAccountImageLayout;
      LinearLayout createAccountImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountImageLayout == null) {
        break missingId;
      }

      id = R.id.createAccountImageView;
      ImageView createAccountImageView = ViewBindings.findChildViewById(rootView, id);
      if (createAccountImageView == null) {
        break missingId;
      }

      id = R.id.createPodExperienceText;
      TextView createPodExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (createPodExperienceText == null) {
        break missingId;
      }

      id = R.id.etfBuyMemberShip;
      ToolBarTextView etfBuyMemberShip = ViewBindings.findChildViewById(rootView, id);
      if (etfBuyMemberShip == null) {
        break missingId;
      }

      id = R.id.etfMainLayout;
      LinearLayout etfMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (etfMainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toMaximizeTextView;
      TextView toMaximizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (toMaximizeTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments are positional and several share a type (two LinearLayouts, two TextViews),
      // so their order must match the constructor's parameters or the fields get swapped views.
      return new ActivityEtfBuyMembershipBinding((RelativeLayout) rootView, btnTryagain,
          createAccountImageLayout, createAccountImageView, createPodExperienceText,
          etfBuyMemberShip, etfMainLayout, progressBar, toMaximizeTextView, toolbar);
    }
    // id holds the first missing view in lookup order; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
