/*
 * View binding for a ConstraintLayout root with three ImageView children. bind finds each child by
 * id, and the private constructor stores the root and the children. Instances therefore exist only
 * once all three lookups have succeeded, and getRoot returns the root for attaching to a parent.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.dap.R;

public final class ClassroomsFeedBannerPlainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView babyImage;

  @NonNull
  public final ImageView imageBackgroundCurve;

  @NonNull
  public final ImageView imageBackgroundDots;

  private ClassroomsFeedBannerPlainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView babyImage, @NonNull ImageView imageBackgroundCurve,
      @NonNull ImageView imageBackgroundDots) {
    this.rootView = rootView;
    this.babyImage = babyImage;
    this.imageBackgroundCurve = imageBackgroundCurve;
    this.imageBackgroundDots = imageBackgroundDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run babyImage, imageBackgroundCurve, imageBackgroundDots. On the first miss, control
   * leaves the labelled block with id set to that child's id.
   */
  @NonNull
  public static ClassroomsFeedBannerPlainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.babyImage;
      ImageView babyImage = ViewBindings.findChildViewById(rootView, id);
      if (babyImage == null) {
        break missingId;
      }

      id = R.id.imageBackgroundCurve;
      ImageView imageBackgroundCurve = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundCurve == null) {
        break missingId;
      }

      id = R.id.imageBackgroundDots;
      ImageView imageBackgroundDots = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundDots == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ClassroomsFeedBannerPlainBinding((ConstraintLayout) rootView, babyImage,
          imageBackgroundCurve, imageBackgroundDots);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
