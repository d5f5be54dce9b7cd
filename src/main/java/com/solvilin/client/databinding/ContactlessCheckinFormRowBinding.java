/*
 * Gives typed access to one question row of the contactless check-in form. inflate builds the row
 * from its layout and hands it to bind. bind finds the radio group first and the question text
 * second, stopping at the first view that is missing. Only when both exist does it build the
 * binding around the root cast to LinearLayout. Callers then set questionText and add choices to
 * answerRadioGroup.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Typed handles to contactless_checkin_form_row: the question text and the group its choices are
 * added to. Fields are non-null once constructed.
 */
public final class ContactlessCheckinFormRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup answerRadioGroup;

  @NonNull
  public final TextView questionText;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ContactlessCheckinFormRowBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup answerRadioGroup, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerRadioGroup = answerRadioGroup;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactlessCheckinFormRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached for a caller that adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactlessCheckinFormRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its LayoutParams here and attachment happens below.
    View root = inflater.inflate(R.layout.contactless_checkin_form_row, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, after the row has been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactlessCheckinFormRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.answerRadioGroup;
      // findChildViewById searches the views below rootView, so a matching id on the root itself
      // is not counted, while one nested at any depth is.
      RadioGroup answerRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (answerRadioGroup == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though both lookups
      // passed.
      return new ContactlessCheckinFormRowBinding((LinearLayout) rootView, answerRadioGroup,
          questionText);
    }
    // Reached only through a break, so id holds the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the entry name. For example, when only the question view is absent, it
    // ends in id/questionText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
