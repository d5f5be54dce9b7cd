/*
 * Wraps one inflated attended_challenge_row layout, whose root is a LinearLayout, and exposes its
 * eleven required child views as typed, non-null final fields. Both inflate overloads end in bind,
 * which can also take an already inflated root. bind looks up each child ID in a fixed order,
 * throws on the first that is missing, and builds the instance only when all are found. No field
 * aliases the root; it is reachable only through getRoot().
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.solvilin.client.R;

public final class AttendedChallengeRowBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a root of another type fails with ClassCastException when
   * the constructor is called.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awardIconLabelView;

  @NonNull
  public final ImageButton chDetailButton;

  @NonNull
  public final TextView challengeDuration;

  @NonNull
  public final ImageButton challengeDurationIcon;

  @NonNull
  public final TextView challengeName;

  @NonNull
  public final TextView challengeStatus;

  @NonNull
  public final RelativeLayout challengeStatusLayout;

  @NonNull
  public final ImageView dailyGoalsIcon;

  @NonNull
  public final Button goalButton;

  /**
   * Chart view from the MPAndroidChart library; it is only located here, with no chart data or
   * styling set.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rvChDetails;

  /**
   * Only bind calls this, and only after every lookup returned a view, so all eleven fields are
   * non-null.
   */
  private AttendedChallengeRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awardIconLabelView, @NonNull ImageButton chDetailButton,
      @NonNull TextView challengeDuration, @NonNull ImageButton challengeDurationIcon,
      @NonNull TextView challengeName, @NonNull TextView challengeStatus,
      @NonNull RelativeLayout challengeStatusLayout, @NonNull ImageView dailyGoalsIcon,
      @NonNull Button goalButton, @NonNull PieChart pieChart, @NonNull RelativeLayout rvChDetails) {
    this.rootView = rootView;
    this.awardIconLabelView = awardIconLabelView;
    this.chDetailButton = chDetailButton;
    this.challengeDuration = challengeDuration;
    this.challengeDurationIcon = challengeDurationIcon;
    this.challengeName = challengeName;
    this.challengeStatus = challengeStatus;
    this.challengeStatusLayout = challengeStatusLayout;
    this.dailyGoalsIcon = dailyGoalsIcon;
    this.goalButton = goalButton;
    this.pieChart = pieChart;
    this.rvChDetails = rvChDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendedChallengeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no layout params from a parent and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendedChallengeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the root is added only by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.attended_challenge_row, parent, false);
    // Requires a non-null parent; with null, addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendedChallengeRowBinding bind(@NonNull View rootView) {
    // On the first missing view, control leaves the block with that view's ID kept in id.
    int id;
    missingId: {
      id = R.id.awardIconLabelView;
      // Null means no view under rootView has this ID; a view with the ID but a different class
      // throws ClassCastException at this assignment.
      TextView awardIconLabelView = ViewBindings.findChildViewById(rootView, id);
      if (awardIconLabelView == null) {
        break missingId;
      }

      id = R.id.chDetailButton;
      ImageButton chDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (chDetailButton == null) {
        break missingId;
      }

      id = R.id.challengeDuration;
      TextView challengeDuration = ViewBindings.findChildViewById(rootView, id);
      if (challengeDuration == null) {
        break missingId;
      }

      id = R.id.challengeDurationIcon;
      ImageButton challengeDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (challengeDurationIcon == null) {
        break missingId;
      }

      id = R.id.challengeName;
      TextView challengeName = ViewBindings.findChildViewById(rootView, id);
      if (challengeName == null) {
        break missingId;
      }

      id = R.id.challengeStatus;
      TextView challengeStatus = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatus == null) {
        break missingId;
      }

      id = R.id.challengeStatusLayout;
      RelativeLayout challengeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusLayout == null) {
        break missingId;
      }

      id = R.id.dailyGoalsIcon;
      ImageView dailyGoalsIcon = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalsIcon == null) {
        break missingId;
      }

      id = R.id.goalButton;
      Button goalButton = ViewBindings.findChildViewById(rootView, id);
      if (goalButton == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rvChDetails;
      RelativeLayout rvChDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvChDetails == null) {
        break missingId;
      }

      // Every local here was checked for null above, so the constructor receives eleven found
      // views plus the root.
      return new AttendedChallengeRowBinding((LinearLayout) rootView, awardIconLabelView,
          chDetailButton, challengeDuration, challengeDurationIcon, challengeName, challengeStatus,
          challengeStatusLayout, dailyGoalsIcon, goalButton, pieChart, rvChDetails);
    }
    // Only a break reaches here; if, say, pieChart were the first absent view, id would be
    // R.id.pieChart and the message would end with its resource name, id/pieChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
