/*
 * Holds typed references to the views of the activity_streaks layout, so callers need not look
 * each one up by id. The static inflate methods build the layout and pass its root to bind. bind
 * finds each of seventeen child views by id in a fixed order and only then calls the private
 * constructor. If any lookup fails, no binding is created and a NullPointerException naming the
 * missing id is thrown. Every field is final and set once, so a binding always refers to the views
 * of the one tree it was built from.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityStreaksBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private and reachable only through getRoot, unlike the child views,
   * which are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBookSession;

  @NonNull
  public final CardView cardViewNextStreaks;

  @NonNull
  public final CardView cardViewStreak;

  @NonNull
  public final RelativeLayout imgNextStreakLayout;

  @NonNull
  public final RelativeLayout imgStreakLayout;

  @NonNull
  public final ImageView imgViewNextStreak;

  @NonNull
  public final ImageView streakImage;

  /**
   * Typed as the app's own ToolBarTextView, so the view under R.id.streaks must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ToolBarTextView streaks;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCompleteSession;

  @NonNull
  public final TextView tvLegend;

  @NonNull
  public final TextView tvNextStreaks;

  @NonNull
  public final TextView tvNextStreaksName;

  @NonNull
  public final TextView tvNextTier;

  @NonNull
  public final TextView tvStreakName;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvWeekStreaks;

  /**
   * Private so that instances come only from bind, after every view has been found non-null; it
   * stores the references without checking them again.
   */
  private ActivityStreaksBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBookSession,
      @NonNull CardView cardViewNextStreaks, @NonNull CardView cardViewStreak,
      @NonNull RelativeLayout imgNextStreakLayout, @NonNull RelativeLayout imgStreakLayout,
      @NonNull ImageView imgViewNextStreak, @NonNull ImageView streakImage,
      @NonNull ToolBarTextView streaks, @NonNull Toolbar toolbar,
      @NonNull TextView tvCompleteSession, @NonNull TextView tvLegend,
      @NonNull TextView tvNextStreaks, @NonNull TextView tvNextStreaksName,
      @NonNull TextView tvNextTier, @NonNull TextView tvStreakName, @NonNull TextView tvViewAll,
      @NonNull TextView tvWeekStreaks) {
    this.rootView = rootView;
    this.btnBookSession = btnBookSession;
    this.cardViewNextStreaks = cardViewNextStreaks;
    this.cardViewStreak = cardViewStreak;
    this.imgNextStreakLayout = imgNextStreakLayout;
    this.imgStreakLayout = imgStreakLayout;
    this.imgViewNextStreak = imgViewNextStreak;
    this.streakImage = streakImage;
    this.streaks = streaks;
    this.toolbar = toolbar;
    this.tvCompleteSession = tvCompleteSession;
    this.tvLegend = tvLegend;
    this.tvNextStreaks = tvNextStreaks;
    this.tvNextStreaksName = tvNextStreaksName;
    this.tvNextTier = tvNextTier;
    this.tvStreakName = tvStreakName;
    this.tvViewAll = tvViewAll;
    this.tvWeekStreaks = tvWeekStreaks;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind cast to RelativeLayout, which is the
   * view inflate created when inflate was used.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters have no container to resolve
   * against and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityStreaksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * a null parent there throws a NullPointerException.
   */
  @NonNull
  public static ActivityStreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent, if given, still supplies layout
    // parameters for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_streaks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root, not only ones made by inflate; the root must contain all
   * seventeen ids below it and must itself be a RelativeLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityStreaksBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so at most one missing view is
      // reported. For example, if tvLegend is absent, the ten lookups before it succeed, id still
      // holds R.id.tvLegend at the break, and the error names tvLegend even if later views are
      // missing too.
      id = R.id.btnBookSession;
      // findChildViewById searches the views below the root, not the root itself, and yields null
      // when none carries this id.
      Button btnBookSession = ViewBindings.findChildViewById(rootView, id);
      if (btnBookSession == null) {
        break missingId;
      }

      id = R.id.cardViewNextStreaks;
      CardView cardViewNextStreaks = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNextStreaks == null) {
        break missingId;
      }

      id = R.id.cardViewStreak;
      CardView cardViewStreak = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStreak == null) {
        break missingId;
      }

      id = R.id.imgNextStreakLayout;
      RelativeLayout imgNextStreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgNextStreakLayout == null) {
        break missingId;
      }

      id = R.id.imgStreakLayout;
      RelativeLayout imgStreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgStreakLayout == null) {
        break missingId;
      }

      id = R.id.imgViewNextStreak;
      ImageView imgViewNextStreak = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNextStreak == null) {
        break missingId;
      }

      id = R.id.streakImage;
      ImageView streakImage = ViewBindings.findChildViewById(rootView, id);
      if (streakImage == null) {
        break missingId;
      }

      id = R.id.streaks;
      ToolBarTextView streaks = ViewBindings.findChildViewById(rootView, id);
      if (streaks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCompleteSession;
      TextView tvCompleteSession = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteSession == null) {
        break missingId;
      }

      id = R.id.tvLegend;
      TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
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

      id = R.id.tvNextTier;
      TextView tvNextTier = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTier == null) {
        break missingId;
      }

      id = R.id.tvStreakName;
      TextView tvStreakName = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakName == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tvWeekStreaks;
      TextView tvWeekStreaks = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekStreaks == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast comes after the
      // lookups, so a root of the wrong type surfaces only if every child was found.
      return new ActivityStreaksBinding((RelativeLayout) rootView, btnBookSession,
          cardViewNextStreaks, cardViewStreak, imgNextStreakLayout, imgStreakLayout,
          imgViewNextStreak, streakImage, streaks, toolbar, tvCompleteSession, tvLegend,
          tvNextStreaks, tvNextStreaksName, tvNextTier, tvStreakName, tvViewAll, tvWeekStreaks);
    }
    // Only reached through a break; getResourceName turns the int id into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
