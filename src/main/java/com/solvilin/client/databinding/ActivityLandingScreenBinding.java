/*
 * Binds the landing screen layout to typed fields for its buttons, tab strip, pager, video view,
 * images, progress bar and the layouts that hold them. inflate builds the tree from
 * R.layout.activity_landing_screen and passes its root to bind. bind fetches each child by id in a
 * fixed order and stops at the first one missing, throwing with that id's resource name. The root
 * view itself doubles as mainLayout, so the binding holds that one object under two names.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solvilin.client.R;
import com.solvilin.client.view.widgets.FullScreenVideoView;

public final class ActivityLandingScreenBinding implements ViewBinding {
  /**
   * After bind this is the same object as mainLayout, since both come from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btmLayout;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final TabLayout intoTabLayout;

  @NonNull
  public final ImageView landingBgImageView;

  @NonNull
  public final ImageView landingLogo;

  @NonNull
  public final LinearLayout landingLogoLayout;

  @NonNull
  public final RelativeLayout layerLayout;

  /**
   * Exposes the root under its layout name; it is the instance getRoot also returns, not a
   * separate child view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout upperLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final FullScreenVideoView videoView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout viewPagerLayout;

  private ActivityLandingScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btmLayout, @NonNull Button btnLogin, @NonNull Button btnSignUp,
      @NonNull TabLayout intoTabLayout, @NonNull ImageView landingBgImageView,
      @NonNull ImageView landingLogo, @NonNull LinearLayout landingLogoLayout,
      @NonNull RelativeLayout layerLayout, @NonNull RelativeLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout upperLayout,
      @NonNull RelativeLayout videoLayout, @NonNull FullScreenVideoView videoView,
      @NonNull ViewPager2 viewPager, @NonNull RelativeLayout viewPagerLayout) {
    this.rootView = rootView;
    this.btmLayout = btmLayout;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.intoTabLayout = intoTabLayout;
    this.landingBgImageView = landingBgImageView;
    this.landingLogo = landingLogo;
    this.landingLogoLayout = landingLogoLayout;
    this.layerLayout = layerLayout;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.upperLayout = upperLayout;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
    this.viewPager = viewPager;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params, while attachToRoot false
    // keeps the return value as the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.activity_landing_screen, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true reaches this call, so callers that attach
      // must pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from anywhere inside jumps past the constructor call to the throw, with id naming
    // the view that was not found. If the root is not a RelativeLayout, the cast at construction
    // throws instead.
    missingId: {
      id = R.id.btmLayout;
      LinearLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // The resource id here is into_tab_layout while the field is intoTabLayout, so a search by
      // one spelling will not find the other.
      id = R.id.into_tab_layout;
      TabLayout intoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intoTabLayout == null) {
        break missingId;
      }

      id = R.id.landingBgImageView;
      ImageView landingBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (landingBgImageView == null) {
        break missingId;
      }

      id = R.id.landingLogo;
      ImageView landingLogo = ViewBindings.findChildViewById(rootView, id);
      if (landingLogo == null) {
        break missingId;
      }

      id = R.id.landingLogoLayout;
      LinearLayout landingLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (landingLogoLayout == null) {
        break missingId;
      }

      id = R.id.layerLayout;
      RelativeLayout layerLayout = ViewBindings.findChildViewById(rootView, id);
      if (layerLayout == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, because the lookup helper works on the
      // root's children. The id is not updated here, so a later failure still reports its own id.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.upperLayout;
      RelativeLayout upperLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperLayout == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerLayout;
      RelativeLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as mainLayout.
      return new ActivityLandingScreenBinding((RelativeLayout) rootView, btmLayout, btnLogin,
          btnSignUp, intoTabLayout, landingBgImageView, landingLogo, landingLogoLayout,
          layerLayout, mainLayout, progressBar, upperLayout, videoLayout, videoView, viewPager,
          viewPagerLayout);
    }
    // For example, if the layout lacked videoView but had everything before it, id is
    // R.id.videoView here and the exception message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
