/*
 * Inflates or wraps the activate-challenge row layout and returns typed references to its views.
 * Both inflate overloads end in bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first one missing. The private constructor runs only after every
 * lookup has passed. Callers use the public fields for the button and texts and getRoot for the
 * row itself.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Holds the views of activate_challenge_row_layout: the challenge title, the membership line and
 * the activate button. Every field is non-null once bind returns.
 */
public final class ActivateChallengeRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActivateChallenges;

  @NonNull
  public final TextView challengeMembershipName;

  @NonNull
  public final TextView challengeTitle;

  /**
   * Private, so an instance only comes from bind, which has already checked every argument for
   * null.
   */
  private ActivateChallengeRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActivateChallenges, @NonNull TextView challengeMembershipName,
      @NonNull TextView challengeTitle) {
    this.rootView = rootView;
    this.btnActivateChallenges = btnActivateChallenges;
    this.challengeMembershipName = challengeMembershipName;
    this.challengeTitle = challengeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateChallengeRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent, so the root's layout_ attributes give no LayoutParams
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateChallengeRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activate_challenge_row_layout, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent. The row is
      // appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateChallengeRowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before searching, so after a break this id names the view that was
    // not found.
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error path
    // below.
    missingId: {
      id = R.id.btnActivateChallenges;
      Button btnActivateChallenges = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateChallenges == null) {
        break missingId;
      }

      id = R.id.challengeMembershipName;
      TextView challengeMembershipName = ViewBindings.findChildViewById(rootView, id);
      if (challengeMembershipName == null) {
        break missingId;
      }

      id = R.id.challengeTitle;
      TextView challengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after every lookup has passed.
      return new ActivateChallengeRowLayoutBinding((LinearLayout) rootView, btnActivateChallenges,
          challengeMembershipName, challengeTitle);
    }
    // Turns the int id into its full resource name. For example, if the button and membership
    // views exist but the title is absent, id is R.id.challengeTitle and the name ends in
    // id/challengeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
