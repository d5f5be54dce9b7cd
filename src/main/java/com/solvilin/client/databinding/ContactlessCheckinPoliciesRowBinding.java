/*
 * Turns a contactless_checkin_policies_row view tree into one object with typed references to its
 * checkbox, its RelativeLayout container and its policy text. Both inflate overloads end in bind,
 * which looks the children up by id in a fixed order. bind either builds the binding or throws,
 * naming the first id it could not find. Code that already holds an inflated row can call bind
 * directly and skip inflation.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Typed handles to contactless_checkin_policies_row: the outlined row container, the policy text
 * and its checkbox. Fields are non-null once constructed.
 */
public final class ContactlessCheckinPoliciesRowBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, typed as LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox policyCheckBox;

  @NonNull
  public final RelativeLayout policyLayout;

  @NonNull
  public final TextView policyText;

  private ContactlessCheckinPoliciesRowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox policyCheckBox, @NonNull RelativeLayout policyLayout,
      @NonNull TextView policyText) {
    this.rootView = rootView;
    this.policyCheckBox = policyCheckBox;
    this.policyLayout = policyLayout;
    this.policyText = policyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactlessCheckinPoliciesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes until some later
    // addView supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactlessCheckinPoliciesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its LayoutParams here and attachment happens below. A true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.contactless_checkin_policies_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the row's own root, never on the parent, so the lookups search only this row's
    // subtree.
    return bind(root);
  }

  @NonNull
  public static ContactlessCheckinPoliciesRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookup order is checkbox, container, text; if several are absent, only the first in that
      // order is reported.
      id = R.id.policyCheckBox;
      CheckBox policyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (policyCheckBox == null) {
        break missingId;
      }

      id = R.id.policyLayout;
      RelativeLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.policyText;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ContactlessCheckinPoliciesRowBinding((LinearLayout) rootView, policyCheckBox,
          policyLayout, policyText);
    }
    // Reached only through a break, so id holds the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix plus the resource name, for example ending in id/policyText when
    // only the text view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
