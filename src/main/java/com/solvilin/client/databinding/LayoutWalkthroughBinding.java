/*
 * Wraps a layout_walkthrough tree with typed fields for its image, title and subtitle. inflate
 * builds the tree and hands the root to bind. bind looks up the three ids and constructs the
 * binding only if all are present and the root is a LinearLayout; otherwise it throws.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Holds one walkthrough page of layout_walkthrough: an image above a title and subtitle. The root
 * fills the pager, as ViewPager2 requires of its pages.
 */
public final class LayoutWalkthroughBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; this is the view a caller adds to its container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutWalkthroughBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.image = image;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no LayoutParams from its XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its LayoutParams here and attachment happens below. A true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the page root, so the lookups never search the parent's other children.
    return bind(root);
  }

  @NonNull
  public static LayoutWalkthroughBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run image, subTitleTextView, titleTextView, and the first one absent decides which
      // id the error names.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutWalkthroughBinding((LinearLayout) rootView, image, subTitleTextView,
          titleTextView);
    }
    // Reached only through a break, so id holds the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix followed by a name such as package:id/titleTextView; no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
