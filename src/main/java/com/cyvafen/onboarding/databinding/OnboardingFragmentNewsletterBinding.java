/*
 * Binds the newsletter sign-up layout and gives typed access to seven required children: two
 * LoadingIndicatorButtons, an email EditText, an image, a LinearLayout and two text views. inflate
 * creates the tree from R.layout.onboarding_fragment_newsletter and hands the root to bind. bind
 * resolves the children in a fixed order and returns a fully populated binding. If any child is
 * absent, it throws a NullPointerException naming that child.
 */
package com.cyvafen.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.onboarding.R;

/**
 * Instances come only from bind through the private constructor, so every public field is
 * non-null.
 */
public final class OnboardingFragmentNewsletterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingIndicatorButton acceptButton;

  @NonNull
  public final TextView body;

  @NonNull
  public final LoadingIndicatorButton cancelButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView title;

  private OnboardingFragmentNewsletterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingIndicatorButton acceptButton, @NonNull TextView body,
      @NonNull LoadingIndicatorButton cancelButton, @NonNull EditText emailInput,
      @NonNull ImageView image, @NonNull LinearLayout linearLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.body = body;
    this.cancelButton = cancelButton;
    this.emailInput = emailInput;
    this.image = image;
    this.linearLayout = linearLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, in which case the root gets no layout params from a parent. With a
    // null parent, attachToParent must be false, because the addView below would otherwise throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.onboarding_fragment_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentNewsletterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The two buttons share the type LoadingIndicatorButton, so only their ids tell them apart. If
    // acceptButton is present but cancelButton is missing, id holds R.id.cancelButton when the
    // block is left.
    missingId: {
      id = R.id.acceptButton;
      LoadingIndicatorButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      LoadingIndicatorButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all seven children were found.
      return new OnboardingFragmentNewsletterBinding((ConstraintLayout) rootView, acceptButton, body,
          cancelButton, emailInput, image, linearLayout, title);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name,
    // so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
