/*
 * Wraps one inflated all_audios_listitem_row layout and exposes its required child views as typed,
 * non-null final fields. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or hand an already inflated root straight to bind. bind checks seventeen
 * child IDs one at a time in a fixed order. It stops at the first ID it cannot find and throws
 * with that ID's resource name, and only when every lookup succeeds does it call the private
 * constructor. The root doubles as the cardView field, so getRoot() and cardView return the same
 * RelativeLayout.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

public final class AllAudiosListitemRowBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot() returns it, and bind also stores it
   * in cardView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout articleCategoryLayout;

  @NonNull
  public final ImageView articleCover;

  @NonNull
  public final RelativeLayout articleDurationLayout;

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
   * Not looked up by ID: bind assigns the root itself here, so changes made through cardView act
   * on the whole row.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RelativeLayout checkBoxLayout;

  @NonNull
  public final SmoothCheckBox checkboxBtn;

  @NonNull
  public final RelativeLayout multipleUsersLayout;

  @NonNull
  public final LinearLayout stackImageView;

  @NonNull
  public final TextView tvInstructorName;

  @NonNull
  public final TextView tvInstructorViewMore;

  @NonNull
  public final ImageView verticalMore;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View watchProgress;

  @NonNull
  public final RelativeLayout watchProgressLayout;

  /**
   * Private so that instances come only from bind, which calls it after all seventeen lookups
   * found a view; no field is ever null.
   */
  private AllAudiosListitemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout articleCategoryLayout, @NonNull ImageView articleCover,
      @NonNull RelativeLayout articleDurationLayout, @NonNull TextView articleSubTitle,
      @NonNull TextView articleTimeDuration, @NonNull TextView articleTitle,
      @NonNull CardView card, @NonNull LinearLayout cardLayout,
      @NonNull RelativeLayout cardView, @NonNull RelativeLayout checkBoxLayout,
      @NonNull SmoothCheckBox checkboxBtn, @NonNull RelativeLayout multipleUsersLayout,
      @NonNull LinearLayout stackImageView, @NonNull TextView tvInstructorName,
      @NonNull TextView tvInstructorViewMore, @NonNull ImageView verticalMore,
      @NonNull View watchProgress, @NonNull RelativeLayout watchProgressLayout) {
    this.rootView = rootView;
    this.articleCategoryLayout = articleCategoryLayout;
    this.articleCover = articleCover;
    this.articleDurationLayout = articleDurationLayout;
    this.articleSubTitle = articleSubTitle;
    this.articleTimeDuration = articleTimeDuration;
    this.articleTitle = articleTitle;
    this.card = card;
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.checkBoxLayout = checkBoxLayout;
    this.checkboxBtn = checkboxBtn;
    this.multipleUsersLayout = multipleUsersLayout;
    this.stackImageView = stackImageView;
    this.tvInstructorName = tvInstructorName;
    this.tvInstructorViewMore = tvInstructorViewMore;
    this.verticalMore = verticalMore;
    this.watchProgress = watchProgress;
    this.watchProgressLayout = watchProgressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAudiosListitemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are dropped; use the three-argument form when the row's size settings
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAudiosListitemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params that fit it; attaching
    // is always left to the check below, so the root is added at most once.
    View root = inflater.inflate(R.layout.all_audios_listitem_row, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAudiosListitemRowBinding bind(@NonNull View rootView) {
    // On the first missing view, control leaves the block with that view's ID kept in id.
    int id;
    missingId: {
      id = R.id.articleCategoryLayout;
      // findChildViewById searches the views beneath rootView and yields null when none has this
      // ID; a view with this ID but another class fails with ClassCastException at this assignment
      // instead.
      RelativeLayout articleCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleCategoryLayout == null) {
        break missingId;
      }

      id = R.id.articleCover;
      ImageView articleCover = ViewBindings.findChildViewById(rootView, id);
      if (articleCover == null) {
        break missingId;
      }

      id = R.id.articleDurationLayout;
      RelativeLayout articleDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleDurationLayout == null) {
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

      // Cast without a lookup: a root that is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-view message.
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

      id = R.id.multipleUsersLayout;
      RelativeLayout multipleUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleUsersLayout == null) {
        break missingId;
      }

      id = R.id.stackImageView;
      LinearLayout stackImageView = ViewBindings.findChildViewById(rootView, id);
      if (stackImageView == null) {
        break missingId;
      }

      id = R.id.tvInstructorName;
      TextView tvInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorName == null) {
        break missingId;
      }

      id = R.id.tvInstructorViewMore;
      TextView tvInstructorViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorViewMore == null) {
        break missingId;
      }

      id = R.id.verticalMore;
      ImageView verticalMore = ViewBindings.findChildViewById(rootView, id);
      if (verticalMore == null) {
        break missingId;
      }

      id = R.id.watchProgress;
      View watchProgress = ViewBindings.findChildViewById(rootView, id);
      if (watchProgress == null) {
        break missingId;
      }

      id = R.id.watchProgressLayout;
      RelativeLayout watchProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast again for the constructor's
      // first argument.
      return new AllAudiosListitemRowBinding((RelativeLayout) rootView, articleCategoryLayout,
          articleCover, articleDurationLayout, articleSubTitle, articleTimeDuration, articleTitle,
          card, cardLayout, cardView, checkBoxLayout, checkboxBtn, multipleUsersLayout,
          stackImageView, tvInstructorName, tvInstructorViewMore, verticalMore, watchProgress,
          watchProgressLayout);
    }
    // Runs only after a break; for example, if articleCover is absent, id still holds
    // R.id.articleCover and getResourceName turns it into a name of the form
    // package:id/articleCover for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
