/*
 * Gives typed access to the link text and copy button of a calendar event detail URL row whose
 * root is a ConstraintLayout. bind verifies six views by ID (copyURL, the three margin guidelines,
 * link and remoteIcon) and throws on the first that is absent. The private constructor keeps only
 * copyURL, link and the root.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarEventDetailUrlItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton copyURL;

  @NonNull
  public final TextView link;

  /**
   * remoteIcon and the guidelines must exist but are not stored; code that needs them has to look
   * them up from the root.
   */
  private ClassroomsCalendarEventDetailUrlItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton copyURL, @NonNull Guideline leftMarginGuideline,
      @NonNull TextView link, @NonNull ImageView remoteIcon,
      @NonNull Guideline rightMarginGuideline, @NonNull Guideline topMarginGuideline) {
    this.rootView = rootView;
    this.copyURL = copyURL;
    this.link = link;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarEventDetailUrlItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // copyURL is checked first, so a layout missing it reports copyURL even if later views are
      // also absent.
      id = R.id.copyURL;
      ImageButton copyURL = rootView.findViewById(id);
      if (copyURL == null) {
        break missingId;
      }

      id = R.id.leftMarginGuideline;
      Guideline leftMarginGuideline = rootView.findViewById(id);
      if (leftMarginGuideline == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.remoteIcon;
      ImageView remoteIcon = rootView.findViewById(id);
      if (remoteIcon == null) {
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

      // A root that is not a ConstraintLayout passes every lookup and then fails on this cast with
      // ClassCastException.
      return new ClassroomsCalendarEventDetailUrlItemBinding((ConstraintLayout) rootView, copyURL,
          leftMarginGuideline, link, remoteIcon, rightMarginGuideline, topMarginGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
