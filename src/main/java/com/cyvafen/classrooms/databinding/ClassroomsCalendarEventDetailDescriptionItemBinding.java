/*
 * Binds an event description row: a ConstraintLayout with a description TextView and three
 * Guidelines for the left, right and top margins. bind resolves the four children in the order
 * description, left, right, top and stops at the first one absent, putting its resource name in a
 * NullPointerException. The guidelines are exposed as fields, so code holding the binding can
 * reach the margin markers without another lookup.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarEventDetailDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline leftMarginGuideline;

  @NonNull
  public final Guideline rightMarginGuideline;

  @NonNull
  public final Guideline topMarginGuideline;

  private ClassroomsCalendarEventDetailDescriptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Guideline leftMarginGuideline,
      @NonNull Guideline rightMarginGuideline, @NonNull Guideline topMarginGuideline) {
    this.rootView = rootView;
    this.description = description;
    this.leftMarginGuideline = leftMarginGuideline;
    this.rightMarginGuideline = rightMarginGuideline;
    this.topMarginGuideline = topMarginGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarEventDetailDescriptionItemBinding bind(@NonNull View rootView) {
    // id changes before each lookup, so on a break it names the view that was missing. For
    // example, with the description and left guideline present but rightMarginGuideline absent,
    // the exception names rightMarginGuideline and the top guideline is never searched.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.leftMarginGuideline;
      // A view under this ID that is not a Guideline fails here with ClassCastException, not with
      // the missing-ID error.
      Guideline leftMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginGuideline == null) {
        break missingId;
      }

      id = R.id.rightMarginGuideline;
      Guideline rightMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightMarginGuideline == null) {
        break missingId;
      }

      id = R.id.topMarginGuideline;
      Guideline topMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topMarginGuideline == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null, so every field passed to the
      // constructor is present.
      return new ClassroomsCalendarEventDetailDescriptionItemBinding((ConstraintLayout) rootView,
          description, leftMarginGuideline, rightMarginGuideline, topMarginGuideline);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to the resources,
    // and that exception would take the place of the message built here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
