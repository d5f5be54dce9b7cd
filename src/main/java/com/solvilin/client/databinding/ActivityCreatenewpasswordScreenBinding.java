/*
 * Collects typed references to the seventeen id-bearing views of the
 * activity_createnewpassword_screen layout, among them two TextInputLayout and two
 * TextInputEditText views from the Material library. inflate creates the view tree and passes its
 * root to bind. bind checks each id in a fixed order and throws at the first one absent. Only when
 * all are found does it call the private constructor, whose final fields never change afterwards.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvilin.client.R;
import com.solvilin.client.view.widgets.ToolBarTextView;

public final class ActivityCreatenewpasswordScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to RelativeLayout, so the layout's root element must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final Button btnSaveAndContinue;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View confirmNewPassLine;

  @NonNull
  public final TextView confirmNewPasswordLengthError;

  /**
   * Looked up by its own id rather than reached through its TextInputLayout, so both ids must
   * exist in the layout.
   */
  @NonNull
  public final TextInputEditText confirmNewPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout confirmNewPasswordTextInputLayout;

  @NonNull
  public final View createNewPassLine;

  @NonNull
  public final TextView createNewPasswordLengthError;

  @NonNull
  public final TextInputEditText createNewPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout createNewPasswordTextInputLayout;

  /**
   * Typed as the app's ToolBarTextView, so the element with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ToolBarTextView createNewPasswwordTextView;

  @NonNull
  public final TextView createPasswordText;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView yourPassword;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ActivityCreatenewpasswordScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockImageLoader, @NonNull Button btnSaveAndContinue,
      @NonNull View confirmNewPassLine, @NonNull TextView confirmNewPasswordLengthError,
      @NonNull TextInputEditText confirmNewPasswordTextInputEditText,
      @NonNull TextInputLayout confirmNewPasswordTextInputLayout,
      @NonNull View createNewPassLine, @NonNull TextView createNewPasswordLengthError,
      @NonNull TextInputEditText createNewPasswordTextInputEditText,
      @NonNull TextInputLayout createNewPasswordTextInputLayout,
      @NonNull ToolBarTextView createNewPasswwordTextView, @NonNull TextView createPasswordText,
      @NonNull TextView logOut, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView yourPassword) {
    this.rootView = rootView;
    this.blockImageLoader = blockImageLoader;
    this.btnSaveAndContinue = btnSaveAndContinue;
    this.confirmNewPassLine = confirmNewPassLine;
    this.confirmNewPasswordLengthError = confirmNewPasswordLengthError;
    this.confirmNewPasswordTextInputEditText = confirmNewPasswordTextInputEditText;
    this.confirmNewPasswordTextInputLayout = confirmNewPasswordTextInputLayout;
    this.createNewPassLine = createNewPassLine;
    this.createNewPasswordLengthError = createNewPasswordLengthError;
    this.createNewPasswordTextInputEditText = createNewPasswordTextInputEditText;
    this.createNewPasswordTextInputLayout = createNewPasswordTextInputLayout;
    this.createNewPasswwordTextView = createNewPasswwordTextView;
    this.createPasswordText = createPasswordText;
    this.logOut = logOut;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.yourPassword = yourPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, as the ViewBinding contract requires.
    return rootView;
  }

  @NonNull
  public static ActivityCreatenewpasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatenewpasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root rather than parent, while parent
    // still supplies the root's layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_createnewpassword_screen, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so on a missing id the view is already inside parent when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityCreatenewpasswordScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and reports its resource name.
    int id;
    // The success path returns inside this labeled block, so the lines after it only run on a
    // miss, with id holding the id that failed.
    missingId: {
      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.btnSaveAndContinue;
      Button btnSaveAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndContinue == null) {
        break missingId;
      }

      id = R.id.confirmNewPassLine;
      View confirmNewPassLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassLine == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordLengthError;
      TextView confirmNewPasswordLengthError = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordLengthError == null) {
        break missingId;
      }

      // The edit text is checked before its TextInputLayout, so if both are absent only
      // confirmNewPasswordTextInputEditText is named.
      id = R.id.confirmNewPasswordTextInputEditText;
      TextInputEditText confirmNewPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordTextInputLayout;
      TextInputLayout confirmNewPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.createNewPassLine;
      View createNewPassLine = ViewBindings.findChildViewById(rootView, id);
      if (createNewPassLine == null) {
        break missingId;
      }

      id = R.id.createNewPasswordLengthError;
      TextView createNewPasswordLengthError = ViewBindings.findChildViewById(rootView, id);
      if (createNewPasswordLengthError == null) {
        break missingId;
      }

      id = R.id.createNewPasswordTextInputEditText;
      TextInputEditText createNewPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (createNewPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.createNewPasswordTextInputLayout;
      TextInputLayout createNewPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (createNewPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.createNewPasswwordTextView;
      // Each lookup infers its type from the variable it is assigned to, so a view of another
      // class under this id fails here with ClassCastException rather than with the missing-view
      // message.
      ToolBarTextView createNewPasswwordTextView = ViewBindings.findChildViewById(rootView, id);
      if (createNewPasswwordTextView == null) {
        break missingId;
      }

      id = R.id.createPasswordText;
      TextView createPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (createPasswordText == null) {
        break missingId;
      }

      id = R.id.logOut;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yourPassword;
      TextView yourPassword = ViewBindings.findChildViewById(rootView, id);
      if (yourPassword == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly, because neighbours share types such
      // as View, TextView and TextInputEditText, and swapping two of them would still compile.
      return new ActivityCreatenewpasswordScreenBinding((RelativeLayout) rootView, blockImageLoader,
          btnSaveAndContinue, confirmNewPassLine, confirmNewPasswordLengthError,
          confirmNewPasswordTextInputEditText, confirmNewPasswordTextInputLayout, createNewPassLine,
          createNewPasswordLengthError, createNewPasswordTextInputEditText,
          createNewPasswordTextInputLayout, createNewPasswwordTextView, createPasswordText, logOut,
          nestedScrollView, progressBar, toolbar, yourPassword);
    }
    // The message carries the full resource name. For example, when logOut is absent it reads
    // "Missing required view with ID: com.solvilin.client:id/logOut".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
