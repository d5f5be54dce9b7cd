/*
 * Binds the views of the milestone year bottom sheet layout to typed, non-null fields. The inflate
 * overloads build the tree and pass its root to bind, which reuses the root as bottomSheet and
 * finds seven descendants by id, throwing with the name of the first that is absent. bottomSheet
 * and getRoot therefore return the same LinearLayout.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class MilestoneYearBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child; bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout flNavigationButtonsBar;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final RecyclerView yearRecyclerView;

  private MilestoneYearBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FrameLayout flNavigationButtonsBar,
      @NonNull LinearLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull View view1,
      @NonNull RecyclerView yearRecyclerView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.flNavigationButtonsBar = flNavigationButtonsBar;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.yearRecyclerView = yearRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilestoneYearBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static MilestoneYearBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.milestone_year_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MilestoneYearBottomSheetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // ahead of every missing-view check.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // The id is fl_navigation_buttons_bar while the field is flNavigationButtonsBar; they differ
      // in spelling.
      id = R.id.fl_navigation_buttons_bar;
      FrameLayout flNavigationButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (flNavigationButtonsBar == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as plain View, so a view of any class with this id is accepted; only its absence
      // fails.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.yearRecyclerView;
      RecyclerView yearRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yearRecyclerView == null) {
        break missingId;
      }

      // rootView is cast again and is the same reference as bottomSheet.
      return new MilestoneYearBottomSheetBinding((LinearLayout) rootView, bottomSheet,
          flNavigationButtonsBar, mainLayout, nestedScrollView, tvCancel, tvTitle, view1,
          yearRecyclerView);
    }
    // id holds the first id whose lookup failed; getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
