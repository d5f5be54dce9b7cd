/*
 * Wraps a layout whose root is all there is to bind. inflate produces the root, bind casts and
 * stores it, and getRoot returns it. With no child lookups, the only failures are a null root or a
 * root of another view type.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvilin.client.R;

/**
 * Binds the activity_qr_code_scan layout, a plain backdrop behind the scanner screen that the
 * activity starts. The layout holds no views with ids, so the root is the only handle.
 */
public final class ActivityQrCodeScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityQrCodeScanBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to turn its layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Attaching is done
    // below so that bind sees that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_qr_code_scan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent and appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScanBinding bind(@NonNull View rootView) {
    // No ids to look up, so the only check is on the root itself.
    if (rootView == null) {
      // The message carries only the parameter name, since there is no view id to report.
      throw new NullPointerException("rootView");
    }

    // rootView must be a RelativeLayout, or this cast throws ClassCastException.
    return new ActivityQrCodeScanBinding((RelativeLayout) rootView);
  }
}
