/*
 * Binds the sign-up-by-email layout to typed view references: inflate turns the layout resource
 * into a view tree and hands it to bind, which looks up twelve child views by id and builds the
 * binding only if every one is found. Callers read the public fields for the buttons, check box,
 * email and password inputs and text labels, and call getRoot for the ConstraintLayout at the top
 * of the tree.
 */
package com.cyvafen.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvafen.auth.R;

public final class FragmentSignUpEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnPrivacyPolicy;

  @NonNull
  public final MaterialButton btnSignUpEmail;

  @NonNull
  public final MaterialButton btnTermsConditions;

  @NonNull
  public final CheckBox checkTerms;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextInputLayout tiPassword;

  @NonNull
  public final TextView txtAgreeTerms;

  @NonNull
  public final TextView txtCheckTerms;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private FragmentSignUpEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnPrivacyPolicy,
      @NonNull MaterialButton btnSignUpEmail, @NonNull MaterialButton btnTermsConditions,
      @NonNull CheckBox checkTerms, @NonNull EditText edEmail, @NonNull EditText edPassword,
      @NonNull TextInputLayout tiEmail, @NonNull TextInputLayout tiPassword,
      @NonNull TextView txtAgreeTerms, @NonNull TextView txtCheckTerms) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSignUpEmail = btnSignUpEmail;
    this.btnTermsConditions = btnTermsConditions;
    this.checkTerms = checkTerms;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.tiEmail = tiEmail;
    this.tiPassword = tiPassword;
    this.txtAgreeTerms = txtAgreeTerms;
    this.txtCheckTerms = txtCheckTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent, so bind receives the right view, while parent still supplies layout parameters.
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_up_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in field order, and each failure jumps past the return with id left at the
    // failing entry. For example, if the layout lacks edEmail, the seven lookups before it
    // succeed, id holds R.id.edEmail at the break, and the message ends in id/edEmail. Later views
    // are never checked, so only the first missing id is reported.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.btnTermsConditions;
      MaterialButton btnTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsConditions == null) {
        break missingId;
      }

      id = R.id.checkTerms;
      CheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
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

      id = R.id.txtAgreeTerms;
      TextView txtAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeTerms == null) {
        break missingId;
      }

      id = R.id.txtCheckTerms;
      TextView txtCheckTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckTerms == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentSignUpEmailBinding((ConstraintLayout) rootView, btnBack, btnLogin,
          btnPrivacyPolicy, btnSignUpEmail, btnTermsConditions, checkTerms, edEmail, edPassword,
          tiEmail, tiPassword, txtAgreeTerms, txtCheckTerms);
    }
    // The id is still set to the failed lookup, and the name comes back in package:type/entry
    // form, e.g. com.cyvafen.auth:id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by exception, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
