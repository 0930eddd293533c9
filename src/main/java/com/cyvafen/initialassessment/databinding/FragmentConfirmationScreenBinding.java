/*
 * Binds a confirmation screen with a ScrollView root holding four text views, two images, a
 * continue Button and a ProgressBar. inflate builds the tree from fragment_confirmation_screen and
 * delegates to bind. bind looks up all eight children in a fixed order and only then constructs
 * the binding; the first absent id aborts with a NullPointerException naming it. Every field is
 * final, so a binding stays tied to the one view tree it was created from.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class FragmentConfirmationScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ScrollView type rather than a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cancelation;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final TextView invite;

  /**
   * Held apart from continueButton; this class only stores both references and changes neither.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView welcome;

  @NonNull
  public final TextView yourAre;

  private FragmentConfirmationScreenBinding(@NonNull ScrollView rootView,
      @NonNull TextView cancelation, @NonNull ImageView closeButton,
      @NonNull Button continueButton, @NonNull ImageView imageCenter, @NonNull TextView invite,
      @NonNull ProgressBar progress, @NonNull TextView welcome, @NonNull TextView yourAre) {
    this.rootView = rootView;
    this.cancelation = cancelation;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.imageCenter = imageCenter;
    this.invite = invite;
    this.progress = progress;
    this.welcome = welcome;
    this.yourAre = yourAre;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attachment is done just below when
    // requested; a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_confirmation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cancelation, closeButton, continueButton, imageCenter, invite, progress,
    // welcome, yourAre. If invite and welcome were both absent, id would still be R.id.invite when
    // the break runs.
    missingId: {
      id = R.id.cancelation;
      TextView cancelation = ViewBindings.findChildViewById(rootView, id);
      if (cancelation == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.imageCenter;
      ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      id = R.id.yourAre;
      TextView yourAre = ViewBindings.findChildViewById(rootView, id);
      if (yourAre == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView, and any other root type throws
      // ClassCastException here after all eight lookups succeed.
      return new FragmentConfirmationScreenBinding((ScrollView) rootView, cancelation, closeButton,
          continueButton, imageCenter, invite, progress, welcome, yourAre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
