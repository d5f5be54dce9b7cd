/*
 * Binds the views of the fragment_mylist_bottom_sheet_dialog layout to typed final fields, so
 * callers reach each child without repeated id lookups. Callers either inflate the layout through
 * one of the two inflate methods or hand an existing root to bind. Both routes end in bind, which
 * finds every required child by id in a fixed order and fails with a NullPointerException naming
 * the first one that is absent. The root must be a LinearLayout; it is held privately, returned by
 * getRoot and also exposed as bottomSheet. The constructor is private, so bind is the only place
 * an instance is built.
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

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the same
 * views for its lifetime; the views themselves stay mutable.
 */
public final class FragmentMylistBottomSheetDialogBinding implements ViewBinding {
  /**
   * Same object as bottomSheet; reached from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final RelativeLayout articleTypeLayout;

  @NonNull
  public final TextView articleTypeName;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout cardDetailLayout;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout cardPopupLayout;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RelativeLayout checkBoxLayout;

  /**
   * Typed as SmoothCheckBox, so the layout's view with this id must be that class or a subclass,
   * otherwise bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SmoothCheckBox checkboxBtn;

  @NonNull
  public final RelativeLayout detailPopupLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView markAsCompleteImage;

  @NonNull
  public final RelativeLayout markAsCompleteLayout;

  @NonNull
  public final TextView markAsCompleteTitle;

  @NonNull
  public final ImageView removeFromListImage;

  @NonNull
  public final RelativeLayout removeFromListLayout;

  @NonNull
  public final TextView removeFromListTitle;

  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as plain View, so bind only requires that a view with this id exists; any class
   * satisfies it.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RelativeLayout viewMoreLayout;

  @NonNull
  public final RelativeLayout watchProgressLayout;

  /**
   * Private and fully positional; bind must pass arguments in exactly this order. Many neighbours
   * share a type, such as the runs of RelativeLayout, so a swapped pair still compiles and
   * silently binds the wrong views.
   */
  private FragmentMylistBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout articleCategoryLayout, @NonNull ImageView articleCover,
      @NonNull RelativeLayout articleDurationLayout, @NonNull TextView articleSubTitle,
      @NonNull TextView articleTimeDuration, @NonNull TextView articleTitle,
      @NonNull RelativeLayout articleTypeLayout, @NonNull TextView articleTypeName,
      @NonNull LinearLayout bottomSheet, @NonNull CardView card,
      @NonNull LinearLayout cardDetailLayout, @NonNull LinearLayout cardLayout,
      @NonNull LinearLayout cardPopupLayout, @NonNull RelativeLayout cardView,
      @NonNull RelativeLayout checkBoxLayout, @NonNull SmoothCheckBox checkboxBtn,
      @NonNull RelativeLayout detailPopupLayout, @NonNull RelativeLayout mainLayout,
      @NonNull ImageView markAsCompleteImage, @NonNull RelativeLayout markAsCompleteLayout,
      @NonNull TextView markAsCompleteTitle, @NonNull ImageView removeFromListImage,
      @NonNull RelativeLayout removeFromListLayout, @NonNull TextView removeFromListTitle,
      @NonNull ProgressBar simpleProgressBar, @NonNull TextView tvCancel, @NonNull View view,
      @NonNull RelativeLayout viewMoreLayout, @NonNull RelativeLayout watchProgressLayout) {
    this.rootView = rootView;
    this.articleCategoryLayout = articleCategoryLayout;
    this.articleCover = articleCover;
    this.articleDurationLayout = articleDurationLayout;
    this.articleSubTitle = articleSubTitle;
    this.articleTimeDuration = articleTimeDuration;
    this.articleTitle = articleTitle;
    this.articleTypeLayout = articleTypeLayout;
    this.articleTypeName = articleTypeName;
    this.bottomSheet = bottomSheet;
    this.card = card;
    this.cardDetailLayout = cardDetailLayout;
    this.cardLayout = cardLayout;
    this.cardPopupLayout = cardPopupLayout;
    this.cardView = cardView;
    this.checkBoxLayout = checkBoxLayout;
    this.checkboxBtn = checkboxBtn;
    this.detailPopupLayout = detailPopupLayout;
    this.mainLayout = mainLayout;
    this.markAsCompleteImage = markAsCompleteImage;
    this.markAsCompleteLayout = markAsCompleteLayout;
    this.markAsCompleteTitle = markAsCompleteTitle;
    this.removeFromListImage = removeFromListImage;
    this.removeFromListLayout = removeFromListLayout;
    this.removeFromListTitle = removeFromListTitle;
    this.simpleProgressBar = simpleProgressBar;
    this.tvCancel = tvCancel;
    this.view = view;
    this.viewMoreLayout = viewMoreLayout;
    this.watchProgressLayout = watchProgressLayout;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, matching the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMylistBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is left unattached and its layout parameters are not
    // resolved against any container; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMylistBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters of the parent's type
    // for the root. Attaching is always deferred to the explicit addView below, and bind then
    // works the same whether or not the root was attached.
    View root = inflater.inflate(R.layout.fragment_mylist_bottom_sheet_dialog, parent, false);
    // parent may be null only when attachToParent is false, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child from rootView, whether it came from inflate or from a view the
   * caller already holds. Nothing is stored unless all lookups succeed; a single missing child
   * discards those already found.
   */
  @NonNull
  public static FragmentMylistBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that failed:
      // if articleCover were absent, the block would exit right after articleCategoryLayout was
      // found, with id equal to R.id.articleCover.
      id = R.id.articleCategoryLayout;
      // The lookup result is cast to the declared variable type, so a view with the right id but
      // an incompatible class throws ClassCastException here instead of reaching the missing-view
      // message.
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

      // The root doubles as bottomSheet, so no lookup is made for it. If the root is not a
      // LinearLayout this cast throws ClassCastException, but only after the eight lookups above
      // have succeeded.
      LinearLayout bottomSheet = (LinearLayout) rootView;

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

      id = R.id.cardPopupLayout;
      LinearLayout cardPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardPopupLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.markAsCompleteImage;
      ImageView markAsCompleteImage = ViewBindings.findChildViewById(rootView, id);
      if (markAsCompleteImage == null) {
        break missingId;
      }

      id = R.id.markAsCompleteLayout;
      RelativeLayout markAsCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (markAsCompleteLayout == null) {
        break missingId;
      }

      id = R.id.markAsCompleteTitle;
      TextView markAsCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (markAsCompleteTitle == null) {
        break missingId;
      }

      id = R.id.removeFromListImage;
      ImageView removeFromListImage = ViewBindings.findChildViewById(rootView, id);
      if (removeFromListImage == null) {
        break missingId;
      }

      id = R.id.removeFromListLayout;
      RelativeLayout removeFromListLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeFromListLayout == null) {
        break missingId;
      }

      id = R.id.removeFromListTitle;
      TextView removeFromListTitle = ViewBindings.findChildViewById(rootView, id);
      if (removeFromListTitle == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewMoreLayout;
      RelativeLayout viewMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLayout == null) {
        break missingId;
      }

      id = R.id.watchProgressLayout;
      RelativeLayout watchProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, the same object already passed as bottomSheet.
      return new FragmentMylistBottomSheetDialogBinding((LinearLayout) rootView,
          articleCategoryLayout, articleCover, articleDurationLayout, articleSubTitle,
          articleTimeDuration, articleTitle, articleTypeLayout, articleTypeName, bottomSheet, card,
          cardDetailLayout, cardLayout, cardPopupLayout, cardView, checkBoxLayout, checkboxBtn,
          detailPopupLayout, mainLayout, markAsCompleteImage, markAsCompleteLayout,
          markAsCompleteTitle, removeFromListImage, removeFromListLayout, removeFromListTitle,
          simpleProgressBar, tvCancel, view, viewMoreLayout, watchProgressLayout);
    }
    // Turns the numeric id left by the break into a readable resource name of the form
    // package:id/entry, for example ending in id/tvCancel when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching a layout mismatch must catch NullPointerException; the message carries the
    // full resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
