/*
 * Wraps a resource item layout whose root is a MaterialCardView and keeps direct references to its
 * file-type icon and file-name text, so callers avoid repeated lookups. bind checks that both
 * children exist before it builds the wrapper.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.activitydetail.R;

public final class ActivityResourceItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as the root view, because bind casts the root and stores it under
   * this name as well.
   */
  @NonNull
  public final MaterialCardView background;

  @NonNull
  public final ImageView ivFileTypeIcon;

  @NonNull
  public final TextView tvFileName;

  private ActivityResourceItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView background, @NonNull ImageView ivFileTypeIcon,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.background = background;
    this.ivFileTypeIcon = ivFileTypeIcon;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root itself is the background card, so a cast supplies it rather than a lookup. A root
      // of another type fails here with ClassCastException before any child is checked.
      MaterialCardView background = (MaterialCardView) rootView;

      id = R.id.ivFileTypeIcon;
      ImageView ivFileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ActivityResourceItemBinding((MaterialCardView) rootView, background,
          ivFileTypeIcon, tvFileName);
    }
    // Reached only after a break, when id still holds the last ID tried. For example, if the icon
    // was found but the text view was not, id is R.id.tvFileName, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
