/*
 * Gives typed access to the views of the activity_evolt_index_info layout, whose root is a
 * LinearLayout. Both inflate methods inflate that layout and pass the resulting root to bind,
 * which can also be called on a view inflated elsewhere from the same layout. bind finds each
 * required child by id in a fixed order and either builds an instance holding all of them in
 * public final fields or throws, naming the first id it could not find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

/**
 * Instances can only come from bind because the constructor is private, and their view references
 * never change after construction.
 */
public final class ActivityEvoltIndexInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolBarTextView aboutUs;

  @NonNull
  public final Button bfPercentBtn;

  @NonNull
  public final Button bfmBtn;

  @NonNull
  public final LinearLayout flLayout1;

  @NonNull
  public final LinearLayout flLayout2;

  @NonNull
  public final LinearLayout flLayout3;

  @NonNull
  public final LinearLayout flLayout4;

  @NonNull
  public final LinearLayout flLayout5;

  @NonNull
  public final LinearLayout flLayout6;

  @NonNull
  public final Button lbmBtn;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button smmBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final Button vfBtn;

  /**
   * Declared as a plain View named view, matching the id R.id.view, so callers need a cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final Button weightBtn;

  /**
   * Performs no lookup or validation of its own; every argument has already been found by bind.
   */
  private ActivityEvoltIndexInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ToolBarTextView aboutUs, @NonNull Button bfPercentBtn, @NonNull Button bfmBtn,
      @NonNull LinearLayout flLayout1, @NonNull LinearLayout flLayout2,
      @NonNull LinearLayout flLayout3, @NonNull LinearLayout flLayout4,
      @NonNull LinearLayout flLayout5, @NonNull LinearLayout flLayout6, @NonNull Button lbmBtn,
      @NonNull RelativeLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull Button smmBtn, @NonNull Toolbar toolbar, @NonNull TextView tvWeightTitle,
      @NonNull Button vfBtn, @NonNull View view, @NonNull Button weightBtn) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.bfPercentBtn = bfPercentBtn;
    this.bfmBtn = bfmBtn;
    this.flLayout1 = flLayout1;
    this.flLayout2 = flLayout2;
    this.flLayout3 = flLayout3;
    this.flLayout4 = flLayout4;
    this.flLayout5 = flLayout5;
    this.flLayout6 = flLayout6;
    this.lbmBtn = lbmBtn;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.smmBtn = smmBtn;
    this.toolbar = toolbar;
    this.tvWeightTitle = tvWeightTitle;
    this.vfBtn = vfBtn;
    this.view = view;
    this.weightBtn = weightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvoltIndexInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, with no container to resolve its layout
    // attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvoltIndexInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent is passed only so the root's layout
    // attributes are resolved against it, and the optional add happens below.
    View root = inflater.inflate(R.layout.activity_evolt_index_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since a null parent makes this
      // throw NullPointerException; the root is already attached if bind then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvoltIndexInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup currently being made, so breaking out of this block on
    // a null result leaves the missing view's id for the error message. Lookups stop at the first
    // miss.
    missingId: {
      id = R.id.aboutUs;
      // findChildViewById searches below rootView, not rootView itself, and returns null when the
      // id is absent. A view of the wrong class under this id raises ClassCastException at the
      // assignment rather than reaching the missing-view path.
      ToolBarTextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.bfPercentBtn;
      Button bfPercentBtn = ViewBindings.findChildViewById(rootView, id);
      if (bfPercentBtn == null) {
        break missingId;
      }

      id = R.id.bfmBtn;
      Button bfmBtn = ViewBindings.findChildViewById(rootView, id);
      if (bfmBtn == null) {
        break missingId;
      }

      // The resource ids here use underscores, such as fl_layout1, while the fields use camel
      // case, such as flLayout1. Renaming an id in the layout therefore changes the field name
      // that callers use.
      id = R.id.fl_layout1;
      LinearLayout flLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout1 == null) {
        break missingId;
      }

      id = R.id.fl_layout2;
      LinearLayout flLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout2 == null) {
        break missingId;
      }

      id = R.id.fl_layout3;
      LinearLayout flLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout3 == null) {
        break missingId;
      }

      id = R.id.fl_layout4;
      LinearLayout flLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout4 == null) {
        break missingId;
      }

      id = R.id.fl_layout5;
      LinearLayout flLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout5 == null) {
        break missingId;
      }

      id = R.id.fl_layout6;
      LinearLayout flLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout6 == null) {
        break missingId;
      }

      id = R.id.lbmBtn;
      Button lbmBtn = ViewBindings.findChildViewById(rootView, id);
      if (lbmBtn == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.smmBtn;
      Button smmBtn = ViewBindings.findChildViewById(rootView, id);
      if (smmBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvWeightTitle;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.vfBtn;
      Button vfBtn = ViewBindings.findChildViewById(rootView, id);
      if (vfBtn == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.weightBtn;
      Button weightBtn = ViewBindings.findChildViewById(rootView, id);
      if (weightBtn == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The layout's root must be a LinearLayout, or this
      // cast throws ClassCastException after all the children were found.
      return new ActivityEvoltIndexInfoBinding((LinearLayout) rootView, aboutUs, bfPercentBtn, bfmBtn,
          flLayout1, flLayout2, flLayout3, flLayout4, flLayout5, flLayout6, lbmBtn, mainLayout,
          nestedScrollView, smmBtn, toolbar, tvWeightTitle, vfBtn, view, weightBtn);
    }
    // Converts the saved id into its full resource name. For example, a missing weightBtn would be
    // reported with a name of the form <package>:id/weightBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any view is absent; the exception propagates out through bind or
    // inflate to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
