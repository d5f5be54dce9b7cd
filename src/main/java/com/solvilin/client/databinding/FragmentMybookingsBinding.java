/*
 * Gives typed access to ten views of fragment_mybookings under a RelativeLayout root: the toolbar
 * and its title view, the tab containers, the swipe-to-refresh wrapper, the RecyclerView, the
 * progress bar and a CoordinatorLayout. Both inflate overloads produce a detached or attached root
 * and hand it to bind. bind resolves each id in alphabetical order and constructs the binding only
 * if all ten resolve. The binding only holds references and configures none of these views, so the
 * caller must wire the list, the refresh listener and the toolbar after bind returns.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

/**
 * Binds the fragment_mybookings layout: toolbar, filter tabs, the pull-to-refresh booking list, a
 * progress bar and the snackbar host. The included no-internet/no-data layout has no field here;
 * the fragment binds it from the root with NointernetAndNodataLayoutBinding.bind.
 */
public final class FragmentMybookingsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the row bindings, because bind casts
   * the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allBookingLayout;

  @NonNull
  public final LinearLayout bookedABuddyLayout;

  @NonNull
  public final CoordinatorLayout cl1;

  /**
   * Only the reference is kept; setting the refresh listener and stopping its spinner are left to
   * the caller.
   */
  @NonNull
  public final SwipeRefreshLayout itemsSwipeToRefresh;

  /**
   * A ToolBarTextView rather than a plain TextView; the lookup returns whatever view holds this
   * id, and the assignment in bind checks its class.
   */
  @NonNull
  public final ToolBarTextView myBookings;

  @NonNull
  public final LinearLayout myBookingsLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only a reference is stored; the adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView recyclerViewMyBookings;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMybookingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allBookingLayout, @NonNull LinearLayout bookedABuddyLayout,
      @NonNull CoordinatorLayout cl1, @NonNull SwipeRefreshLayout itemsSwipeToRefresh,
      @NonNull ToolBarTextView myBookings, @NonNull LinearLayout myBookingsLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewMyBookings,
      @NonNull LinearLayout tabsLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allBookingLayout = allBookingLayout;
    this.bookedABuddyLayout = bookedABuddyLayout;
    this.cl1 = cl1;
    this.itemsSwipeToRefresh = itemsSwipeToRefresh;
    this.myBookings = myBookings;
    this.myBookingsLayout = myBookingsLayout;
    this.progressBar = progressBar;
    this.recyclerViewMyBookings = recyclerViewMyBookings;
    this.tabsLayout = tabsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMybookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). Without a parent, the root's layout_ XML attributes
    // yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMybookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView afterwards. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mybookings, parent, false);
    if (attachToParent) {
      // addView keeps the LayoutParams the inflater derived from parent, so once attached the root
      // keeps the sizing from its XML.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMybookingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Ten lookups run in alphabetical order of field name, and the first one missing decides the
      // error message. A layout missing both allBookingLayout and toolbar reports
      // allBookingLayout.
      id = R.id.allBookingLayout;
      LinearLayout allBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (allBookingLayout == null) {
        break missingId;
      }

      id = R.id.bookedABuddyLayout;
      LinearLayout bookedABuddyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookedABuddyLayout == null) {
        break missingId;
      }

      id = R.id.cl1;
      CoordinatorLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.itemsSwipeToRefresh;
      SwipeRefreshLayout itemsSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (itemsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.myBookings;
      // The result is cast to ToolBarTextView on assignment; a plain TextView under this id throws
      // ClassCastException rather than breaking out.
      ToolBarTextView myBookings = ViewBindings.findChildViewById(rootView, id);
      if (myBookings == null) {
        break missingId;
      }

      id = R.id.myBookingsLayout;
      LinearLayout myBookingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewMyBookings;
      RecyclerView recyclerViewMyBookings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyBookings == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar
      // under this id would fail the assignment cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMybookingsBinding((RelativeLayout) rootView, allBookingLayout,
          bookedABuddyLayout, cl1, itemsSwipeToRefresh, myBookings, myBookingsLayout, progressBar,
          recyclerViewMyBookings, tabsLayout, toolbar);
    }
    // getResourceName returns the id in "package:id/name" form, for the id of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure; the caller gets an exception and must not assume any
    // field was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
