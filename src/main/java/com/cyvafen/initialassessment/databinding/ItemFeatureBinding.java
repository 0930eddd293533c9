/*
 * Binds an item whose root is a ConstraintLayout showing an image and a name for a feature. bind
 * finds both children by ID and throws with the resource name of the first one that is absent. The
 * root must be a ConstraintLayout, and it is cast only once both lookups have succeeded.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class ItemFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFeature;

  @NonNull
  public final TextView txtFeatureName;

  private ItemFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFeature,
      @NonNull TextView txtFeatureName) {
    this.rootView = rootView;
    this.imgFeature = imgFeature;
    this.txtFeatureName = txtFeatureName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below while id is
    // still set to the ID that failed.
    missingId: {
      id = R.id.imgFeature;
      ImageView imgFeature = ViewBindings.findChildViewById(rootView, id);
      if (imgFeature == null) {
        break missingId;
      }

      id = R.id.txtFeatureName;
      TextView txtFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureName == null) {
        break missingId;
      }

      return new ItemFeatureBinding((ConstraintLayout) rootView, imgFeature, txtFeatureName);
    }
    // For example, if imgFeature is found but txtFeatureName is not, id was last set to
    // R.id.txtFeatureName, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
