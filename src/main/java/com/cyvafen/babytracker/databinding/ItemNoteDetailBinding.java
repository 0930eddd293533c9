/*
 * Wraps an inflated note detail layout and exposes one image view and eight text views as non-null
 * final fields alongside a private root. Instances come only from bind. It finds each child by id
 * under the root in a fixed order and throws on the first one that is absent, so a returned
 * binding has all nine references set. Nothing is stored beyond these references.
 */
package com.cyvafen.babytracker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.babytracker.R;

public final class ItemNoteDetailBinding implements ViewBinding {
  /**
   * Root of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBabyCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvDurationLabel;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteValue;

  @NonNull
  public final TextView tvSubtitleValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private because bind is the single entry point, and it passes only references it has already
   * checked for null.
   */
  private ItemNoteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBabyCategory, @NonNull TextView tvDate, @NonNull TextView tvDateValue,
      @NonNull TextView tvDurationLabel, @NonNull TextView tvDurationValue, @NonNull TextView tvNote,
      @NonNull TextView tvNoteValue, @NonNull TextView tvSubtitleValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBabyCategory = ivBabyCategory;
    this.tvDate = tvDate;
    this.tvDateValue = tvDateValue;
    this.tvDurationLabel = tvDurationLabel;
    this.tvDurationValue = tvDurationValue;
    this.tvNote = tvNote;
    this.tvNoteValue = tvNoteValue;
    this.tvSubtitleValue = tvSubtitleValue;
    this.tvTitle = tvTitle;
  }

  /**
   * Hands back the exact root given to bind, as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView has to be a ConstraintLayout with ivBabyCategory, tvDate and the other seven ids
   * beneath it. A missing id throws NullPointerException, and a root of another type throws
   * ClassCastException at the cast below.
   */
  @NonNull
  public static ItemNoteDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ivBabyCategory;
      ImageView ivBabyCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyCategory == null) {
        break missingId;
      }

      // Checks follow field order. With tvDate and tvNote both missing, the search stops here at
      // the second lookup and tvDate is the name reported.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateValue;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvDurationValue;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteValue;
      TextView tvNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteValue == null) {
        break missingId;
      }

      id = R.id.tvSubtitleValue;
      TextView tvSubtitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine views were found, so the constructor receives only non-null arguments.
      return new ItemNoteDetailBinding((ConstraintLayout) rootView, ivBabyCategory, tvDate,
          tvDateValue, tvDurationLabel, tvDurationValue, tvNote, tvNoteValue, tvSubtitleValue,
          tvTitle);
    }
    // Converts the id left by the failed lookup into its package:type/entry name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
