/*
 * Binds the restore-password screen. Its ConstraintLayout root holds two buttons, a new-password
 * field with its TextInputLayout, four code fields each with its own TextInputLayout, an
 * illustration, a progress spinner and four text views. inflate builds the views from the layout
 * and hands the root to bind. bind looks up all eighteen children one by one and throws on the
 * first that is missing; only when every lookup succeeds does the private constructor store them.
 * The fields are final, so the object describes exactly the tree it was bound to.
 */
package com.cyvafen.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvafen.auth.R;
import com.cyvafen.baseandroid.extensions.android.material.textfield.FixedTextInputEditText;

public final class AuthFragmentRestorePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoBack;

  /**
   * Looked up only inside this binding's root, so the same id name used in another layout does not
   * clash with it.
   */
  @NonNull
  public final MaterialButton btnResetPassword;

  /**
   * The new-password field is a FixedTextInputEditText, unlike the four code fields, which are
   * plain TextInputEditText. A layout that changes either class must keep this declaration in
   * step, or bind fails on the cast.
   */
  @NonNull
  public final FixedTextInputEditText fieldNewPassword;

  /**
   * The four code fields and the four labelRegisteredCodeN layouts are separate references matched
   * only by their numeric suffix. Nothing here links field 1 to label 1, so code that walks them
   * has to pair them itself.
   */
  @NonNull
  public final TextInputEditText fieldRegisteredCode1;

  @NonNull
  public final TextInputEditText fieldRegisteredCode2;

  @NonNull
  public final TextInputEditText fieldRegisteredCode3;

  @NonNull
  public final TextInputEditText fieldRegisteredCode4;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final TextInputLayout labelNewPassword;

  /**
   * Despite the label prefix, this one is a TextView, not a TextInputLayout like
   * labelRegisteredCode1 to 4.
   */
  @NonNull
  public final TextView labelRegisteredCode;

  @NonNull
  public final TextInputLayout labelRegisteredCode1;

  @NonNull
  public final TextInputLayout labelRegisteredCode2;

  @NonNull
  public final TextInputLayout labelRegisteredCode3;

  @NonNull
  public final TextInputLayout labelRegisteredCode4;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView tvPincode;

  @NonNull
  public final TextView tvPleaseEnterDigitValid;

  @NonNull
  public final TextView tvSetNewPassword;

  /**
   * The root and eighteen views are passed by position, and several share a type. Swapping two
   * TextInputEditText or TextInputLayout arguments would still compile and silently mislabel the
   * fields.
   */
  private AuthFragmentRestorePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoBack, @NonNull MaterialButton btnResetPassword,
      @NonNull FixedTextInputEditText fieldNewPassword,
      @NonNull TextInputEditText fieldRegisteredCode1,
      @NonNull TextInputEditText fieldRegisteredCode2,
      @NonNull TextInputEditText fieldRegisteredCode3,
      @NonNull TextInputEditText fieldRegisteredCode4, @NonNull ImageView ivIllustration,
      @NonNull TextInputLayout labelNewPassword, @NonNull TextView labelRegisteredCode,
      @NonNull TextInputLayout labelRegisteredCode1, @NonNull TextInputLayout labelRegisteredCode2,
      @NonNull TextInputLayout labelRegisteredCode3, @NonNull TextInputLayout labelRegisteredCode4,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView tvPincode,
      @NonNull TextView tvPleaseEnterDigitValid, @NonNull TextView tvSetNewPassword) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnResetPassword = btnResetPassword;
    this.fieldNewPassword = fieldNewPassword;
    this.fieldRegisteredCode1 = fieldRegisteredCode1;
    this.fieldRegisteredCode2 = fieldRegisteredCode2;
    this.fieldRegisteredCode3 = fieldRegisteredCode3;
    this.fieldRegisteredCode4 = fieldRegisteredCode4;
    this.ivIllustration = ivIllustration;
    this.labelNewPassword = labelNewPassword;
    this.labelRegisteredCode = labelRegisteredCode;
    this.labelRegisteredCode1 = labelRegisteredCode1;
    this.labelRegisteredCode2 = labelRegisteredCode2;
    this.labelRegisteredCode3 = labelRegisteredCode3;
    this.labelRegisteredCode4 = labelRegisteredCode4;
    this.loadingSpinner = loadingSpinner;
    this.tvPincode = tvPincode;
    this.tvPleaseEnterDigitValid = tvPleaseEnterDigitValid;
    this.tvSetNewPassword = tvSetNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthFragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent with attach set to false so it can take the root's layout
    // parameters from parent; attaching, when requested, happens once below.
    View root = inflater.inflate(R.layout.auth_fragment_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child throws while the root already sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static AuthFragmentRestorePasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnGoBack;
      MaterialButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnResetPassword;
      MaterialButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.fieldNewPassword;
      FixedTextInputEditText fieldNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (fieldNewPassword == null) {
        break missingId;
      }

      // The code fields are checked from 1 to 4, so with fields 2 and 3 both absent the exception
      // names fieldRegisteredCode2.
      id = R.id.fieldRegisteredCode1;
      TextInputEditText fieldRegisteredCode1 = ViewBindings.findChildViewById(rootView, id);
      if (fieldRegisteredCode1 == null) {
        break missingId;
      }

      id = R.id.fieldRegisteredCode2;
      TextInputEditText fieldRegisteredCode2 = ViewBindings.findChildViewById(rootView, id);
      if (fieldRegisteredCode2 == null) {
        break missingId;
      }

      id = R.id.fieldRegisteredCode3;
      TextInputEditText fieldRegisteredCode3 = ViewBindings.findChildViewById(rootView, id);
      if (fieldRegisteredCode3 == null) {
        break missingId;
      }

      id = R.id.fieldRegisteredCode4;
      TextInputEditText fieldRegisteredCode4 = ViewBindings.findChildViewById(rootView, id);
      if (fieldRegisteredCode4 == null) {
        break missingId;
      }

      id = R.id.ivIllustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      // Input layouts are checked after the edit fields and the illustration. A layout lacking
      // both fieldRegisteredCode1 and labelRegisteredCode1 therefore reports the field first.
      id = R.id.labelNewPassword;
      TextInputLayout labelNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelNewPassword == null) {
        break missingId;
      }

      id = R.id.labelRegisteredCode;
      TextView labelRegisteredCode = ViewBindings.findChildViewById(rootView, id);
      if (labelRegisteredCode == null) {
        break missingId;
      }

      id = R.id.labelRegisteredCode1;
      TextInputLayout labelRegisteredCode1 = ViewBindings.findChildViewById(rootView, id);
      if (labelRegisteredCode1 == null) {
        break missingId;
      }

      id = R.id.labelRegisteredCode2;
      TextInputLayout labelRegisteredCode2 = ViewBindings.findChildViewById(rootView, id);
      if (labelRegisteredCode2 == null) {
        break missingId;
      }

      id = R.id.labelRegisteredCode3;
      TextInputLayout labelRegisteredCode3 = ViewBindings.findChildViewById(rootView, id);
      if (labelRegisteredCode3 == null) {
        break missingId;
      }

      id = R.id.labelRegisteredCode4;
      TextInputLayout labelRegisteredCode4 = ViewBindings.findChildViewById(rootView, id);
      if (labelRegisteredCode4 == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.tvPincode;
      TextView tvPincode = ViewBindings.findChildViewById(rootView, id);
      if (tvPincode == null) {
        break missingId;
      }

      id = R.id.tvPleaseEnterDigitValid;
      TextView tvPleaseEnterDigitValid = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseEnterDigitValid == null) {
        break missingId;
      }

      id = R.id.tvSetNewPassword;
      TextView tvSetNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNewPassword == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups pass. A root that is not a
      // ConstraintLayout then fails with ClassCastException rather than the missing-view message.
      return new AuthFragmentRestorePasswordBinding((ConstraintLayout) rootView, btnGoBack,
          btnResetPassword, fieldNewPassword, fieldRegisteredCode1, fieldRegisteredCode2,
          fieldRegisteredCode3, fieldRegisteredCode4, ivIllustration, labelNewPassword,
          labelRegisteredCode, labelRegisteredCode1, labelRegisteredCode2, labelRegisteredCode3,
          labelRegisteredCode4, loadingSpinner, tvPincode, tvPleaseEnterDigitValid,
          tvSetNewPassword);
    }
    // id still holds the failing lookup, because the block breaks at the first missing view. Only
    // that one is reported, as a full name such as "com.cyvafen.auth:id/fieldRegisteredCode3".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and not caught in this class, so it propagates out of bind and,
    // through it, out of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
