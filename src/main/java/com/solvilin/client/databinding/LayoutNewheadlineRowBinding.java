/*
 * Binds a layout_newheadline_row tree so a caller can fill its image, title and subtitle and
 * handle its button through typed fields. Both inflate overloads end in bind, which looks up the
 * five child ids in alphabetical order. bind constructs the binding only when every id resolves
 * and the root is a LinearLayout. A missing child aborts with a NullPointerException naming its
 * id, so bind never returns a partly filled binding.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Holds the views of layout_newheadline_row: the headline image with its title, subtitle and
 * button laid over it. Once bind returns, every field is set and non-null.
 */
public final class LayoutNewheadlineRowBinding implements ViewBinding {
  /**
   * The row's top-level view, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetStarted;

  /**
   * An ImageView resolved separately from imageLayout; bind does not check that one contains the
   * other.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutNewheadlineRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetStarted,
      @NonNull ImageView image, @NonNull RelativeLayout imageLayout,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.image = image;
    this.imageLayout = imageLayout;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewheadlineRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no LayoutParams, so a caller adding it later must supply them or
    // accept the parent's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewheadlineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_newheadline_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the row's own root even when attached, because inflate was called with
    // attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static LayoutNewheadlineRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The order here is btnGetStarted, image, imageLayout, subTitleTextView, titleTextView. A
      // layout lacking both the button and the title reports only the button.
      id = R.id.btnGetStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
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

      // The root must be a LinearLayout, or this cast throws after every lookup has passed.
      return new LayoutNewheadlineRowBinding((LinearLayout) rootView, btnGetStarted, image,
          imageLayout, subTitleTextView, titleTextView);
    }
    // Resolves the failing id to its resource name, such as package:id/btnGetStarted, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so it propagates out of inflate or bind
    // without any declared exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
