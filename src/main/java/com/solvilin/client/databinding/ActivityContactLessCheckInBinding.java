/*
 * Holds typed references to the twenty-two id-bearing views of the activity_contact_less_check_in
 * layout, so callers can reach them without their own lookups. Either inflate overload builds the
 * layout and hands its root to bind. bind alone wraps a view tree that already exists. bind looks
 * up each id in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name. Only when every lookup succeeds does it call the private constructor, and after
 * that the references never change.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityContactLessCheckInBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind casts it to RelativeLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView NoQuestionNoPolicesImage;

  @NonNull
  public final RelativeLayout NoQuestionNoPolicesLayout;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final RelativeLayout btnCheckInLayout;

  @NonNull
  public final Button btnNoQuestionNoPolicesCheckIn;

  @NonNull
  public final RelativeLayout btnNoQuestionNoPolicesCheckInLayout;

  @NonNull
  public final TextView completeCheckInText;

  @NonNull
  public final RelativeLayout doYouAgreeLayout;

  @NonNull
  public final TextView doYouAgreeText;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A nested binding for an included layout rather than a view, built in bind from the view found
   * under the id noInternet_noData_layout, whose spelling differs from this field's name.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewContactlessCheckin;

  @NonNull
  public final RecyclerView recyclerViewContactlessCheckinPolicies;

  @NonNull
  public final TextView successfullyScannedText;

  @NonNull
  public final ImageView termsImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolBarTextView toolbarTitle;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Called only from bind, and only after every lookup has returned non-null.
   */
  private ActivityContactLessCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView NoQuestionNoPolicesImage,
      @NonNull RelativeLayout NoQuestionNoPolicesLayout, @NonNull Button btnCheckIn,
      @NonNull RelativeLayout btnCheckInLayout, @NonNull Button btnNoQuestionNoPolicesCheckIn,
      @NonNull RelativeLayout btnNoQuestionNoPolicesCheckInLayout,
      @NonNull TextView completeCheckInText, @NonNull RelativeLayout doYouAgreeLayout,
      @NonNull TextView doYouAgreeText, @NonNull RelativeLayout mainLayout,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull RelativeLayout profileLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewContactlessCheckin,
      @NonNull RecyclerView recyclerViewContactlessCheckinPolicies,
      @NonNull TextView successfullyScannedText, @NonNull ImageView termsImage,
      @NonNull Toolbar toolbar, @NonNull ToolBarTextView toolbarTitle, @NonNull View view,
      @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.NoQuestionNoPolicesImage = NoQuestionNoPolicesImage;
    this.NoQuestionNoPolicesLayout = NoQuestionNoPolicesLayout;
    this.btnCheckIn = btnCheckIn;
    this.btnCheckInLayout = btnCheckInLayout;
    this.btnNoQuestionNoPolicesCheckIn = btnNoQuestionNoPolicesCheckIn;
    this.btnNoQuestionNoPolicesCheckInLayout = btnNoQuestionNoPolicesCheckInLayout;
    this.completeCheckInText = completeCheckInText;
    this.doYouAgreeLayout = doYouAgreeLayout;
    this.doYouAgreeText = doYouAgreeText;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.profileLayout = profileLayout;
    this.progressBar = progressBar;
    this.recyclerViewContactlessCheckin = recyclerViewContactlessCheckin;
    this.recyclerViewContactlessCheckinPolicies = recyclerViewContactlessCheckinPolicies;
    this.successfullyScannedText = successfullyScannedText;
    this.termsImage = termsImage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.view = view;
    this.viewLayout = viewLayout;
  }

  /**
   * Returns the same root view that bind received, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactLessCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root from,
    // so the caller supplies them when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactLessCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while attachToRoot false
    // makes it return the new root itself rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_contact_less_check_in, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing the view has already been added to
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityContactLessCheckInBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and reports its resource name.
    int id;
    // The success path returns inside this block, so code after it only runs on a miss, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.NoQuestionNoPolicesImage;
      ImageView NoQuestionNoPolicesImage = ViewBindings.findChildViewById(rootView, id);
      if (NoQuestionNoPolicesImage == null) {
        break missingId;
      }

      id = R.id.NoQuestionNoPolicesLayout;
      RelativeLayout NoQuestionNoPolicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoQuestionNoPolicesLayout == null) {
        break missingId;
      }

      // Order decides the message: if both btnCheckIn and toolbar are absent, the break happens
      // here because btnCheckIn is checked third and toolbar nineteenth, so only btnCheckIn is
      // named.
      id = R.id.btnCheckIn;
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btnCheckInLayout;
      RelativeLayout btnCheckInLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInLayout == null) {
        break missingId;
      }

      id = R.id.btnNoQuestionNoPolicesCheckIn;
      Button btnNoQuestionNoPolicesCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnNoQuestionNoPolicesCheckIn == null) {
        break missingId;
      }

      id = R.id.btnNoQuestionNoPolicesCheckInLayout;
      RelativeLayout btnNoQuestionNoPolicesCheckInLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnNoQuestionNoPolicesCheckInLayout == null) {
        break missingId;
      }

      id = R.id.completeCheckInText;
      TextView completeCheckInText = ViewBindings.findChildViewById(rootView, id);
      if (completeCheckInText == null) {
        break missingId;
      }

      id = R.id.doYouAgreeLayout;
      RelativeLayout doYouAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (doYouAgreeLayout == null) {
        break missingId;
      }

      id = R.id.doYouAgreeText;
      TextView doYouAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (doYouAgreeText == null) {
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
      // The nested binding is built before the remaining lookups, so its bind runs even when a
      // later id such as profileLayout turns out to be missing.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.profileLayout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewContactlessCheckin;
      RecyclerView recyclerViewContactlessCheckin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContactlessCheckin == null) {
        break missingId;
      }

      id = R.id.recyclerViewContactlessCheckinPolicies;
      RecyclerView recyclerViewContactlessCheckinPolicies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContactlessCheckinPolicies == null) {
        break missingId;
      }

      id = R.id.successfullyScannedText;
      TextView successfullyScannedText = ViewBindings.findChildViewById(rootView, id);
      if (successfullyScannedText == null) {
        break missingId;
      }

      id = R.id.termsImage;
      ImageView termsImage = ViewBindings.findChildViewById(rootView, id);
      if (termsImage == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or it throws ClassCastException after all lookups
      // have passed. Arguments must follow the constructor's order exactly, since neighbours share
      // types such as RelativeLayout, Button and TextView, and a swap would still compile.
      return new ActivityContactLessCheckInBinding((RelativeLayout) rootView,
          NoQuestionNoPolicesImage, NoQuestionNoPolicesLayout, btnCheckIn, btnCheckInLayout,
          btnNoQuestionNoPolicesCheckIn, btnNoQuestionNoPolicesCheckInLayout, completeCheckInText,
          doYouAgreeLayout, doYouAgreeText, mainLayout, nestedScrollView,
          binding_noInternetNoDataLayout, profileLayout, progressBar, recyclerViewContactlessCheckin,
          recyclerViewContactlessCheckinPolicies, successfullyScannedText, termsImage, toolbar,
          toolbarTitle, view, viewLayout);
    }
    // Turns the numeric id back into its full resource name so the message names the view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
