/*
 * Wraps a LinearLayout that holds one image and one label, giving typed access to both children
 * after a single lookup. bind is the only way to build it. The twins profile binding calls it once
 * for each included copy of this layout.
 */
package com.cyvafen.onboarding.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.onboarding.R;

public final class BabyProfileOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView optionImage;

  @NonNull
  public final TextView optionText;

  private BabyProfileOptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView optionImage, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionImage = optionImage;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyProfileOptionLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error names the resource.
    int id;
    // Lookup order decides which id is reported: optionImage is checked before optionText, so if
    // both are missing the message names optionImage.
    missingId: {
      id = R.id.optionImage;
      ShapeableImageView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout. Lookups search only below rootView,
      // so each included copy resolves its own optionImage and optionText.
      return new BabyProfileOptionLayoutBinding((LinearLayout) rootView, optionImage, optionText);
    }
    // getResourceName returns the full package:id/name form, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
