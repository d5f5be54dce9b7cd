/*
 * Wraps the instructors screen layout in typed view fields. inflate builds the tree from
 * R.layout.activity_instructors_screen and hands the root to bind. bind looks up each required
 * child by id and either returns one binding holding all of them or throws, naming the first id it
 * could not find. The fields are final, so a binding stays tied to the view tree it was built
 * from.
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

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityInstructorsScreenBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed as RelativeLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView instructorCount;

  @NonNull
  public final LinearLayout instructorsLayout;

  @NonNull
  public final RecyclerView recyclerViewInstructors;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolBarTextView toolbarTitle;

  private ActivityInstructorsScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView instructorCount, @NonNull LinearLayout instructorsLayout,
      @NonNull RecyclerView recyclerViewInstructors, @NonNull Toolbar toolbar,
      @NonNull ToolBarTextView toolbarTitle) {
    this.rootView = rootView;
    this.instructorCount = instructorCount;
    this.instructorsLayout = instructorsLayout;
    this.recyclerViewInstructors = recyclerViewInstructors;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructorsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructorsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // but still returns the inflated root rather than the parent, which is what bind needs.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_instructors_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructorsScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break leaves this block with id still holding the lookup that failed. Only the first
    // missing view is reported, even if later ones are also absent.
    missingId: {
      id = R.id.instructorCount;
      TextView instructorCount = ViewBindings.findChildViewById(rootView, id);
      if (instructorCount == null) {
        break missingId;
      }

      id = R.id.instructorsLayout;
      LinearLayout instructorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructorsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewInstructors;
      RecyclerView recyclerViewInstructors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInstructors == null) {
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

      return new ActivityInstructorsScreenBinding((RelativeLayout) rootView, instructorCount,
          instructorsLayout, recyclerViewInstructors, toolbar, toolbarTitle);
    }
    // The label and this local can both be called missingId because Java keeps labels in their own
    // namespace. For example, if instructorsLayout is absent, id is R.id.instructorsLayout here
    // and the message ends with the full resource name ending in id/instructorsLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
