/*
 * Binds the activity_tier_progress layout to four typed fields: a nested RelativeLayout, a
 * ToolBarTextView, a RecyclerView and a Toolbar. inflate creates the tree and passes it to bind.
 * bind checks the four ids in order and builds the binding only if all exist; otherwise it throws
 * a NullPointerException naming the first one absent.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityTierProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ToolBarTextView tierProgress;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView tierProgressRecyclerVew;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, with every argument already found.
   */
  private ActivityTierProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull ToolBarTextView tierProgress,
      @NonNull RecyclerView tierProgressRecyclerVew, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tierProgress = tierProgress;
    this.tierProgressRecyclerVew = tierProgressRecyclerVew;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving placement to the caller.
   */
  @NonNull
  public static ActivityTierProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTierProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the manual addView below does it when
    // asked, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_tier_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout holding mainLayout, tierProgress, tierProgressRecyclerVew
   * and toolbar beneath it.
   */
  @NonNull
  public static ActivityTierProgressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Example: a layout lacking only toolbar passes three lookups, then id stays R.id.toolbar
      // and the exception names toolbar.
      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tierProgress;
      ToolBarTextView tierProgress = ViewBindings.findChildViewById(rootView, id);
      if (tierProgress == null) {
        break missingId;
      }

      id = R.id.tierProgressRecyclerVew;
      RecyclerView tierProgressRecyclerVew = ViewBindings.findChildViewById(rootView, id);
      if (tierProgressRecyclerVew == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTierProgressBinding((RelativeLayout) rootView, mainLayout, tierProgress,
          tierProgressRecyclerVew, toolbar);
    }
    // Only reached after a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
