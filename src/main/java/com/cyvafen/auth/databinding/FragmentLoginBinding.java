/*
 * Binds the fragment_login layout to typed fields. These cover the back, contact, forgot-password,
 * Google and login buttons, the email and password fields with their input layouts, and a progress
 * bar. inflate builds the tree detached, attaches it only on request, and then delegates to bind.
 * bind checks ten ids one after another and builds the binding only when all are found. Otherwise
 * it throws a NullPointerException that names the first missing view.
 */
package com.cyvafen.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvafen.auth.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts whatever root it receives to
   * this type.
   */
  private final ConstraintLayout rootView;

  public final ImageButton btnBack;

  public final MaterialButton btnContactUs;

  public final MaterialButton btnForgotPassword;

  public final MaterialButton btnGoogleLogin;

  public final MaterialButton btnLogin;

  public final EditText edEmail;

  public final EditText edPassword;

  public final ProgressBar pbLoading;

  public final TextInputLayout tiEmail;

  public final TextInputLayout tiPassword;

  private FragmentLoginBinding(ConstraintLayout rootView, ImageButton btnBack,
      MaterialButton btnContactUs, MaterialButton btnForgotPassword, MaterialButton btnGoogleLogin,
      MaterialButton btnLogin, EditText edEmail, EditText edPassword, ProgressBar pbLoading,
      TextInputLayout tiEmail, TextInputLayout tiPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContactUs = btnContactUs;
    this.btnForgotPassword = btnForgotPassword;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnLogin = btnLogin;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.pbLoading = pbLoading;
    this.tiEmail = tiEmail;
    this.tiPassword = tiPassword;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes inflate return the layout's own root rather than the parent. getRoot is
    // therefore the login screen itself even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      MaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnGoogleLogin;
      MaterialButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      // Example: if the layout lacks edPassword, the six lookups before it succeed and id is left
      // at R.id.edPassword. The exception then names that resource, and later views such as
      // pbLoading are never looked up.
      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tiEmail;
      TextInputLayout tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.tiPassword;
      TextInputLayout tiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiPassword == null) {
        break missingId;
      }

      // All ten views exist here. The arguments follow the constructor order, which must stay
      // aligned when views are added or removed.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnBack, btnContactUs,
          btnForgotPassword, btnGoogleLogin, btnLogin, edEmail, edPassword, pbLoading, tiEmail,
          tiPassword);
    }
    // Only a break reaches this point, so id is always the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
