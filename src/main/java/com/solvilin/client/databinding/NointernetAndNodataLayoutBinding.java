/*
 * Both inflate overloads inflate the layout detached, add it to the parent only when asked, and
 * hand the inflated root to bind, which is also called directly on a root that already exists.
 * bind resolves six ids in a fixed order, each with its own search from the root. It builds the
 * holder through the private constructor only when all six are present; otherwise it throws,
 * naming the first absent id. Because the root is kept untyped, getRoot returns whatever view was
 * passed to bind, which may be far larger than this layout.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Holds the error views of nointernet_and_nodata_layout: the error container with its logo, title,
 * description, try-again button and purchase-package area. The root is kept as a plain View
 * because bind is given either the included layout's root or a whole screen's root that contains
 * it; the views are found below either one.
 */
public final class NointernetAndNodataLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind was given, unchanged; with a screen root this is the whole screen, not the
   * error container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnTryagain;

  @NonNull
  public final LinearLayout noInternetAndNoDataErrorLayout;

  @NonNull
  public final TextView noInternetDescription;

  @NonNull
  public final ImageView noInternetLogo;

  @NonNull
  public final TextView noInternetTitle;

  @NonNull
  public final LinearLayout purchasePackageLayout;

  private NointernetAndNodataLayoutBinding(@NonNull View rootView, @NonNull Button btnTryagain,
      @NonNull LinearLayout noInternetAndNoDataErrorLayout, @NonNull TextView noInternetDescription,
      @NonNull ImageView noInternetLogo, @NonNull TextView noInternetTitle,
      @NonNull LinearLayout purchasePackageLayout) {
    this.rootView = rootView;
    this.btnTryagain = btnTryagain;
    this.noInternetAndNoDataErrorLayout = noInternetAndNoDataErrorLayout;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.purchasePackageLayout = purchasePackageLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NointernetAndNodataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's XML layout_ attributes are dropped, because there is no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NointernetAndNodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.nointernet_and_nodata_layout, parent, false);
    if (attachToParent) {
      // With a non-null parent the root already carries params the parent generated from its XML
      // attributes, so addView keeps the layout's sizes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NointernetAndNodataLayoutBinding bind(@NonNull View rootView) {
    // The lookups search below rootView, so a screen root that includes this layout works as well
    // as the included root itself. The error container is the root's child, never the root.
    int id;
    missingId: {
      id = R.id.btnTryagain;
      // Each lookup walks the root's children in order and takes the first match below them, so
      // when a screen holds two views with this id, the one under the earlier child is used.
      Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryagain == null) {
        break missingId;
      }

      id = R.id.noInternetAndNoDataErrorLayout;
      LinearLayout noInternetAndNoDataErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetAndNoDataErrorLayout == null) {
        break missingId;
      }

      id = R.id.noInternetDescription;
      TextView noInternetDescription = ViewBindings.findChildViewById(rootView, id);
      if (noInternetDescription == null) {
        break missingId;
      }

      id = R.id.noInternetLogo;
      ImageView noInternetLogo = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLogo == null) {
        break missingId;
      }

      id = R.id.noInternetTitle;
      TextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      id = R.id.purchasePackageLayout;
      // A root without the purchase area fails here even when the other five views exist, and the
      // exception then names this id.
      LinearLayout purchasePackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageLayout == null) {
        break missingId;
      }

      // No cast: rootView may be any screen root that holds these views.
      return new NointernetAndNodataLayoutBinding(rootView, btnTryagain,
          noInternetAndNoDataErrorLayout, noInternetDescription, noInternetLogo, noInternetTitle,
          purchasePackageLayout);
    }
    // Reached only through a break, so id holds the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
