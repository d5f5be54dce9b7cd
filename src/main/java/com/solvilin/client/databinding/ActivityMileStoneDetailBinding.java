/*
 * Binds the milestone detail screen layout to typed fields. These cover a header, a drop-down
 * label, a title, a milestone list inside a nested scroll view, a year row, a progress bar, a
 * toolbar and a nested binding for a shared no-internet and no-data sub-layout. inflate builds the
 * tree from R.layout.activity_mile_stone_detail and passes its root to bind. bind resolves each
 * child by id in a fixed order, wraps the sub-layout in its own binding when it is reached, and
 * throws with the resource name of the first id it cannot find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMileStoneDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the layout's capitalised id name, so it reads like a type name at call sites
   * but is an instance field.
   */
  @NonNull
  public final RelativeLayout HeaderLayout;

  @NonNull
  public final TextView dropDownTextView;

  @NonNull
  public final TextView mainRowTitle;

  @NonNull
  public final RecyclerView milestoneList;

  /**
   * Typed as ToolBarTextView, so callers get that class's own methods without casting.
   */
  @NonNull
  public final ToolBarTextView milestones;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A binding over the sub-layout, not a view; its children are reached through this object.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout yearLayout;

  private ActivityMileStoneDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout HeaderLayout, @NonNull TextView dropDownTextView,
      @NonNull TextView mainRowTitle, @NonNull RecyclerView milestoneList,
      @NonNull ToolBarTextView milestones, @NonNull NestedScrollView nestedScrollView,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull LinearLayout yearLayout) {
    this.rootView = rootView;
    this.HeaderLayout = HeaderLayout;
    this.dropDownTextView = dropDownTextView;
    this.mainRowTitle = mainRowTitle;
    this.milestoneList = milestoneList;
    this.milestones = milestones;
    this.nestedScrollView = nestedScrollView;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.yearLayout = yearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileStoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileStoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, which bind needs. Attaching
    // happens by hand afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mile_stone_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileStoneDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming it. Any later
    // missing views go unreported until that one is present.
    missingId: {
      id = R.id.HeaderLayout;
      RelativeLayout HeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (HeaderLayout == null) {
        break missingId;
      }

      id = R.id.dropDownTextView;
      TextView dropDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownTextView == null) {
        break missingId;
      }

      id = R.id.mainRowTitle;
      TextView mainRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainRowTitle == null) {
        break missingId;
      }

      id = R.id.milestoneList;
      RecyclerView milestoneList = ViewBindings.findChildViewById(rootView, id);
      if (milestoneList == null) {
        break missingId;
      }

      id = R.id.milestones;
      ToolBarTextView milestones = ViewBindings.findChildViewById(rootView, id);
      if (milestones == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noInternet_noData_layout;
      // Fetched as a plain View only to serve as the root of the nested binding built next.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // Runs midway through the lookups, so a failure inside the nested bind surfaces before
      // progressBar, toolbar and yearLayout are checked, and it is not caught here.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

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

      id = R.id.yearLayout;
      LinearLayout yearLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearLayout == null) {
        break missingId;
      }

      // The nested binding, not the raw sub-layout view, goes to the constructor; the cast throws
      // if the root is not a RelativeLayout.
      return new ActivityMileStoneDetailBinding((RelativeLayout) rootView, HeaderLayout,
          dropDownTextView, mainRowTitle, milestoneList, milestones, nestedScrollView,
          binding_noInternetNoDataLayout, progressBar, toolbar, yearLayout);
    }
    // For example, if yearLayout alone is missing, id is R.id.yearLayout here and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
