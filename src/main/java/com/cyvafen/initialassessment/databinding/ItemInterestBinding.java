/*
 * Binds an item whose root is a ConstraintLayout, holding a ShapeableImageView picture and a
 * TextView name. bind looks up both children by ID, throws with the resource name of the first one
 * that is missing, and casts the root only after both are found.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.initialassessment.R;

public final class ItemInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgInterest;

  @NonNull
  public final TextView txtInterestName;

  private ItemInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgInterest, @NonNull TextView txtInterestName) {
    this.rootView = rootView;
    this.imgInterest = imgInterest;
    this.txtInterestName = txtInterestName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgInterest;
      // The result of the lookup is typed as ShapeableImageView. If the view with this ID is some
      // other ImageView, the assignment fails with a ClassCastException instead of taking the
      // missing-ID path.
      ShapeableImageView imgInterest = ViewBindings.findChildViewById(rootView, id);
      if (imgInterest == null) {
        break missingId;
      }

      id = R.id.txtInterestName;
      TextView txtInterestName = ViewBindings.findChildViewById(rootView, id);
      if (txtInterestName == null) {
        break missingId;
      }

      return new ItemInterestBinding((ConstraintLayout) rootView, imgInterest, txtInterestName);
    }
    // An ID that is present but has a view of the wrong type never reaches this point. Only absent
    // IDs end here, named through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
