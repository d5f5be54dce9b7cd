/*
 * Binds the views of the fragment_cancel_booking_bottom_sheets_dialog layout, whose root is a
 * LinearLayout, to typed final fields. Both inflate methods inflate the layout and then call bind,
 * which finds each required view by ID or throws with the name of the first one missing. The root
 * serves two roles: getRoot returns it, and it is also stored as the bottomSheet field.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class FragmentCancelBookingBottomSheetsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as the root, because bind assigns it from rootView instead of looking
   * it up by ID.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button btnCancelRequestBooking;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelBooking;

  @NonNull
  public final TextView tvConfirmCancelRequest;

  @NonNull
  public final View viewLine;

  private FragmentCancelBookingBottomSheetsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull Button btnCancelRequestBooking,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView imageView, @NonNull TextView tvCancel, @NonNull TextView tvCancelBooking,
      @NonNull TextView tvConfirmCancelRequest, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnCancelRequestBooking = btnCancelRequestBooking;
    this.frameLayout = frameLayout;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.tvCancel = tvCancel;
    this.tvCancelBooking = tvCancelBooking;
    this.tvConfirmCancelRequest = tvConfirmCancelRequest;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelBookingBottomSheetsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelBookingBottomSheetsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that inflate returns this layout's root; attaching, if
    // requested, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cancel_booking_bottom_sheets_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelBookingBottomSheetsDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by resource name.
    int id;
    missingId: {
      // The root itself serves as bottomSheet, so it gets no lookup or null check. This cast runs
      // before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any missing ID can be reported.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // From the button onward, each lookup is checked in order, and the first miss leaves the
      // block with id pointing at it. For instance, if tvCancel is missing, tvCancelBooking and
      // the IDs after it are never searched.
      id = R.id.btnCancelRequestBooking;
      Button btnCancelRequestBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRequestBooking == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCancelBooking;
      TextView tvCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBooking == null) {
        break missingId;
      }

      id = R.id.tvConfirmCancelRequest;
      TextView tvConfirmCancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCancelRequest == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as bottomSheet, so getRoot()
      // and bottomSheet refer to the same view.
      return new FragmentCancelBookingBottomSheetsDialogBinding((LinearLayout) rootView, bottomSheet,
          btnCancelRequestBooking, frameLayout, imageLayout, imageView, tvCancel, tvCancelBooking,
          tvConfirmCancelRequest, viewLine);
    }
    // Only a break reaches this line, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
