/*
 * Binds one milestone_row_item tree to typed fields for its badge and title. inflate creates the
 * tree and passes the root to bind. bind looks up both ids and constructs the binding only if both
 * exist and the root is a LinearLayout.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Holds the views of milestone_row_item, one cell of a milestone grid. Once bind returns, both
 * child fields are set and non-null.
 */
public final class MilestoneRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a caller needing class-specific methods of the badge must cast it.
   */
  @NonNull
  public final View milestoneBadge;

  @NonNull
  public final TextView milestoneTitle;

  private MilestoneRowItemBinding(@NonNull LinearLayout rootView, @NonNull View milestoneBadge,
      @NonNull TextView milestoneTitle) {
    this.rootView = rootView;
    this.milestoneBadge = milestoneBadge;
    this.milestoneTitle = milestoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilestoneRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root has no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MilestoneRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.milestone_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the item root, not the parent, because inflation did not attach it.
    return bind(root);
  }

  @NonNull
  public static MilestoneRowItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before searching, so after a break this id names the view that was
    // not found.
    int id;
    missingId: {
      // milestoneBadge is searched first, so a layout missing both ids reports milestoneBadge.
      id = R.id.milestoneBadge;
      View milestoneBadge = ViewBindings.findChildViewById(rootView, id);
      if (milestoneBadge == null) {
        break missingId;
      }

      id = R.id.milestoneTitle;
      TextView milestoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (milestoneTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after every lookup has passed.
      return new MilestoneRowItemBinding((LinearLayout) rootView, milestoneBadge, milestoneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException naming the missing id, for example ending in id/milestoneTitle when
    // only the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
