/*
 * Binds a person row: a ConstraintLayout root holding an avatar ImageView and a name TextView,
 * placed by three margin guidelines. bind resolves the five child ids in a fixed order and stops
 * at the first absent one, reporting it through a NullPointerException. Only the root, the avatar
 * and the name are kept as fields, so callers set the image and the text through them.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarEventDetailPersonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView personAvatar;

  @NonNull
  public final TextView personName;

  private ClassroomsCalendarEventDetailPersonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftMarginGuideline, @NonNull ImageView personAvatar,
      @NonNull TextView personName, @NonNull Guideline rightMarginGuideline,
      @NonNull Guideline topMarginGuideline) {
    this.rootView = rootView;
    this.personAvatar = personAvatar;
    this.personName = personName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarEventDetailPersonItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A guideline is checked first here, so a row missing both leftMarginGuideline and
      // personAvatar reports the guideline, not the avatar.
      id = R.id.leftMarginGuideline;
      Guideline leftMarginGuideline = rootView.findViewById(id);
      if (leftMarginGuideline == null) {
        break missingId;
      }

      id = R.id.personAvatar;
      ImageView personAvatar = rootView.findViewById(id);
      if (personAvatar == null) {
        break missingId;
      }

      id = R.id.personName;
      TextView personName = rootView.findViewById(id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.rightMarginGuideline;
      Guideline rightMarginGuideline = rootView.findViewById(id);
      if (rightMarginGuideline == null) {
        break missingId;
      }

      id = R.id.topMarginGuideline;
      Guideline topMarginGuideline = rootView.findViewById(id);
      if (topMarginGuideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ClassroomsCalendarEventDetailPersonItemBinding((ConstraintLayout) rootView,
          leftMarginGuideline, personAvatar, personName, rightMarginGuideline, topMarginGuideline);
    }
    // Reached only through a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
