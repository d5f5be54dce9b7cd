/*
 * Wraps one inflated challenge_articles_row layout and exposes its required child views as typed,
 * non-null final fields. The inflate overloads inflate the layout and pass the root to bind, and
 * bind may also be given an existing root directly. It checks thirteen child IDs in a fixed order
 * and throws, naming the first one it cannot find. Otherwise it passes the found views and the
 * root to the private constructor. The cardView field is the root itself, not a separate child.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

public final class ChallengeArticlesRowBinding implements ViewBinding {
  /**
   * Same object as cardView; both come from casting the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView articleCover;

  @NonNull
  public final RelativeLayout articleDurationLayout;

  @NonNull
  public final RelativeLayout articleLockLayout;

  @NonNull
  public final TextView articleSubTitle;

  @NonNull
  public final TextView articleTimeDuration;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Set by bind to the root RelativeLayout, so it is not a descendant of the layout and needs no
   * ID lookup.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RelativeLayout checkBoxLayout;

  @NonNull
  public final SmoothCheckBox checkboxBtn;

  /**
   * A ProgressBar located by ID only; its progress values are not set by this class.
   */
  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final ImageView verticalMore;

  @NonNull
  public final RelativeLayout watchProgressLayout;

  /**
   * Private: bind calls it once all thirteen lookups have succeeded, which keeps every field
   * non-null.
   */
  private ChallengeArticlesRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView articleCover, @NonNull RelativeLayout articleDurationLayout,
      @NonNull RelativeLayout articleLockLayout, @NonNull TextView articleSubTitle,
      @NonNull TextView articleTimeDuration, @NonNull TextView articleTitle,
      @NonNull CardView card, @NonNull LinearLayout cardLayout,
      @NonNull RelativeLayout cardView, @NonNull RelativeLayout checkBoxLayout,
      @NonNull SmoothCheckBox checkboxBtn, @NonNull ProgressBar simpleProgressBar,
      @NonNull ImageView verticalMore, @NonNull RelativeLayout watchProgressLayout) {
    this.rootView = rootView;
    this.articleCover = articleCover;
    this.articleDurationLayout = articleDurationLayout;
    this.articleLockLayout = articleLockLayout;
    this.articleSubTitle = articleSubTitle;
    this.articleTimeDuration = articleTimeDuration;
    this.articleTitle = articleTitle;
    this.card = card;
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.checkBoxLayout = checkBoxLayout;
    this.checkboxBtn = checkboxBtn;
    this.simpleProgressBar = simpleProgressBar;
    this.verticalMore = verticalMore;
    this.watchProgressLayout = watchProgressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeArticlesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeArticlesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.challenge_articles_row, parent, false);
    // When true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeArticlesRowBinding bind(@NonNull View rootView) {
    // On the first missing view, control leaves the block with that view's ID kept in id.
    int id;
    missingId: {
      id = R.id.articleCover;
      // Each lookup searches below rootView; null means the ID is absent, and a view with the ID
      // but another class throws ClassCastException here instead.
      ImageView articleCover = ViewBindings.findChildViewById(rootView, id);
      if (articleCover == null) {
        break missingId;
      }

      id = R.id.articleDurationLayout;
      RelativeLayout articleDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleDurationLayout == null) {
        break missingId;
      }

      id = R.id.articleLockLayout;
      RelativeLayout articleLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLockLayout == null) {
        break missingId;
      }

      id = R.id.articleSubTitle;
      TextView articleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleSubTitle == null) {
        break missingId;
      }

      id = R.id.articleTimeDuration;
      TextView articleTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (articleTimeDuration == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // Plain cast with no null check: a non-RelativeLayout root throws ClassCastException before
      // the remaining IDs are checked.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.checkBoxLayout;
      RelativeLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.checkboxBtn;
      SmoothCheckBox checkboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBtn == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.verticalMore;
      ImageView verticalMore = ViewBindings.findChildViewById(rootView, id);
      if (verticalMore == null) {
        break missingId;
      }

      id = R.id.watchProgressLayout;
      RelativeLayout watchProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressLayout == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; rootView is cast a second time for the root
      // field.
      return new ChallengeArticlesRowBinding((RelativeLayout) rootView, articleCover,
          articleDurationLayout, articleLockLayout, articleSubTitle, articleTimeDuration,
          articleTitle, card, cardLayout, cardView, checkBoxLayout, checkboxBtn, simpleProgressBar,
          verticalMore, watchProgressLayout);
    }
    // The failure path: if watchProgressLayout is the first missing view, id equals
    // R.id.watchProgressLayout and the thrown message ends with id/watchProgressLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, carrying the resource name rather than coming
    // from a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
