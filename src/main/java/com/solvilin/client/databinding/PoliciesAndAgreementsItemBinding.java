/*
 * Exposes the view button, the description and the divider of one policies_and_agreements_item row
 * as typed fields. The inflate overloads inflate the row detached, add it to a parent only when
 * attachToParent is set, and pass the row's root to bind. bind finds the three views below that
 * root in a fixed order, casts the root to RelativeLayout and builds the holder through the
 * private constructor; if any view is absent it throws with the first missing id, so no
 * half-filled holder exists.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Holds one row of policies_and_agreements_item: the agreed-on description, its view button and
 * the divider line. Every field is non-null once bind returns.
 */
public final class PoliciesAndAgreementsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnView;

  @NonNull
  public final TextView policiesAndAgreementDescription;

  @NonNull
  public final View view;

  private PoliciesAndAgreementsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnView, @NonNull TextView policiesAndAgreementDescription,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.policiesAndAgreementDescription = policiesAndAgreementDescription;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoliciesAndAgreementsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits rows built before they have a container; the row's XML layout_ sizes are dropped
    // because no parent creates layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoliciesAndAgreementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the root is added below, so bind receives the inflated root rather
    // than the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.policies_and_agreements_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoliciesAndAgreementsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.btnView;
      // The root itself is never matched: findChildViewById searches only below it, and a root
      // that is not a ViewGroup makes this first lookup fail.
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.policiesAndAgreementDescription;
      TextView policiesAndAgreementDescription = ViewBindings.findChildViewById(rootView, id);
      if (policiesAndAgreementDescription == null) {
        break missingId;
      }

      id = R.id.view;
      // Found by the id name view; if more than one child subtree holds that id, the match under
      // the earlier child in child order is taken.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new PoliciesAndAgreementsItemBinding((RelativeLayout) rootView, btnView,
          policiesAndAgreementDescription, view);
    }
    // Names the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
