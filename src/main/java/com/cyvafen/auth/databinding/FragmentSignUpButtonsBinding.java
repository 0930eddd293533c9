/*
 * Binds fragment_sign_up_buttons to typed fields: six MaterialButtons (contact, login, privacy
 * policy, email and Gmail sign-up, terms) and an agreement TextView under a ConstraintLayout root.
 * inflate builds the tree detached, adds it to the parent when asked and passes it to bind. bind
 * finds each view by id in a fixed order. A binding is built only when all seven are found; the
 * first absent one ends binding with a NullPointerException naming its resource.
 */
package com.cyvafen.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.auth.R;

public final class FragmentSignUpButtonsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnContactUs;

  public final MaterialButton btnLogin;

  public final MaterialButton btnPrivacyPolicy;

  public final MaterialButton btnSignUpEmail;

  public final MaterialButton btnSignUpGmail;

  public final MaterialButton btnTermsConditions;

  public final TextView txtAgreeTerms;

  private FragmentSignUpButtonsBinding(ConstraintLayout rootView, MaterialButton btnContactUs,
      MaterialButton btnLogin, MaterialButton btnPrivacyPolicy, MaterialButton btnSignUpEmail,
      MaterialButton btnSignUpGmail, MaterialButton btnTermsConditions, TextView txtAgreeTerms) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnLogin = btnLogin;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSignUpEmail = btnSignUpEmail;
    this.btnSignUpGmail = btnSignUpGmail;
    this.btnTermsConditions = btnTermsConditions;
    this.txtAgreeTerms = txtAgreeTerms;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSignUpButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned root equal to this layout's
    // root. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sign_up_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSignUpButtonsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnContactUs;
      MaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      MaterialButton btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnSignUpEmail;
      MaterialButton btnSignUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpEmail == null) {
        break missingId;
      }

      id = R.id.btnSignUpGmail;
      MaterialButton btnSignUpGmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpGmail == null) {
        break missingId;
      }

      id = R.id.btnTermsConditions;
      MaterialButton btnTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsConditions == null) {
        break missingId;
      }

      // Last lookup. If only txtAgreeTerms is absent, the six buttons are found, id is left at
      // R.id.txtAgreeTerms, and the exception message ends with that view's resource name.
      id = R.id.txtAgreeTerms;
      TextView txtAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeTerms == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown instead of the NullPointerException below.
      return new FragmentSignUpButtonsBinding((ConstraintLayout) rootView, btnContactUs, btnLogin,
          btnPrivacyPolicy, btnSignUpEmail, btnSignUpGmail, btnTermsConditions, txtAgreeTerms);
    }
    // Reached only by a break, so id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
