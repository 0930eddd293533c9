/*
 * View binding for a ConstraintLayout root holding three ImageViews and two TextViews. bind
 * resolves each child by id and passes them, with the cast root, to the private constructor. A
 * returned binding therefore always has all five children set, while a missing child instead
 * raises a NullPointerException naming its id.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.dap.R;

public final class ClassroomsFeedBannerThemedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView babyImage;

  @NonNull
  public final ImageView imageBackgroundCurve;

  @NonNull
  public final ImageView imageBackgroundDots;

  @NonNull
  public final TextView themeName;

  @NonNull
  public final TextView weeksTheme;

  /**
   * Private so that instances come only from bind, which has already checked every child for null.
   */
  private ClassroomsFeedBannerThemedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView babyImage, @NonNull ImageView imageBackgroundCurve,
      @NonNull ImageView imageBackgroundDots, @NonNull TextView themeName,
      @NonNull TextView weeksTheme) {
    this.rootView = rootView;
    this.babyImage = babyImage;
    this.imageBackgroundCurve = imageBackgroundCurve;
    this.imageBackgroundDots = imageBackgroundDots;
    this.themeName = themeName;
    this.weeksTheme = weeksTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches rootView's descendants in field order. For example, if themeName and weeksTheme are
   * both absent, the exception names themeName because the block is left at the first null.
   */
  @NonNull
  public static ClassroomsFeedBannerThemedBinding bind(@NonNull View rootView) {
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

      id = R.id.themeName;
      TextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.weeksTheme;
      TextView weeksTheme = ViewBindings.findChildViewById(rootView, id);
      if (weeksTheme == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ClassroomsFeedBannerThemedBinding((ConstraintLayout) rootView, babyImage,
          imageBackgroundCurve, imageBackgroundDots, themeName, weeksTheme);
    }
    // id here is the one whose lookup returned null, since each break happens right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
