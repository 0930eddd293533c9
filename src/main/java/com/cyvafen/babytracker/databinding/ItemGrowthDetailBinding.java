/*
 * Gives typed access to an inflated growth-detail layout rooted at a ConstraintLayout: one image
 * view and six text views arranged as label and value pairs. bind finds the seven views by id in
 * declaration order and throws, naming the first id it could not find. When all are present, it
 * stores them with the root through the private constructor.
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

public final class ItemGrowthDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBabyCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateValue;

  /**
   * The note label and the note value are separate lookups, as are the date and title pairs, so a
   * layout must carry both ids of every pair for bind to succeed.
   */
  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleValue;

  /**
   * The constructor is private so that instances come only from bind, which rejects any missing
   * view before calling it.
   */
  private ItemGrowthDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBabyCategory, @NonNull TextView tvDate, @NonNull TextView tvDateValue,
      @NonNull TextView tvNote, @NonNull TextView tvNoteValue, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleValue) {
    this.rootView = rootView;
    this.ivBabyCategory = ivBabyCategory;
    this.tvDate = tvDate;
    this.tvDateValue = tvDateValue;
    this.tvNote = tvNote;
    this.tvNoteValue = tvNoteValue;
    this.tvTitle = tvTitle;
    this.tvTitleValue = tvTitleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. Otherwise the cast at the return throws
   * ClassCastException after all seven lookups have succeeded.
   */
  @NonNull
  public static ItemGrowthDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null lookup breaks out of this labeled block to the throw, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.ivBabyCategory;
      ImageView ivBabyCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyCategory == null) {
        break missingId;
      }

      // Only the first missing view is reported. For example, with tvDateValue and tvTitleValue
      // both absent, the message names tvDateValue.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleValue;
      TextView tvTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValue == null) {
        break missingId;
      }

      // This return runs only when every lookup found its view.
      return new ItemGrowthDetailBinding((ConstraintLayout) rootView, ivBabyCategory, tvDate,
          tvDateValue, tvNote, tvNoteValue, tvTitle, tvTitleValue);
    }
    // The resource name of the failing id goes into the NullPointerException message, so the
    // missing view can be read by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
