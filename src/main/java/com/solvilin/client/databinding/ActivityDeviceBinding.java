/*
 * Binds the views of the activity_device layout to typed fields: a connect button, a toolbar and
 * its title view, a connection progress bar, a scroll view and six text views. inflate creates the
 * layout from resources and hands its root to bind, and bind can also be called on a root that is
 * already inflated. bind looks up eleven child ids in a fixed order and constructs the holder only
 * if each one is found; otherwise it throws, naming the first id that was missing. The fields are
 * final and set once in the private constructor, so an instance refers to the same views for its
 * whole life.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so this layout's top-level
   * element has to be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConnect;

  @NonNull
  public final ToolBarTextView device;

  @NonNull
  public final ProgressBar progressBarConnectionStatus;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewConnectionStatus;

  @NonNull
  public final TextView textViewDeviceAddress;

  @NonNull
  public final TextView textViewDeviceName;

  @NonNull
  public final TextView textViewFeature;

  @NonNull
  public final TextView textViewMeasurement;

  @NonNull
  public final TextView textViewServiceAvailable;

  @NonNull
  public final Toolbar toolbarDevice;

  /**
   * Private, so instances come only from bind, after each direct view lookup has passed its null
   * check.
   */
  private ActivityDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonConnect,
      @NonNull ToolBarTextView device, @NonNull ProgressBar progressBarConnectionStatus,
      @NonNull ScrollView scrollView, @NonNull TextView textViewConnectionStatus,
      @NonNull TextView textViewDeviceAddress, @NonNull TextView textViewDeviceName,
      @NonNull TextView textViewFeature, @NonNull TextView textViewMeasurement,
      @NonNull TextView textViewServiceAvailable, @NonNull Toolbar toolbarDevice) {
    this.rootView = rootView;
    this.buttonConnect = buttonConnect;
    this.device = device;
    this.progressBarConnectionStatus = progressBarConnectionStatus;
    this.scrollView = scrollView;
    this.textViewConnectionStatus = textViewConnectionStatus;
    this.textViewDeviceAddress = textViewDeviceAddress;
    this.textViewDeviceName = textViewDeviceName;
    this.textViewFeature = textViewFeature;
    this.textViewMeasurement = textViewMeasurement;
    this.textViewServiceAvailable = textViewServiceAvailable;
    this.toolbarDevice = toolbarDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the attaching happens in the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and leaves id set to the view that failed; a complete
    // pass returns from inside, so the throw after the block runs only on a break. Example: with
    // buttonConnect and device present but progressBarConnectionStatus absent, the third lookup
    // breaks and the message names R.id.progressBarConnectionStatus.
    missingId: {
      id = R.id.buttonConnect;
      // The lookup searches the views under rootView and returns null when the id is absent; its
      // generic result is cast to the variable's type, so a view with this id but of another class
      // throws ClassCastException here.
      Button buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.device;
      ToolBarTextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.progressBarConnectionStatus;
      ProgressBar progressBarConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressBarConnectionStatus == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewConnectionStatus;
      TextView textViewConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectionStatus == null) {
        break missingId;
      }

      id = R.id.textViewDeviceAddress;
      TextView textViewDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceAddress == null) {
        break missingId;
      }

      id = R.id.textViewDeviceName;
      TextView textViewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceName == null) {
        break missingId;
      }

      id = R.id.textViewFeature;
      TextView textViewFeature = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeature == null) {
        break missingId;
      }

      id = R.id.textViewMeasurement;
      TextView textViewMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeasurement == null) {
        break missingId;
      }

      id = R.id.textViewServiceAvailable;
      TextView textViewServiceAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceAvailable == null) {
        break missingId;
      }

      id = R.id.toolbarDevice;
      Toolbar toolbarDevice = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDevice == null) {
        break missingId;
      }

      // Arguments are positional and six of them are TextViews, so two of these swapped would
      // still compile but fill the wrong fields; the order has to match the constructor's
      // parameters.
      return new ActivityDeviceBinding((ConstraintLayout) rootView, buttonConnect, device,
          progressBarConnectionStatus, scrollView, textViewConnectionStatus, textViewDeviceAddress,
          textViewDeviceName, textViewFeature, textViewMeasurement, textViewServiceAvailable,
          toolbarDevice);
    }
    // Reached only after a break, when id names the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
