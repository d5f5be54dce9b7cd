/*
 * Binds the views of the instructor stacked image layout to typed, non-null fields. Each inflate
 * overload builds the tree and passes its root to bind, which finds ten descendants by id and
 * throws, naming the first one it cannot find. Five CircleImageView fields and three
 * RelativeLayout containers are all required, so the layout must contain every one of them for
 * binding to succeed.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class InstructorStackImageViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout only after all ten lookups
   * pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView firstImageAvatar;

  @NonNull
  public final CircleImageView firstImageView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final LinearLayout imageCountLayout;

  @NonNull
  public final RelativeLayout multipleImageLayout;

  @NonNull
  public final CircleImageView secondImageAvatar;

  @NonNull
  public final CircleImageView secondImageView;

  @NonNull
  public final RelativeLayout singleImageLayout;

  @NonNull
  public final TextView textViewImageCount;

  @NonNull
  public final RelativeLayout twoImageLayout;

  private InstructorStackImageViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView firstImageAvatar, @NonNull CircleImageView firstImageView,
      @NonNull CircleImageView imageAvatar, @NonNull LinearLayout imageCountLayout,
      @NonNull RelativeLayout multipleImageLayout, @NonNull CircleImageView secondImageAvatar,
      @NonNull CircleImageView secondImageView, @NonNull RelativeLayout singleImageLayout,
      @NonNull TextView textViewImageCount, @NonNull RelativeLayout twoImageLayout) {
    this.rootView = rootView;
    this.firstImageAvatar = firstImageAvatar;
    this.firstImageView = firstImageView;
    this.imageAvatar = imageAvatar;
    this.imageCountLayout = imageCountLayout;
    this.multipleImageLayout = multipleImageLayout;
    this.secondImageAvatar = secondImageAvatar;
    this.secondImageView = secondImageView;
    this.singleImageLayout = singleImageLayout;
    this.textViewImageCount = textViewImageCount;
    this.twoImageLayout = twoImageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructorStackImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because parent.addView is called; inflation
   * never attaches on its own, so bind gets the layout root.
   */
  @NonNull
  public static InstructorStackImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.instructor_stack_image_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructorStackImageViewLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // Lookups go in field order and each sets id first; the first miss breaks out with that id, so
    // with imageAvatar and twoImageLayout both absent only imageAvatar is reported.
    missingId: {
      id = R.id.firstImageAvatar;
      // CircleImageView is a custom widget class; a view with this id of another class throws
      // ClassCastException at this assignment.
      CircleImageView firstImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstImageAvatar == null) {
        break missingId;
      }

      id = R.id.firstImageView;
      CircleImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      CircleImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageCountLayout;
      LinearLayout imageCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCountLayout == null) {
        break missingId;
      }

      id = R.id.multipleImageLayout;
      RelativeLayout multipleImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleImageLayout == null) {
        break missingId;
      }

      id = R.id.secondImageAvatar;
      CircleImageView secondImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondImageAvatar == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      CircleImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.singleImageLayout;
      RelativeLayout singleImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleImageLayout == null) {
        break missingId;
      }

      id = R.id.textViewImageCount;
      TextView textViewImageCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageCount == null) {
        break missingId;
      }

      id = R.id.twoImageLayout;
      RelativeLayout twoImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoImageLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup and fails only at this cast.
      return new InstructorStackImageViewLayoutBinding((RelativeLayout) rootView, firstImageAvatar,
          firstImageView, imageAvatar, imageCountLayout, multipleImageLayout, secondImageAvatar,
          secondImageView, singleImageLayout, textViewImageCount, twoImageLayout);
    }
    // Reached only by a break; the numeric id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
