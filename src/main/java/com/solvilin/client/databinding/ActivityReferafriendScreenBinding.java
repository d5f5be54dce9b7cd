/*
 * Binds the refer-a-friend layout to typed fields, including a nested binding for the
 * no-internet/no-data section. Either inflate overload builds the tree and passes its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind resolves each required
 * child by id in a fixed order, stops at the first one missing and throws with that id's resource
 * name. No instance is built unless all ten lookups return a view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityReferafriendScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView available;

  @NonNull
  public final TextView copyReferralLink;

  @NonNull
  public final TextView creditDesc;

  @NonNull
  public final TextView creditLabel;

  @NonNull
  public final LinearLayout giveGetLayout;

  @NonNull
  public final Button moreOptions;

  /**
   * Holds a binding for the included section rather than the raw view, so callers reach that
   * section's children through this object's fields.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  /**
   * The lookup result is cast to this field's type at assignment, so a view of another class with
   * this id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final Button shareViaSms;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, after all ten required views are found.
   */
  private ActivityReferafriendScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView available, @NonNull TextView copyReferralLink, @NonNull TextView creditDesc,
      @NonNull TextView creditLabel, @NonNull LinearLayout giveGetLayout,
      @NonNull Button moreOptions, @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull LinearLayout progressBar, @NonNull Button shareViaSms, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.available = available;
    this.copyReferralLink = copyReferralLink;
    this.creditDesc = creditDesc;
    this.creditLabel = creditLabel;
    this.giveGetLayout = giveGetLayout;
    this.moreOptions = moreOptions;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.progressBar = progressBar;
    this.shareViaSms = shareViaSms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferafriendScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferafriendScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching separately keeps the layout root, not
    // parent, as the view handed to bind. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_referafriend_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferafriendScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are missing.
      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.copyReferralLink;
      TextView copyReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (copyReferralLink == null) {
        break missingId;
      }

      id = R.id.creditDesc;
      TextView creditDesc = ViewBindings.findChildViewById(rootView, id);
      if (creditDesc == null) {
        break missingId;
      }

      id = R.id.creditLabel;
      TextView creditLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.giveGetLayout;
      LinearLayout giveGetLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveGetLayout == null) {
        break missingId;
      }

      id = R.id.moreOptions;
      Button moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      // Only the presence of the included root is checked here; its own children are resolved
      // afterwards by the nested binding.
      id = R.id.noInternet_noData_layout;
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareViaSms;
      Button shareViaSms = ViewBindings.findChildViewById(rootView, id);
      if (shareViaSms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityReferafriendScreenBinding((RelativeLayout) rootView, available,
          copyReferralLink, creditDesc, creditLabel, giveGetLayout, moreOptions,
          binding_noInternetNoDataLayout, progressBar, shareViaSms, toolbar);
    }
    // Reached only through a break, with id left at the first view not found; a missing
    // shareViaSms, for example, gives a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
