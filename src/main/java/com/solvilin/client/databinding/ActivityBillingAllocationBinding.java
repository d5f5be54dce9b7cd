/*
 * Gives typed access to the billing allocation screen's view tree: toolbar and title, two TextView
 * buttons with their wrapping layouts and plain views, two RecyclerViews, text views for package,
 * status and dates, several section containers, a progress bar and a nested binding for an
 * included no-internet/no-data block. An inflate method builds the activity_billing_allocation
 * layout and passes its root to bind. bind finds every required child in a fixed order and calls
 * the private constructor only after all are found, so no partly filled binding is returned. Every
 * child field is public and final, while the root stays private behind getRoot.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

/**
 * Because the constructor is private, bind is the only way to get an instance, and each instance
 * points at the views of exactly one inflated tree.
 */
public final class ActivityBillingAllocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableDateText;

  @NonNull
  public final LinearLayout availableLayout;

  @NonNull
  public final TextView btnCreditAllocations;

  @NonNull
  public final TextView btnNextBillings;

  @NonNull
  public final RelativeLayout creditAllocationLayout;

  @NonNull
  public final RelativeLayout creditAllocationsBtnLayout;

  @NonNull
  public final LinearLayout creditsRemainingLayout;

  @NonNull
  public final LinearLayout earliestCancelLayout;

  @NonNull
  public final TextView earliestCancelText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout nextBillingLayout;

  @NonNull
  public final RelativeLayout nextBillingsBtnLayout;

  @NonNull
  public final LinearLayout noCreditAllocationLayout;

  /**
   * This field holds a nested binding for an included block rather than a view. bind builds it
   * from the child found under noInternet_noData_layout.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final TextView pkgName;

  @NonNull
  public final LinearLayout pkgNameStatusLayout;

  @NonNull
  public final TextView pkgStatus;

  /**
   * This one is a real ProgressBar widget. If the view under this ID has another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The field is typed as plain View, so any view class under this ID passes bind; the same holds
   * for viewCreditAllocations and viewNextBillings.
   */
  @NonNull
  public final View recipeLine;

  @NonNull
  public final RecyclerView recyclerViewCreditAllocation;

  @NonNull
  public final RecyclerView recyclerViewNextBilling;

  @NonNull
  public final TextView scheduleStatusText;

  @NonNull
  public final LinearLayout startAndExpireLayout;

  @NonNull
  public final TextView startExpireDateText;

  @NonNull
  public final LinearLayout statusAndSiteName;

  @NonNull
  public final LinearLayout suspendedLayout;

  @NonNull
  public final LinearLayout tabLayouts;

  /**
   * This is the androidx Toolbar, so a platform android.widget.Toolbar under this ID would fail
   * the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolBarTextView toolbarTitle;

  @NonNull
  public final View viewCreditAllocations;

  @NonNull
  public final View viewNextBillings;

  private ActivityBillingAllocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableDateText, @NonNull LinearLayout availableLayout,
      @NonNull TextView btnCreditAllocations, @NonNull TextView btnNextBillings,
      @NonNull RelativeLayout creditAllocationLayout,
      @NonNull RelativeLayout creditAllocationsBtnLayout,
      @NonNull LinearLayout creditsRemainingLayout, @NonNull LinearLayout earliestCancelLayout,
      @NonNull TextView earliestCancelText, @NonNull LinearLayout mainLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout nextBillingLayout,
      @NonNull RelativeLayout nextBillingsBtnLayout,
      @NonNull LinearLayout noCreditAllocationLayout,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout, @NonNull TextView pkgName,
      @NonNull LinearLayout pkgNameStatusLayout, @NonNull TextView pkgStatus,
      @NonNull ProgressBar progressBar, @NonNull View recipeLine,
      @NonNull RecyclerView recyclerViewCreditAllocation,
      @NonNull RecyclerView recyclerViewNextBilling, @NonNull TextView scheduleStatusText,
      @NonNull LinearLayout startAndExpireLayout, @NonNull TextView startExpireDateText,
      @NonNull LinearLayout statusAndSiteName, @NonNull LinearLayout suspendedLayout,
      @NonNull LinearLayout tabLayouts, @NonNull Toolbar toolbar,
      @NonNull ToolBarTextView toolbarTitle, @NonNull View viewCreditAllocations,
      @NonNull View viewNextBillings) {
    this.rootView = rootView;
    this.availableDateText = availableDateText;
    this.availableLayout = availableLayout;
    this.btnCreditAllocations = btnCreditAllocations;
    this.btnNextBillings = btnNextBillings;
    this.creditAllocationLayout = creditAllocationLayout;
    this.creditAllocationsBtnLayout = creditAllocationsBtnLayout;
    this.creditsRemainingLayout = creditsRemainingLayout;
    this.earliestCancelLayout = earliestCancelLayout;
    this.earliestCancelText = earliestCancelText;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.nextBillingLayout = nextBillingLayout;
    this.nextBillingsBtnLayout = nextBillingsBtnLayout;
    this.noCreditAllocationLayout = noCreditAllocationLayout;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.pkgName = pkgName;
    this.pkgNameStatusLayout = pkgNameStatusLayout;
    this.pkgStatus = pkgStatus;
    this.progressBar = progressBar;
    this.recipeLine = recipeLine;
    this.recyclerViewCreditAllocation = recyclerViewCreditAllocation;
    this.recyclerViewNextBilling = recyclerViewNextBilling;
    this.scheduleStatusText = scheduleStatusText;
    this.startAndExpireLayout = startAndExpireLayout;
    this.startExpireDateText = startExpireDateText;
    this.statusAndSiteName = statusAndSiteName;
    this.suspendedLayout = suspendedLayout;
    this.tabLayouts = tabLayouts;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewCreditAllocations = viewCreditAllocations;
    this.viewNextBillings = viewNextBillings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received. Attaching it or showing it as content is
    // left to the caller.
    return rootView;
  }

  @NonNull
  public static ActivityBillingAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater makes no layout params for the root, so the container the
    // caller later adds it to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while the false flag keeps it detached; only the
    // branch below attaches it.
    View root = inflater.inflate(R.layout.activity_billing_allocation, parent, false);
    // Attaching is done by hand here, so passing true with a null parent breaks on this call; true
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingAllocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The checks follow this fixed order. If both availableLayout and toolbar are absent, only
      // availableLayout is reported, because the search stops at the first gap.
      id = R.id.availableDateText;
      // findChildViewById returns null when no descendant of the root has this ID. The assignment
      // casts the view it finds, so a view of the wrong class throws ClassCastException instead of
      // breaking out.
      TextView availableDateText = ViewBindings.findChildViewById(rootView, id);
      if (availableDateText == null) {
        break missingId;
      }

      id = R.id.availableLayout;
      LinearLayout availableLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLayout == null) {
        break missingId;
      }

      id = R.id.btnCreditAllocations;
      TextView btnCreditAllocations = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditAllocations == null) {
        break missingId;
      }

      id = R.id.btnNextBillings;
      TextView btnNextBillings = ViewBindings.findChildViewById(rootView, id);
      if (btnNextBillings == null) {
        break missingId;
      }

      id = R.id.creditAllocationLayout;
      RelativeLayout creditAllocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditAllocationLayout == null) {
        break missingId;
      }

      id = R.id.creditAllocationsBtnLayout;
      RelativeLayout creditAllocationsBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditAllocationsBtnLayout == null) {
        break missingId;
      }

      id = R.id.creditsRemainingLayout;
      LinearLayout creditsRemainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditsRemainingLayout == null) {
        break missingId;
      }

      id = R.id.earliestCancelLayout;
      LinearLayout earliestCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (earliestCancelLayout == null) {
        break missingId;
      }

      id = R.id.earliestCancelText;
      TextView earliestCancelText = ViewBindings.findChildViewById(rootView, id);
      if (earliestCancelText == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The lookup searches the root's descendants at any depth, so the scroll view is found even
      // when it is nested inside other containers.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextBillingLayout;
      LinearLayout nextBillingLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingLayout == null) {
        break missingId;
      }

      id = R.id.nextBillingsBtnLayout;
      RelativeLayout nextBillingsBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingsBtnLayout == null) {
        break missingId;
      }

      id = R.id.noCreditAllocationLayout;
      LinearLayout noCreditAllocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCreditAllocationLayout == null) {
        break missingId;
      }

      // The included block is first looked up as a plain View, so if it is absent it is reported
      // by this ID like any other child.
      id = R.id.noInternet_noData_layout;
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // The nested bind runs before the pkgName lookup. If it throws, its exception leaves this
      // method unchanged, and the later IDs are never checked.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.pkgName;
      TextView pkgName = ViewBindings.findChildViewById(rootView, id);
      if (pkgName == null) {
        break missingId;
      }

      id = R.id.pkgNameStatusLayout;
      LinearLayout pkgNameStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkgNameStatusLayout == null) {
        break missingId;
      }

      id = R.id.pkgStatus;
      TextView pkgStatus = ViewBindings.findChildViewById(rootView, id);
      if (pkgStatus == null) {
        break missingId;
      }

      // Here the found view must be a ProgressBar; a LinearLayout under this ID would fail the
      // cast.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Because this local is a plain View, a view of any class found here is accepted.
      id = R.id.recipeLine;
      View recipeLine = ViewBindings.findChildViewById(rootView, id);
      if (recipeLine == null) {
        break missingId;
      }

      id = R.id.recyclerViewCreditAllocation;
      RecyclerView recyclerViewCreditAllocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCreditAllocation == null) {
        break missingId;
      }

      id = R.id.recyclerViewNextBilling;
      RecyclerView recyclerViewNextBilling = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNextBilling == null) {
        break missingId;
      }

      id = R.id.scheduleStatusText;
      TextView scheduleStatusText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStatusText == null) {
        break missingId;
      }

      id = R.id.startAndExpireLayout;
      LinearLayout startAndExpireLayout = ViewBindings.findChildViewById(rootView, id);
      if (startAndExpireLayout == null) {
        break missingId;
      }

      id = R.id.startExpireDateText;
      TextView startExpireDateText = ViewBindings.findChildViewById(rootView, id);
      if (startExpireDateText == null) {
        break missingId;
      }

      id = R.id.statusAndSiteName;
      LinearLayout statusAndSiteName = ViewBindings.findChildViewById(rootView, id);
      if (statusAndSiteName == null) {
        break missingId;
      }

      id = R.id.suspendedLayout;
      LinearLayout suspendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (suspendedLayout == null) {
        break missingId;
      }

      id = R.id.tabLayouts;
      LinearLayout tabLayouts = ViewBindings.findChildViewById(rootView, id);
      if (tabLayouts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // ToolBarTextView is a project class, so the view under this ID must be that class or a
      // subclass of it.
      id = R.id.toolbarTitle;
      ToolBarTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewCreditAllocations;
      View viewCreditAllocations = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditAllocations == null) {
        break missingId;
      }

      id = R.id.viewNextBillings;
      View viewNextBillings = ViewBindings.findChildViewById(rootView, id);
      if (viewNextBillings == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup has passed. A root of
      // another class with all children present throws ClassCastException here, while one that
      // also lacks a child first throws the missing-view error below.
      return new ActivityBillingAllocationBinding((RelativeLayout) rootView, availableDateText,
          availableLayout, btnCreditAllocations, btnNextBillings, creditAllocationLayout,
          creditAllocationsBtnLayout, creditsRemainingLayout, earliestCancelLayout,
          earliestCancelText, mainLayout, nestedScrollView, nextBillingLayout,
          nextBillingsBtnLayout, noCreditAllocationLayout, binding_noInternetNoDataLayout, pkgName,
          pkgNameStatusLayout, pkgStatus, progressBar, recipeLine, recyclerViewCreditAllocation,
          recyclerViewNextBilling, scheduleStatusText, startAndExpireLayout, startExpireDateText,
          statusAndSiteName, suspendedLayout, tabLayouts, toolbar, toolbarTitle,
          viewCreditAllocations, viewNextBillings);
    }
    // id keeps the last ID that was tried. If recyclerViewNextBilling is absent, the message ends
    // with the package:id/recyclerViewNextBilling name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
