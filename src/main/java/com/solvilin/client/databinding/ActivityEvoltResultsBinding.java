/*
 * Gives typed access to the views of the activity_evolt_results layout, whose root is a
 * LinearLayout. The inflate methods inflate that layout and pass its root to bind, which looks up
 * the required children by id, in order. bind returns an instance holding all of them, or throws
 * on the first one that is absent.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityEvoltResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolBarTextView aboutUs;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvEvoltResults;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only reachable through bind; it stores the views bind already found and checks nothing itself.
   */
  private ActivityEvoltResultsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolBarTextView aboutUs, @NonNull ImageButton filterButton,
      @NonNull RelativeLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvEvoltResults, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.filterButton = filterButton;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.rvEvoltResults = rvEvoltResults;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvoltResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvoltResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent, if given, is used only to resolve
    // the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_evolt_results, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here. Attaching
      // happens before bind, so a failing bind leaves the root in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvoltResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so when a lookup returns null and breaks out of
    // this block, id names the missing view. Later lookups are skipped, and only the first miss is
    // reported.
    missingId: {
      id = R.id.aboutUs;
      // findChildViewById searches below rootView and returns null for an absent id; a view of
      // another class under the id causes a ClassCastException at this assignment instead.
      ToolBarTextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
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

      id = R.id.rvEvoltResults;
      RecyclerView rvEvoltResults = ViewBindings.findChildViewById(rootView, id);
      if (rvEvoltResults == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every child was found; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityEvoltResultsBinding((LinearLayout) rootView, aboutUs, filterButton,
          mainLayout, nestedScrollView, rvEvoltResults, toolbar);
    }
    // Builds the message from the full resource name of the missing id, for example a name of the
    // form <package>:id/rvEvoltResults if that list was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
