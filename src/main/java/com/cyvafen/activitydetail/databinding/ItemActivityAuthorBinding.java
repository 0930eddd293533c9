/*
 * Typed references for the author row, an image and a name text inside a ConstraintLayout root.
 * bind looks up the image first, then the name, and throws a NullPointerException naming the first
 * id not found; with both present it returns the binding.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.activitydetail.R;

public final class ItemActivityAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayerOrgCover;

  @NonNull
  public final TextView tvPlayerOrgName;

  private ItemActivityAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayerOrgCover, @NonNull TextView tvPlayerOrgName) {
    this.rootView = rootView;
    this.ivPlayerOrgCover = ivPlayerOrgCover;
    this.tvPlayerOrgName = tvPlayerOrgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityAuthorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPlayerOrgCover;
      ImageView ivPlayerOrgCover = rootView.findViewById(id);
      if (ivPlayerOrgCover == null) {
        break missingId;
      }

      id = R.id.tvPlayerOrgName;
      TextView tvPlayerOrgName = rootView.findViewById(id);
      if (tvPlayerOrgName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemActivityAuthorBinding((ConstraintLayout) rootView, ivPlayerOrgCover,
          tvPlayerOrgName);
    }
    // Turns the failing numeric id into its resource name so the message reads as the id; a row
    // missing only the name reports tvPlayerOrgName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
