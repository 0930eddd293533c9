/*
 * Binds the password-reset screen: a ConstraintLayout root with a close button, two material
 * buttons, an email field with its TextInputLayout, an illustration, a progress spinner and two
 * text views. inflate creates the views from the layout and calls bind. bind fetches the nine
 * children by id in declaration order; it throws on the first missing one or otherwise passes them
 * all to the private constructor. The resulting fields are final and tied to the view tree bind
 * received.
 */
package com.cyvafen.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvafen.auth.R;
import com.cyvafen.baseandroid.extensions.android.material.textfield.FixedTextInputEditText;

public final class AuthFragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnGoToRestoreScreen;

  @NonNull
  public final MaterialButton btnResetPassword;

  /**
   * The layout wrapper and the edit field are separate references. textFieldRegisteredEmail is
   * looked up by its own id, not reached through this layout.
   */
  @NonNull
  public final TextInputLayout floatLabelRegisteredEmail;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final FixedTextInputEditText textFieldRegisteredEmail;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLegendForgot;

  /**
   * Reachable only from bind, so every field is non-null whenever an instance exists.
   */
  private AuthFragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnGoToRestoreScreen,
      @NonNull MaterialButton btnResetPassword, @NonNull TextInputLayout floatLabelRegisteredEmail,
      @NonNull ImageView ivIllustration, @NonNull ProgressBar loadingSpinner,
      @NonNull FixedTextInputEditText textFieldRegisteredEmail, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvLegendForgot) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoToRestoreScreen = btnGoToRestoreScreen;
    this.btnResetPassword = btnResetPassword;
    this.floatLabelRegisteredEmail = floatLabelRegisteredEmail;
    this.ivIllustration = ivIllustration;
    this.loadingSpinner = loadingSpinner;
    this.textFieldRegisteredEmail = textFieldRegisteredEmail;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLegendForgot = tvLegendForgot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent still supplies layout parameters to the inflater, and the
    // new root comes back unattached.
    View root = inflater.inflate(R.layout.auth_fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static AuthFragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGoToRestoreScreen;
      MaterialButton btnGoToRestoreScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToRestoreScreen == null) {
        break missingId;
      }

      id = R.id.btnResetPassword;
      MaterialButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.floatLabelRegisteredEmail;
      TextInputLayout floatLabelRegisteredEmail = ViewBindings.findChildViewById(rootView, id);
      if (floatLabelRegisteredEmail == null) {
        break missingId;
      }

      id = R.id.ivIllustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.textFieldRegisteredEmail;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment, not with the missing-view exception below.
      FixedTextInputEditText textFieldRegisteredEmail = ViewBindings.findChildViewById(rootView, id);
      if (textFieldRegisteredEmail == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvLegendForgot;
      TextView tvLegendForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendForgot == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. A root that is not a ConstraintLayout
      // throws ClassCastException after all nine lookups succeed.
      return new AuthFragmentResetPasswordBinding((ConstraintLayout) rootView, btnClose,
          btnGoToRestoreScreen, btnResetPassword, floatLabelRegisteredEmail, ivIllustration,
          loadingSpinner, textFieldRegisteredEmail, tvForgotPassword, tvLegendForgot);
    }
    // id names the first view that was not found; later ids are never checked. The message uses
    // the full resource name, such as "com.cyvafen.auth:id/btnClose".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and nothing in this class catches it, so it reaches whoever
    // called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
