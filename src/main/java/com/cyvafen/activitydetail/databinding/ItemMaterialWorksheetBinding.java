/*
 * Binds a worksheet row. bind fetches a ShapeableImageView and a name TextView beneath a
 * ConstraintLayout root and keeps them in final public fields. It checks the image first, and if
 * either view is absent it throws an exception naming the first one missing.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.activitydetail.R;

public final class ItemMaterialWorksheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView txtWorksheetName;

  private ItemMaterialWorksheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shapeableImageView, @NonNull TextView txtWorksheetName) {
    this.rootView = rootView;
    this.shapeableImageView = shapeableImageView;
    this.txtWorksheetName = txtWorksheetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialWorksheetBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failed id survives the break.
    int id;
    missingId: {
      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.txtWorksheetName;
      TextView txtWorksheetName = ViewBindings.findChildViewById(rootView, id);
      if (txtWorksheetName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMaterialWorksheetBinding((ConstraintLayout) rootView, shapeableImageView,
          txtWorksheetName);
    }
    // For example, with the image present but txtWorksheetName absent, id holds
    // R.id.txtWorksheetName, and its resource name becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
