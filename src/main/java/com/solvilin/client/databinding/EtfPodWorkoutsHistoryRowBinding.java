/*
 * Wraps an etf_pod_workouts_history_row view tree in an object with typed references to its nine
 * child views: six TextViews, one ImageView and two RelativeLayouts. inflate creates the tree and
 * passes its root to bind. Only bind resolves the children by id and calls the private
 * constructor, so a binding exists only when all nine were found and the root is a LinearLayout. A
 * failed lookup ends in a NullPointerException naming the missing id, and a root of another class
 * ends in a ClassCastException. Instances share nothing; each points into one row's views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Holds one workout history row of etf_pod_workouts_history_row: the badge in its circle, the
 * workout name and date, and the calories and average heart rate values. Only bind calls the
 * constructor, after every lookup succeeds, so every field is non-null.
 */
public final class EtfPodWorkoutsHistoryRowBinding implements ViewBinding {
  /**
   * The row's top-level view, private so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final TextView caloriesValuesTextView;

  @NonNull
  public final TextView dateValueTextView;

  @NonNull
  public final TextView hrAvgTextView;

  @NonNull
  public final TextView hrAvgValueTextView;

  /**
   * The badge is an ImageView separate from imageLayout, and bind looks the two up independently,
   * so whether the badge sits inside that layout or beside it makes no difference to bind.
   */
  @NonNull
  public final ImageView icEtfPodBadge;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView timeTextView;

  private EtfPodWorkoutsHistoryRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caloriesTextView, @NonNull TextView caloriesValuesTextView,
      @NonNull TextView dateValueTextView, @NonNull TextView hrAvgTextView,
      @NonNull TextView hrAvgValueTextView, @NonNull ImageView icEtfPodBadge,
      @NonNull RelativeLayout imageLayout, @NonNull RelativeLayout mainLayout,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.caloriesTextView = caloriesTextView;
    this.caloriesValuesTextView = caloriesValuesTextView;
    this.dateValueTextView = dateValueTextView;
    this.hrAvgTextView = hrAvgTextView;
    this.hrAvgValueTextView = hrAvgValueTextView;
    this.icEtfPodBadge = icEtfPodBadge;
    this.imageLayout = imageLayout;
    this.mainLayout = mainLayout;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtfPodWorkoutsHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root then carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtfPodWorkoutsHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the root is added below, so bind receives the inflated root rather
    // than the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.etf_pod_workouts_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView means an attach failure throws before any child lookup runs.
    return bind(root);
  }

  @NonNull
  public static EtfPodWorkoutsHistoryRowBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      // Lookups go in alphabetical order of field name, from caloriesTextView to timeTextView. If
      // caloriesTextView and timeTextView are both absent, the message names caloriesTextView.
      id = R.id.caloriesTextView;
      // findChildViewById is generic, so the TextView type is applied by a cast on assignment. A
      // view of another class under this id throws ClassCastException here rather than breaking
      // out.
      TextView caloriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTextView == null) {
        break missingId;
      }

      id = R.id.caloriesValuesTextView;
      TextView caloriesValuesTextView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValuesTextView == null) {
        break missingId;
      }

      id = R.id.dateValueTextView;
      TextView dateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateValueTextView == null) {
        break missingId;
      }

      id = R.id.hrAvgTextView;
      TextView hrAvgTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrAvgTextView == null) {
        break missingId;
      }

      id = R.id.hrAvgValueTextView;
      TextView hrAvgValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrAvgValueTextView == null) {
        break missingId;
      }

      id = R.id.icEtfPodBadge;
      ImageView icEtfPodBadge = ViewBindings.findChildViewById(rootView, id);
      if (icEtfPodBadge == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The last lookup; passing it means all nine children exist and only the root cast remains.
      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new EtfPodWorkoutsHistoryRowBinding((LinearLayout) rootView, caloriesTextView,
          caloriesValuesTextView, dateValueTextView, hrAvgTextView, hrAvgValueTextView,
          icEtfPodBadge, imageLayout, mainLayout, timeTextView);
    }
    // Names the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a layout missing
    // one of the nine ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
