/*
 * Gives typed, non-null access to the heading, the challenge-row list and the divider of the
 * my_challenges layout. Both inflate overloads inflate the layout detached, add it to the parent
 * only when asked, and pass the new root to bind; callers that already hold the root call bind
 * directly. bind looks the three views up in a fixed order and either returns a holder built
 * through the private constructor or throws, naming the first id it could not find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Holds one challenge section of my_challenges: the status heading, the nested list of challenge
 * rows and the divider below them. bind fills every field, or no instance is created.
 */
public final class MyChallengesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it, so getRoot can return that type
   * without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView challengesStatus;

  @NonNull
  public final RecyclerView recyclerViewMyChallengeRow;

  @NonNull
  public final View view;

  private MyChallengesBinding(@NonNull LinearLayout rootView, @NonNull TextView challengesStatus,
      @NonNull RecyclerView recyclerViewMyChallengeRow, @NonNull View view) {
    this.rootView = rootView;
    this.challengesStatus = challengesStatus;
    this.recyclerViewMyChallengeRow = recyclerViewMyChallengeRow;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the layout's own
    // layout_width and layout_height are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView afterwards. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.my_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyChallengesBinding bind(@NonNull View rootView) {
    // The first absent view ends the lookups, so the order below decides which id is reported.
    int id;
    missingId: {
      id = R.id.challengesStatus;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the root is not a ViewGroup; a view found under this id but of
      // another type fails here with ClassCastException.
      TextView challengesStatus = ViewBindings.findChildViewById(rootView, id);
      if (challengesStatus == null) {
        break missingId;
      }

      id = R.id.recyclerViewMyChallengeRow;
      RecyclerView recyclerViewMyChallengeRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyChallengeRow == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new MyChallengesBinding((LinearLayout) rootView, challengesStatus,
          recyclerViewMyChallengeRow, view);
    }
    // getResourceName returns the id in "package:id/name" form, for the id of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
