/*
 * Exposes the dialog_fragment_top_image_info_card layout as typed fields under a ConstraintLayout
 * root: a single LoadingIndicatorButton, a close button, title and description texts, and an
 * image. inflate produces the view tree and hands the root to bind. bind resolves each child by id
 * and throws a NullPointerException naming the first one it cannot find, so no partly filled
 * binding is returned.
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

public final class DialogFragmentTopImageInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only action control in this layout; because the field is a LoadingIndicatorButton, a plain
   * Button with this id would fail binding with a ClassCastException.
   */
  @NonNull
  public final LoadingIndicatorButton button;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  private DialogFragmentTopImageInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingIndicatorButton button, @NonNull ImageButton closeBtn,
      @NonNull TextView descriptionView, @NonNull ImageView imageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.button = button;
    this.closeBtn = closeBtn;
    this.descriptionView = descriptionView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTopImageInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root layout attributes that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTopImageInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the view; that keeps the
    // return value the layout root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_fragment_top_image_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTopImageInfoCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The label lets any failed lookup jump past the return to the shared error path.
    missingId: {
      id = R.id.button;
      LoadingIndicatorButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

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

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Constructed only after every child is non-null, which is what makes the @NonNull fields
      // hold.
      return new DialogFragmentTopImageInfoCardBinding((ConstraintLayout) rootView, button,
          closeBtn, descriptionView, imageView, titleView);
    }
    // Example: a layout without descriptionView leaves id at R.id.descriptionView, so the message
    // names descriptionView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
