/*
 * Binds the activity_challenge_assessment layout, whose RelativeLayout root holds the fourteen
 * views exposed as public fields. Among them are a RecyclerView, a NestedScrollView, a Button and
 * a plain View. Both inflate overloads end in bind, which looks the ids up one by one in declared
 * order. It stops at the first absent one and throws with its resource name; otherwise it passes
 * all fourteen to the private constructor. getRoot then returns the root that bind was given.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class ActivityChallengeAssessmentBinding implements ViewBinding {
  /**
   * Private and typed RelativeLayout; getRoot exposes it with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowPosition;

  @NonNull
  public final RelativeLayout assessmentHeaderLayout;

  @NonNull
  public final TextView assessmentHeaderTitle;

  @NonNull
  public final ImageView assessmentImageView;

  @NonNull
  public final LinearLayout assessmentLayout;

  @NonNull
  public final TextView assessmentSubTitle;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnSubmitMetric;

  /**
   * Typed as plain View, so callers get only View methods without a cast; any view class under
   * that id passes the lookup.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChallengeAssessment;

  /**
   * Found under R.id.title and assigned to a ToolBarTextView local in bind, so a view of another
   * class at that id throws ClassCastException there.
   */
  @NonNull
  public final ToolBarTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The fifteen parameters follow the field order and bind passes them positionally. Adding a view
   * means keeping this signature, the field list and the call in bind aligned.
   */
  private ActivityChallengeAssessmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowPosition, @NonNull RelativeLayout assessmentHeaderLayout,
      @NonNull TextView assessmentHeaderTitle, @NonNull ImageView assessmentImageView,
      @NonNull LinearLayout assessmentLayout, @NonNull TextView assessmentSubTitle,
      @NonNull LinearLayout btnLayout, @NonNull Button btnSubmitMetric, @NonNull View line2,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvChallengeAssessment, @NonNull ToolBarTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.arrowPosition = arrowPosition;
    this.assessmentHeaderLayout = assessmentHeaderLayout;
    this.assessmentHeaderTitle = assessmentHeaderTitle;
    this.assessmentImageView = assessmentImageView;
    this.assessmentLayout = assessmentLayout;
    this.assessmentSubTitle = assessmentSubTitle;
    this.btnLayout = btnLayout;
    this.btnSubmitMetric = btnSubmitMetric;
    this.line2 = line2;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvChallengeAssessment = rvChallengeAssessment;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes get no LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root; passing true would make inflate
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_challenge_assessment, parent, false);
    // With a null parent this throws NullPointerException, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeAssessmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Fourteen lookups run in field order. With btnSubmitMetric and toolbar both absent, the
    // message reports btnSubmitMetric and toolbar is never checked.
    missingId: {
      id = R.id.arrowPosition;
      ImageView arrowPosition = ViewBindings.findChildViewById(rootView, id);
      if (arrowPosition == null) {
        break missingId;
      }

      id = R.id.assessmentHeaderLayout;
      RelativeLayout assessmentHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentHeaderLayout == null) {
        break missingId;
      }

      id = R.id.assessmentHeaderTitle;
      TextView assessmentHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (assessmentHeaderTitle == null) {
        break missingId;
      }

      id = R.id.assessmentImageView;
      ImageView assessmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (assessmentImageView == null) {
        break missingId;
      }

      id = R.id.assessmentLayout;
      LinearLayout assessmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentLayout == null) {
        break missingId;
      }

      id = R.id.assessmentSubTitle;
      TextView assessmentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSubTitle == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmitMetric;
      Button btnSubmitMetric = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitMetric == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChallengeAssessment;
      RecyclerView rvChallengeAssessment = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengeAssessment == null) {
        break missingId;
      }

      id = R.id.title;
      ToolBarTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass; the cast is the last way bind can fail,
      // throwing ClassCastException for a non-RelativeLayout root.
      return new ActivityChallengeAssessmentBinding((RelativeLayout) rootView, arrowPosition,
          assessmentHeaderLayout, assessmentHeaderTitle, assessmentImageView, assessmentLayout,
          assessmentSubTitle, btnLayout, btnSubmitMetric, line2, nestedScrollView, progressBar,
          rvChallengeAssessment, title, toolbar);
    }
    // Uses the root's Resources to turn the failing int id into its package:type/entry name, so an
    // absent line2 gives a message ending in id/line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
