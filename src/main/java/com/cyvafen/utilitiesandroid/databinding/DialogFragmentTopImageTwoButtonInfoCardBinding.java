/*
 * Binds the dialog_fragment_top_image_two_button_info_card layout under a ConstraintLayout root.
 * The layout carries two LoadingIndicatorButtons for positive and negative actions, plus a close
 * button, an image, a title and a description. Callers use either inflate overload, both ending in
 * bind, or call bind directly on an existing view. bind resolves the six children in a fixed order
 * and throws a NullPointerException naming the first missing id, so a returned binding has every
 * field set.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.utilitiesandroid.R;

public final class DialogFragmentTopImageTwoButtonInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView imageView;

  /**
   * Unlike the single-button card, both actions here are LoadingIndicatorButtons, so each must be
   * that type or a subclass of it in the layout.
   */
  @NonNull
  public final LoadingIndicatorButton negativeButton;

  @NonNull
  public final LoadingIndicatorButton positiveButton;

  @NonNull
  public final TextView titleView;

  private DialogFragmentTopImageTwoButtonInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull TextView descriptionView,
      @NonNull ImageView imageView, @NonNull LoadingIndicatorButton negativeButton,
      @NonNull LoadingIndicatorButton positiveButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.descriptionView = descriptionView;
    this.imageView = imageView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTopImageTwoButtonInfoCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTopImageTwoButtonInfoCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is done after inflation so bind receives the
    // inflated root, and a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_top_image_two_button_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTopImageTwoButtonInfoCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookup order decides which id is reported when several views are missing: closeBtn is
    // checked first and titleView last.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      LoadingIndicatorButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      // Checked separately from negativeButton, so a layout with only one of the two buttons still
      // fails binding.
      LoadingIndicatorButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast happens only here, so a wrong root type shows up after all child lookups
      // pass.
      return new DialogFragmentTopImageTwoButtonInfoCardBinding((ConstraintLayout) rootView,
          closeBtn, descriptionView, imageView, negativeButton, positiveButton, titleView);
    }
    // Builds the readable name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
