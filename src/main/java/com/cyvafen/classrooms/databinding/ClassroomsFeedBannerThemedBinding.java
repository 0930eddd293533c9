/*
 * Gives typed access to the baby image and theme name of a themed feed banner whose root is a
 * ConstraintLayout. bind requires five views: the baby image, two background images, the theme
 * name and weeksTheme. It throws NullPointerException naming the first missing one. Only
 * babyImage, themeName and the root are kept in the binding.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsFeedBannerThemedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView babyImage;

  @NonNull
  public final TextView themeName;

  /**
   * The background images and weeksTheme are verified by bind but not kept, so they can only be
   * reached through the root.
   */
  private ClassroomsFeedBannerThemedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView babyImage, @NonNull ImageView imageBackgroundCurve,
      @NonNull ImageView imageBackgroundDots, @NonNull TextView themeName,
      @NonNull TextView weeksTheme) {
    this.rootView = rootView;
    this.babyImage = babyImage;
    this.themeName = themeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsFeedBannerThemedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookup order sets which ID the error reports: if both babyImage and themeName are missing,
      // the message names babyImage.
      id = R.id.babyImage;
      ImageView babyImage = rootView.findViewById(id);
      if (babyImage == null) {
        break missingId;
      }

      id = R.id.imageBackgroundCurve;
      ImageView imageBackgroundCurve = rootView.findViewById(id);
      if (imageBackgroundCurve == null) {
        break missingId;
      }

      id = R.id.imageBackgroundDots;
      ImageView imageBackgroundDots = rootView.findViewById(id);
      if (imageBackgroundDots == null) {
        break missingId;
      }

      id = R.id.themeName;
      TextView themeName = rootView.findViewById(id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.weeksTheme;
      TextView weeksTheme = rootView.findViewById(id);
      if (weeksTheme == null) {
        break missingId;
      }

      return new ClassroomsFeedBannerThemedBinding((ConstraintLayout) rootView, babyImage,
          imageBackgroundCurve, imageBackgroundDots, themeName, weeksTheme);
    }
    // id still holds the last assigned ID, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
