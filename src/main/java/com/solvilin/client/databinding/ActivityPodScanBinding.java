/*
 * Binds the title, toolbar and barcode scanner view of the activity_pod_scan layout to typed final
 * fields. inflate produces the root and hands it to bind. bind requires all three children and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityPodScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolBarTextView qrPodScan;

  @NonNull
  public final Toolbar toolbar;

  /**
   * DecoratedBarcodeView comes from the imported journeyapps barcode scanner library and is looked
   * up under the zxing_barcode_scanner id.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityPodScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolBarTextView qrPodScan, @NonNull Toolbar toolbar,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.qrPodScan = qrPodScan;
    this.toolbar = toolbar;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only supplying layout params, and is added by
    // hand when asked. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_pod_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodScanBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    // The three lookups run in this order, so when several views are absent the error names the
    // earliest one: qrPodScan, then toolbar, then zxing_barcode_scanner.
    missingId: {
      id = R.id.qrPodScan;
      ToolBarTextView qrPodScan = ViewBindings.findChildViewById(rootView, id);
      if (qrPodScan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // This cast expects the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityPodScanBinding((RelativeLayout) rootView, qrPodScan, toolbar,
          zxingBarcodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
