/*
 * Gives typed access to the two required children of the milestone_year_row layout. Both inflate
 * paths end in bind, which checks every child before the private constructor runs, so a returned
 * binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class MilestoneYearRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvYearName;

  private MilestoneYearRowBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout mainLayout,
      @NonNull TextView tvYearName) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tvYearName = tvYearName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilestoneYearRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToParent false, so the parent only supplies layout params. The row is
   * then added by hand when asked, which needs a non-null parent.
   */
  @NonNull
  public static MilestoneYearRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.milestone_year_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MilestoneYearRowBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found. The later cast means a root that is not a LinearLayout throws ClassCastException.
    int id;
    missingId: {
      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvYearName;
      TextView tvYearName = ViewBindings.findChildViewById(rootView, id);
      if (tvYearName == null) {
        break missingId;
      }

      return new MilestoneYearRowBinding((LinearLayout) rootView, mainLayout, tvYearName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
