/*
 * Holds typed references to the views of the cms_subcategory_listitem_row layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes the new root to bind. bind
 * looks up each required child by id and hands them all to the private constructor, which sets the
 * final fields once. If a child is absent, bind stops at the first one it checks and throws a
 * NullPointerException naming that id. getRoot returns the same LinearLayout that was bound, and
 * cardParent exposes that same object.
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

public final class CmsSubcategoryListitemRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it refers to the same object as cardParent.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final RelativeLayout articleTypeLayout;

  @NonNull
  public final TextView articleTypeName;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout cardDetailLayout;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * This is not a child lookup: bind stores the root view here, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout cardParent;

  @NonNull
  public final LinearLayout cardPopupLayout;

  @NonNull
  public final RelativeLayout cardViewMain;

  @NonNull
  public final RelativeLayout checkBoxLayout;

  @NonNull
  public final SmoothCheckBox checkboxBtn;

  @NonNull
  public final RelativeLayout detailPopupLayout;

  @NonNull
  public final TextView markAsCompleteTitle;

  @NonNull
  public final RelativeLayout multipleUsersLayout;

  @NonNull
  public final TextView removeFromListTitle;

  @NonNull
  public final LinearLayout stackImageView;

  @NonNull
  public final ImageView verticalMore;

  /**
   * Declared as a plain View, so bind accepts any view type carrying this id, and callers get no
   * subclass methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Also a plain View, found by id like the others, so any view type placed under this id
   * satisfies the binding.
   */
  @NonNull
  public final View watchProgress;

  @NonNull
  public final RelativeLayout watchProgressLayout;

  /**
   * Private, so instances come only from bind, which has already found every argument; the values
   * are stored without further checks.
   */
  private CmsSubcategoryListitemRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleCover, @NonNull RelativeLayout articleDurationLayout,
      @NonNull RelativeLayout articleLockLayout, @NonNull TextView articleSubTitle,
      @NonNull TextView articleTimeDuration, @NonNull TextView articleTitle,
      @NonNull RelativeLayout articleTypeLayout, @NonNull TextView articleTypeName,
      @NonNull CardView card, @NonNull LinearLayout cardDetailLayout,
      @NonNull LinearLayout cardLayout, @NonNull LinearLayout cardParent,
      @NonNull LinearLayout cardPopupLayout, @NonNull RelativeLayout cardViewMain,
      @NonNull RelativeLayout checkBoxLayout, @NonNull SmoothCheckBox checkboxBtn,
      @NonNull RelativeLayout detailPopupLayout, @NonNull TextView markAsCompleteTitle,
      @NonNull RelativeLayout multipleUsersLayout, @NonNull TextView removeFromListTitle,
      @NonNull LinearLayout stackImageView, @NonNull ImageView verticalMore, @NonNull View view,
      @NonNull View watchProgress, @NonNull RelativeLayout watchProgressLayout) {
    this.rootView = rootView;
    this.articleCover = articleCover;
    this.articleDurationLayout = articleDurationLayout;
    this.articleLockLayout = articleLockLayout;
    this.articleSubTitle = articleSubTitle;
    this.articleTimeDuration = articleTimeDuration;
    this.articleTitle = articleTitle;
    this.articleTypeLayout = articleTypeLayout;
    this.articleTypeName = articleTypeName;
    this.card = card;
    this.cardDetailLayout = cardDetailLayout;
    this.cardLayout = cardLayout;
    this.cardParent = cardParent;
    this.cardPopupLayout = cardPopupLayout;
    this.cardViewMain = cardViewMain;
    this.checkBoxLayout = checkBoxLayout;
    this.checkboxBtn = checkboxBtn;
    this.detailPopupLayout = detailPopupLayout;
    this.markAsCompleteTitle = markAsCompleteTitle;
    this.multipleUsersLayout = multipleUsersLayout;
    this.removeFromListTitle = removeFromListTitle;
    this.stackImageView = stackImageView;
    this.verticalMore = verticalMore;
    this.view = view;
    this.watchProgress = watchProgress;
    this.watchProgressLayout = watchProgressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the returned root gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static CmsSubcategoryListitemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsSubcategoryListitemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the row root rather than the
    // parent, which is what bind needs. The parent still supplies LayoutParams, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.cms_subcategory_listitem_row, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from this layout. Lookups run in the order written,
   * so when several views are missing, only the first in that order appears in the message.
   */
  @NonNull
  public static CmsSubcategoryListitemRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // Each step stores the id before the lookup, which is what leaves the failing id in place
      // when the block breaks out.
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

      id = R.id.articleTypeLayout;
      RelativeLayout articleTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleTypeLayout == null) {
        break missingId;
      }

      id = R.id.articleTypeName;
      TextView articleTypeName = ViewBindings.findChildViewById(rootView, id);
      if (articleTypeName == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardDetailLayout;
      LinearLayout cardDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailLayout == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The root itself is used here, so there is no lookup and no break. The cast throws
      // ClassCastException if the bound view is not a LinearLayout, but only after the eleven
      // checks above have passed.
      LinearLayout cardParent = (LinearLayout) rootView;

      id = R.id.cardPopupLayout;
      LinearLayout cardPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardPopupLayout == null) {
        break missingId;
      }

      id = R.id.cardViewMain;
      RelativeLayout cardViewMain = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMain == null) {
        break missingId;
      }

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

      id = R.id.detailPopupLayout;
      RelativeLayout detailPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailPopupLayout == null) {
        break missingId;
      }

      id = R.id.markAsCompleteTitle;
      TextView markAsCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (markAsCompleteTitle == null) {
        break missingId;
      }

      id = R.id.multipleUsersLayout;
      RelativeLayout multipleUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleUsersLayout == null) {
        break missingId;
      }

      id = R.id.removeFromListTitle;
      TextView removeFromListTitle = ViewBindings.findChildViewById(rootView, id);
      if (removeFromListTitle == null) {
        break missingId;
      }

      id = R.id.stackImageView;
      LinearLayout stackImageView = ViewBindings.findChildViewById(rootView, id);
      if (stackImageView == null) {
        break missingId;
      }

      id = R.id.verticalMore;
      ImageView verticalMore = ViewBindings.findChildViewById(rootView, id);
      if (verticalMore == null) {
        break missingId;
      }

      // The child whose id is named view is fetched as a plain View, so its actual type is never
      // checked.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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

      // Reached only when all 24 lookups succeeded. The root is cast again here to fill the
      // private rootView field alongside cardParent.
      return new CmsSubcategoryListitemRowBinding((LinearLayout) rootView, articleCover,
          articleDurationLayout, articleLockLayout, articleSubTitle, articleTimeDuration,
          articleTitle, articleTypeLayout, articleTypeName, card, cardDetailLayout, cardLayout,
          cardParent, cardPopupLayout, cardViewMain, checkBoxLayout, checkboxBtn, detailPopupLayout,
          markAsCompleteTitle, multipleUsersLayout, removeFromListTitle, stackImageView,
          verticalMore, view, watchProgress, watchProgressLayout);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, e.g.
    // "com.solvilin.client:id/articleCover", so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if checkBoxLayout is absent, the first fourteen lookups succeed, id still holds
    // R.id.checkBoxLayout, and the message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
