/*
 * Binds the auth_fragment_facebook_email layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up the image, text input layout, button, edit field and title
 * by id and wraps them together with the root. Every lookup must succeed: the first view that
 * cannot be found aborts binding with a NullPointerException naming that view's resource. The root
 * is cast to LinearLayout, so a layout whose top element is another type fails with
 * ClassCastException instead.
 */
package com.cyvafen.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvafen.auth.R;
import com.cyvafen.baseandroid.extensions.android.material.textfield.FixedTextInputEditText;

public final class AuthFragmentFacebookEmailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView babyImage;

  public final TextInputLayout floatLabelLinkedEmail;

  public final Button submitButton;

  public final FixedTextInputEditText textFieldLinkedEmail;

  public final TextView title;

  private AuthFragmentFacebookEmailBinding(LinearLayout rootView, ImageView babyImage,
      TextInputLayout floatLabelLinkedEmail, Button submitButton,
      FixedTextInputEditText textFieldLinkedEmail, TextView title) {
    this.rootView = rootView;
    this.babyImage = babyImage;
    this.floatLabelLinkedEmail = floatLabelLinkedEmail;
    this.submitButton = submitButton;
    this.textFieldLinkedEmail = textFieldLinkedEmail;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AuthFragmentFacebookEmailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned view is the layout's own
    // root rather than the parent. Attachment is then done by hand, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.auth_fragment_facebook_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthFragmentFacebookEmailBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.babyImage;
      ImageView babyImage = ViewBindings.findChildViewById(rootView, id);
      if (babyImage == null) {
        break missingId;
      }

      id = R.id.floatLabelLinkedEmail;
      TextInputLayout floatLabelLinkedEmail = ViewBindings.findChildViewById(rootView, id);
      if (floatLabelLinkedEmail == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textFieldLinkedEmail;
      FixedTextInputEditText textFieldLinkedEmail = ViewBindings.findChildViewById(rootView, id);
      if (textFieldLinkedEmail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AuthFragmentFacebookEmailBinding((LinearLayout) rootView, babyImage,
          floatLabelLinkedEmail, submitButton, textFieldLinkedEmail, title);
    }
    // Reached only through a break. At that point id holds the view that failed, and it is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
