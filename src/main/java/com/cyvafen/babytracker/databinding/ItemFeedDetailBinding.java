/*
 * Gives typed access to an inflated feed-detail layout rooted at a ConstraintLayout, with one
 * image view and eight text views. bind looks the nine views up by id in declaration order and
 * throws, naming the first missing id, if one is absent. Otherwise it hands them and the root to
 * the private constructor, and the fields and getRoot return those same references for the
 * binding's life.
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

public final class ItemFeedDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBabyCategory;

  /**
   * Labels and values come in separate pairs (tvDate and tvDateValue, tvDurationLabel and
   * tvDurationValue, tvNote and tvNoteValue, tvTitle and tvTitleValue). Each half has its own id
   * and lookup, so a layout missing either half fails bind.
   */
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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleValue;

  /**
   * Only bind calls this constructor, after checking each argument for null. The order of the
   * assignments has no effect.
   */
  private ItemFeedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBabyCategory, @NonNull TextView tvDate, @NonNull TextView tvDateValue,
      @NonNull TextView tvDurationLabel, @NonNull TextView tvDurationValue,
      @NonNull TextView tvNote, @NonNull TextView tvNoteValue, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleValue) {
    this.rootView = rootView;
    this.ivBabyCategory = ivBabyCategory;
    this.tvDate = tvDate;
    this.tvDateValue = tvDateValue;
    this.tvDurationLabel = tvDurationLabel;
    this.tvDurationValue = tvDurationValue;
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
   * A root that is not a ConstraintLayout passes every lookup and then fails with
   * ClassCastException at the final cast.
   */
  @NonNull
  public static ItemFeedDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The first failed lookup breaks out of this labeled block and reaches the throw with id set
    // to that view's id.
    missingId: {
      id = R.id.ivBabyCategory;
      // The order of the lookups decides which view is named when several are missing. For
      // example, if tvNote and tvTitle are both absent, tvNote is reported because it is looked up
      // first.
      ImageView ivBabyCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyCategory == null) {
        break missingId;
      }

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

      // Reached only after all nine lookups returned a view.
      return new ItemFeedDetailBinding((ConstraintLayout) rootView, ivBabyCategory, tvDate,
          tvDateValue, tvDurationLabel, tvDurationValue, tvNote, tvNoteValue, tvTitle,
          tvTitleValue);
    }
    // The failing id is converted to its resource name so the exception message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
