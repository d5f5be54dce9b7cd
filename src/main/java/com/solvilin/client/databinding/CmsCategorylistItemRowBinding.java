/*
 * Gives typed access to the views of the cms_categorylist_item_row layout. inflate creates the
 * tree from that layout, optionally adds it to a parent, and then calls bind. bind fetches fifteen
 * children by id in a fixed order and builds the binding only when all of them exist. The first
 * absent id ends the search and is reported by resource name in a NullPointerException. The
 * watchProgress view is held as a plain View.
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

public final class CmsCategorylistItemRowBinding implements ViewBinding {
  /**
   * Shares its object with cardView; both are set from the single root that bind receives.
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
   * Set to the root itself rather than to a looked-up child, so it is the same instance getRoot()
   * returns.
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
  public final ImageView verticalMore;

  /**
   * Declared as plain View, so the lookup accepts whatever widget type the layout uses under this
   * id without a narrower cast.
   */
  @NonNull
  public final View watchProgress;

  @NonNull
  public final RelativeLayout watchProgressLayout;

  /**
   * Private so that instances come only from bind, which calls this after every view has been
   * found; each field is therefore non-null.
   */
  private CmsCategorylistItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView articleCover, @NonNull RelativeLayout articleDurationLayout,
      @NonNull RelativeLayout articleLockLayout, @NonNull TextView articleSubTitle,
      @NonNull TextView articleTimeDuration, @NonNull TextView articleTitle, @NonNull CardView card,
      @NonNull LinearLayout cardLayout, @NonNull RelativeLayout cardView,
      @NonNull RelativeLayout checkBoxLayout, @NonNull SmoothCheckBox checkboxBtn,
      @NonNull RelativeLayout multipleUsersLayout, @NonNull LinearLayout stackImageView,
      @NonNull ImageView verticalMore, @NonNull View watchProgress,
      @NonNull RelativeLayout watchProgressLayout) {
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
    this.multipleUsersLayout = multipleUsersLayout;
    this.stackImageView = stackImageView;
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
  public static CmsCategorylistItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the returned root has no parent layout params and
    // must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCategorylistItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens in the next step, and a true attachToParent
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.cms_categorylist_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached only after any addView, so a missing view throws while the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static CmsCategorylistItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup jumps past the return to the throw below, leaving id at the first id
    // that was not found; the remaining lookups do not run.
    missingId: {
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

      // No lookup and no id change: findChildViewById searches beneath the root, so the root is
      // cast and used itself; a non-RelativeLayout root fails here with ClassCastException.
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

      return new CmsCategorylistItemRowBinding((RelativeLayout) rootView, articleCover,
          articleDurationLayout, articleLockLayout, articleSubTitle, articleTimeDuration,
          articleTitle, card, cardLayout, cardView, checkBoxLayout, checkboxBtn, multipleUsersLayout,
          stackImageView, verticalMore, watchProgress, watchProgressLayout);
    }
    // The numeric id is mapped to its package:type/entry name; for example, if every view up to
    // stackImageView is found but verticalMore is not, id is R.id.verticalMore and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
