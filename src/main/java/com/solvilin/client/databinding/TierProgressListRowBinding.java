/*
 * Binds the tier_progress_list_row layout to eight typed child views held in final fields. inflate
 * creates the tree and hands it to bind, and bind may also be called directly on an existing tree.
 * bind checks the children in declaration order and builds the binding only after all of them are
 * found. If any is absent, no instance is created and an exception names the first missing id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class TierProgressListRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a LinearLayout, because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewNextStreaks;

  @NonNull
  public final RelativeLayout imgNextStreakLayout;

  @NonNull
  public final ImageView imgViewNextStreak;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView tvInProgress;

  @NonNull
  public final TextView tvNextStreaks;

  @NonNull
  public final TextView tvNextStreaksName;

  @NonNull
  public final TextView tvProgressValue;

  /**
   * Private, so instances come only from bind, which never passes a null view.
   */
  private TierProgressListRowBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewNextStreaks, @NonNull RelativeLayout imgNextStreakLayout,
      @NonNull ImageView imgViewNextStreak, @NonNull RelativeLayout progressLayout,
      @NonNull TextView tvInProgress, @NonNull TextView tvNextStreaks,
      @NonNull TextView tvNextStreaksName, @NonNull TextView tvProgressValue) {
    this.rootView = rootView;
    this.cardViewNextStreaks = cardViewNextStreaks;
    this.imgNextStreakLayout = imgNextStreakLayout;
    this.imgViewNextStreak = imgViewNextStreak;
    this.progressLayout = progressLayout;
    this.tvInProgress = tvInProgress;
    this.tvNextStreaks = tvNextStreaks;
    this.tvNextStreaksName = tvNextStreaksName;
    this.tvProgressValue = tvProgressValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TierProgressListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
    // the container that later adds the row decides its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TierProgressListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build LayoutParams of the parent's
    // type. The following check attaches the row only when asked, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tier_progress_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TierProgressListRowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first null, so later ids are never searched
      // once one is missing.
      id = R.id.cardViewNextStreaks;
      CardView cardViewNextStreaks = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNextStreaks == null) {
        break missingId;
      }

      id = R.id.imgNextStreakLayout;
      RelativeLayout imgNextStreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgNextStreakLayout == null) {
        break missingId;
      }

      id = R.id.imgViewNextStreak;
      ImageView imgViewNextStreak = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNextStreak == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tvInProgress;
      TextView tvInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvInProgress == null) {
        break missingId;
      }

      id = R.id.tvNextStreaks;
      TextView tvNextStreaks = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStreaks == null) {
        break missingId;
      }

      id = R.id.tvNextStreaksName;
      TextView tvNextStreaksName = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStreaksName == null) {
        break missingId;
      }

      // This is the last required child, and finding it means all eight are present, so control
      // goes on to build the binding.
      id = R.id.tvProgressValue;
      TextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when the layout's root is some
      // other view group, even with all eight children present.
      return new TierProgressListRowBinding((LinearLayout) rootView, cardViewNextStreaks,
          imgNextStreakLayout, imgViewNextStreak, progressLayout, tvInProgress, tvNextStreaks,
          tvNextStreaksName, tvProgressValue);
    }
    // A layout that lacks one of these ids surfaces here as a NullPointerException naming that
    // view, for example com.solvilin.client:id/tvProgressValue.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name. getResourceName throws its own
    // exception instead if the id is not in the app's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
