/*
 * Gives typed access to the seven identified child views of the activity_weight_graph layout,
 * among them a RoundedBarChart, recyclerViewPeriod, noDataLayout, the toolbar and weightTitle.
 * inflate builds the view tree and hands it to bind. bind checks each id in turn and constructs
 * the binding only if all are present; otherwise it throws a NullPointerException with the missing
 * id's resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.RoundedBarChart;
import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityWeightGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * RoundedBarChart is imported from the charting library's package, and the binding only stores
   * the instance.
   */
  @NonNull
  public final RoundedBarChart chart;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final RecyclerView recyclerViewPeriod;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolBarTextView weightTitle;

  /**
   * Private, so bind is the only caller, and every argument it passes has been checked for null.
   */
  private ActivityWeightGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedBarChart chart, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout noDataLayout, @NonNull TextView periodTextView,
      @NonNull RecyclerView recyclerViewPeriod, @NonNull Toolbar toolbar,
      @NonNull ToolBarTextView weightTitle) {
    this.rootView = rootView;
    this.chart = chart;
    this.mainLayout = mainLayout;
    this.noDataLayout = noDataLayout;
    this.periodTextView = periodTextView;
    this.recyclerViewPeriod = recyclerViewPeriod;
    this.toolbar = toolbar;
    this.weightTitle = weightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given parent for LayoutParams but attachToRoot false, so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_weight_graph, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightGraphBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order. The first one that returns null ends the block with id still
      // set to that view's id.
      id = R.id.chart;
      RoundedBarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.periodTextView;
      TextView periodTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPeriod;
      RecyclerView recyclerViewPeriod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPeriod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weightTitle;
      ToolBarTextView weightTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityWeightGraphBinding((RelativeLayout) rootView, chart, mainLayout,
          noDataLayout, periodTextView, recyclerViewPeriod, toolbar, weightTitle);
    }
    // Example: a layout lacking noDataLayout stops at the third lookup and throws with the name of
    // R.id.noDataLayout. periodTextView and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
