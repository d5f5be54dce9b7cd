/*
 * Binds the views of the home streaks row layout to typed, non-null fields so callers reach each
 * child without repeated lookups. Either inflate overload builds the tree from that layout and
 * hands its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * all eighteen child views by id and stops at the first one that is absent, throwing an exception
 * that names it, so a returned binding holds every view.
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
import com.solvilin.client.view.widgets.CircularSeekBar;

public final class HomeStreaksAdapterRowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to RelativeLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertIcon;

  @NonNull
  public final LinearLayout captionLayout;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final RelativeLayout circle;

  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final ImageView firstPoint;

  @NonNull
  public final TextView getStartedText;

  @NonNull
  public final LinearLayout llStatsLayout;

  @NonNull
  public final RelativeLayout rvStreaksText;

  @NonNull
  public final ImageView secondPoint;

  @NonNull
  public final ImageView thirdPoint;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvConfigurationIssue;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvExpert;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvWeekCalender;

  private HomeStreaksAdapterRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertIcon,
      @NonNull LinearLayout captionLayout, @NonNull RelativeLayout cardView,
      @NonNull CardView cardViewLayout, @NonNull RelativeLayout circle,
      @NonNull CircularSeekBar circularSeekBar, @NonNull ImageView firstPoint,
      @NonNull TextView getStartedText, @NonNull LinearLayout llStatsLayout,
      @NonNull RelativeLayout rvStreaksText, @NonNull ImageView secondPoint,
      @NonNull ImageView thirdPoint, @NonNull TextView tvCompleted,
      @NonNull TextView tvConfigurationIssue, @NonNull TextView tvDetails,
      @NonNull TextView tvExpert, @NonNull TextView tvProgress, @NonNull TextView tvWeekCalender) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.captionLayout = captionLayout;
    this.cardView = cardView;
    this.cardViewLayout = cardViewLayout;
    this.circle = circle;
    this.circularSeekBar = circularSeekBar;
    this.firstPoint = firstPoint;
    this.getStartedText = getStartedText;
    this.llStatsLayout = llStatsLayout;
    this.rvStreaksText = rvStreaksText;
    this.secondPoint = secondPoint;
    this.thirdPoint = thirdPoint;
    this.tvCompleted = tvCompleted;
    this.tvConfigurationIssue = tvConfigurationIssue;
    this.tvDetails = tvDetails;
    this.tvExpert = tvExpert;
    this.tvProgress = tvProgress;
    this.tvWeekCalender = tvWeekCalender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static HomeStreaksAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static HomeStreaksAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching, and the result is the layout root rather than parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.home_streaks_adapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStreaksAdapterRowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and stop at the first miss, with id still holding the id that
    // failed; if both alertIcon and tvDetails were absent, only alertIcon would be named.
    missingId: {
      id = R.id.alertIcon;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // fails with ClassCastException, not the missing-view error.
      TextView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.captionLayout;
      LinearLayout captionLayout = ViewBindings.findChildViewById(rootView, id);
      if (captionLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewLayout;
      CardView cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.circle;
      RelativeLayout circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.circularSeekBar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.firstPoint;
      ImageView firstPoint = ViewBindings.findChildViewById(rootView, id);
      if (firstPoint == null) {
        break missingId;
      }

      id = R.id.getStartedText;
      TextView getStartedText = ViewBindings.findChildViewById(rootView, id);
      if (getStartedText == null) {
        break missingId;
      }

      // The id is ll_statsLayout while the field is llStatsLayout; the two differ in spelling.
      id = R.id.ll_statsLayout;
      LinearLayout llStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStatsLayout == null) {
        break missingId;
      }

      id = R.id.rvStreaksText;
      RelativeLayout rvStreaksText = ViewBindings.findChildViewById(rootView, id);
      if (rvStreaksText == null) {
        break missingId;
      }

      id = R.id.secondPoint;
      ImageView secondPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondPoint == null) {
        break missingId;
      }

      id = R.id.thirdPoint;
      ImageView thirdPoint = ViewBindings.findChildViewById(rootView, id);
      if (thirdPoint == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tvConfigurationIssue;
      TextView tvConfigurationIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigurationIssue == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvExpert;
      TextView tvExpert = ViewBindings.findChildViewById(rootView, id);
      if (tvExpert == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvWeekCalender;
      TextView tvWeekCalender = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekCalender == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of the wrong type passes
      // every lookup and then fails with ClassCastException.
      return new HomeStreaksAdapterRowBinding((RelativeLayout) rootView, alertIcon, captionLayout,
          cardView, cardViewLayout, circle, circularSeekBar, firstPoint, getStartedText,
          llStatsLayout, rvStreaksText, secondPoint, thirdPoint, tvCompleted, tvConfigurationIssue,
          tvDetails, tvExpert, tvProgress, tvWeekCalender);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches it, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
