/*
 * Gives typed access to the views of one milestone_detail_row: a section title, a header
 * RelativeLayout with title and see-more text, a RecyclerView and two plain View dividers. Both
 * inflate overloads pass the root to bind, which resolves the seven ids in alphabetical order.
 * bind calls the private constructor only when every id is found. A layout missing any of them
 * throws instead of returning a partial binding, so callers can use every field without null
 * checks.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Holds one milestone group of milestone_detail_row: the section title, the group header with its
 * see-more toggle, the milestone grid and the dividers around it. The grid is a direct child of
 * the LinearLayout root, whose LayoutParams the adapter sets on it.
 */
public final class MilestoneDetailRowBinding implements ViewBinding {
  /**
   * The row's root, typed as LinearLayout by the cast in bind and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout achievementHeaderLayout;

  @NonNull
  public final TextView headerSeeMore;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView mainRowTitle;

  /**
   * The nested grid; the binding stores only the reference and leaves its adapter and layout
   * manager to the caller.
   */
  @NonNull
  public final RecyclerView milestoneRowList;

  /**
   * milestoneRowView and separatorRowView are typed as plain View, so any view class under those
   * ids passes the lookup.
   */
  @NonNull
  public final View milestoneRowView;

  @NonNull
  public final View separatorRowView;

  private MilestoneDetailRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout achievementHeaderLayout, @NonNull TextView headerSeeMore,
      @NonNull TextView headerTitle, @NonNull TextView mainRowTitle,
      @NonNull RecyclerView milestoneRowList, @NonNull View milestoneRowView,
      @NonNull View separatorRowView) {
    this.rootView = rootView;
    this.achievementHeaderLayout = achievementHeaderLayout;
    this.headerSeeMore = headerSeeMore;
    this.headerTitle = headerTitle;
    this.mainRowTitle = mainRowTitle;
    this.milestoneRowList = milestoneRowList;
    this.milestoneRowView = milestoneRowView;
    this.separatorRowView = separatorRowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilestoneDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MilestoneDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Attaching is done
    // below so that bind sees that root rather than the parent.
    View root = inflater.inflate(R.layout.milestone_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MilestoneDetailRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before searching, so after a break this id names the view that was
    // not found.
    int id;
    missingId: {
      // achievementHeaderLayout is looked up even though its children are looked up separately
      // below; each id must exist on its own.
      id = R.id.achievementHeaderLayout;
      RelativeLayout achievementHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (achievementHeaderLayout == null) {
        break missingId;
      }

      id = R.id.headerSeeMore;
      TextView headerSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeMore == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.mainRowTitle;
      TextView mainRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainRowTitle == null) {
        break missingId;
      }

      id = R.id.milestoneRowList;
      // The lookup result is cast to RecyclerView on assignment, so another view class under this
      // id throws ClassCastException rather than breaking out.
      RecyclerView milestoneRowList = ViewBindings.findChildViewById(rootView, id);
      if (milestoneRowList == null) {
        break missingId;
      }

      id = R.id.milestoneRowView;
      View milestoneRowView = ViewBindings.findChildViewById(rootView, id);
      if (milestoneRowView == null) {
        break missingId;
      }

      id = R.id.separatorRowView;
      View separatorRowView = ViewBindings.findChildViewById(rootView, id);
      if (separatorRowView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after every lookup has passed.
      return new MilestoneDetailRowBinding((LinearLayout) rootView, achievementHeaderLayout,
          headerSeeMore, headerTitle, mainRowTitle, milestoneRowList, milestoneRowView,
          separatorRowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id surfaces as a NullPointerException from bind or from either inflate, carrying
    // the name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
