/*
 * Gives typed access to the three id-bearing views of the activity_continuous_session_times
 * layout. inflate builds the view tree and passes it to bind, which checks
 * recyclerViewContinuousSession, toolbar and toolbarTitle in that order and throws naming the
 * first one absent.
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

public final class ActivityContinuousSessionTimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewContinuousSession;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolBarTextView toolbarTitle;

  private ActivityContinuousSessionTimesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewContinuousSession, @NonNull Toolbar toolbar,
      @NonNull ToolBarTextView toolbarTitle) {
    this.rootView = rootView;
    this.recyclerViewContinuousSession = recyclerViewContinuousSession;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuousSessionTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuousSessionTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root rather than parent; the addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_continuous_session_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuousSessionTimesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and reports its resource name.
    int id;
    // Only a miss leaves this block, because the success path returns inside it; for example, if
    // the RecyclerView is found but the Toolbar is not, id holds the toolbar id when the block
    // ends.
    missingId: {
      id = R.id.recyclerViewContinuousSession;
      RecyclerView recyclerViewContinuousSession = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContinuousSession == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      ToolBarTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityContinuousSessionTimesBinding((RelativeLayout) rootView,
          recyclerViewContinuousSession, toolbar, toolbarTitle);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
