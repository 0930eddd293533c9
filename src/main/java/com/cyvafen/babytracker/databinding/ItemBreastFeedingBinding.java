/*
 * Gives typed access to the child views of an inflated breast-feeding entry layout whose root is a
 * ConstraintLayout. The static bind method is the only way to build one. It looks up sixteen child
 * views by resource id in a fixed order. If any view is absent, it throws with the resource name
 * of the first one it could not find. Otherwise it passes the root and every view to the private
 * constructor, and callers then read the views through the public final fields and the root
 * through getRoot.
 */
package com.cyvafen.babytracker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.cyvafen.babytracker.R;

public final class ItemBreastFeedingBinding implements ViewBinding {
  /**
   * Holds the view that bind received, exposed only through getRoot. Its type is fixed by the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so the NonNull marks hold for the object's whole life.
   */
  @NonNull
  public final MaterialButton btnBreastSave;

  @NonNull
  public final Chip chipBreastLeft;

  @NonNull
  public final Chip chipBreastRight;

  /**
   * The group and the two chips are found by separate ids, so bind does not check how they are
   * nested, only that all three exist under the root.
   */
  @NonNull
  public final ChipGroup chipGroupBreastFeed;

  /**
   * Only the id is checked for these two plain View fields, so any kind of view carrying the id
   * satisfies the lookup.
   */
  @NonNull
  public final View dividerLineBreastDurationTrack;

  @NonNull
  public final View dividerLineBreastTrack;

  @NonNull
  public final EditText etBreastComment;

  @NonNull
  public final EditText etDuration;

  @NonNull
  public final TextView tvBreastDurationLabel;

  @NonNull
  public final TextView tvBreastFeedLabel;

  @NonNull
  public final TextView tvBreastMaxFeedNoteLength;

  @NonNull
  public final TextView tvBreastMotivation;

  @NonNull
  public final TextView tvBreastNotesLabel;

  @NonNull
  public final TextView tvBreastStartTimeLabel;

  @NonNull
  public final TextView tvBreastStartTimeValue;

  @NonNull
  public final TextView tvDurationTime;

  /**
   * The constructor is private so that instances come only from bind, which has already rejected
   * null for every argument. It just stores references and does no lookups of its own.
   */
  private ItemBreastFeedingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBreastSave, @NonNull Chip chipBreastLeft,
      @NonNull Chip chipBreastRight, @NonNull ChipGroup chipGroupBreastFeed,
      @NonNull View dividerLineBreastDurationTrack, @NonNull View dividerLineBreastTrack,
      @NonNull EditText etBreastComment, @NonNull EditText etDuration,
      @NonNull TextView tvBreastDurationLabel, @NonNull TextView tvBreastFeedLabel,
      @NonNull TextView tvBreastMaxFeedNoteLength, @NonNull TextView tvBreastMotivation,
      @NonNull TextView tvBreastNotesLabel, @NonNull TextView tvBreastStartTimeLabel,
      @NonNull TextView tvBreastStartTimeValue, @NonNull TextView tvDurationTime) {
    this.rootView = rootView;
    this.btnBreastSave = btnBreastSave;
    this.chipBreastLeft = chipBreastLeft;
    this.chipBreastRight = chipBreastRight;
    this.chipGroupBreastFeed = chipGroupBreastFeed;
    this.dividerLineBreastDurationTrack = dividerLineBreastDurationTrack;
    this.dividerLineBreastTrack = dividerLineBreastTrack;
    this.etBreastComment = etBreastComment;
    this.etDuration = etDuration;
    this.tvBreastDurationLabel = tvBreastDurationLabel;
    this.tvBreastFeedLabel = tvBreastFeedLabel;
    this.tvBreastMaxFeedNoteLength = tvBreastMaxFeedNoteLength;
    this.tvBreastMotivation = tvBreastMotivation;
    this.tvBreastNotesLabel = tvBreastNotesLabel;
    this.tvBreastStartTimeLabel = tvBreastStartTimeLabel;
    this.tvBreastStartTimeValue = tvBreastStartTimeValue;
    this.tvDurationTime = tvDurationTime;
  }

  /**
   * Returns the same root object that was passed to bind, typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of the breast-feeding entry layout. If it is not a ConstraintLayout,
   * the cast at the return throws ClassCastException, but only after all sixteen lookups have
   * succeeded.
   */
  @NonNull
  public static ItemBreastFeedingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id of the view that failed.
    missingId: {
      id = R.id.btnBreastSave;
      // findChildViewById yields null when no view with this id exists under rootView. The typed
      // local assumes the layout gives this id to a MaterialButton.
      MaterialButton btnBreastSave = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and the first null ends the search, so only the earliest
      // missing view is reported. For example, if both etDuration and tvDurationTime are absent,
      // the message names etDuration, because it is looked up eighth and tvDurationTime sixteenth.
      if (btnBreastSave == null) {
        break missingId;
      }

      id = R.id.chipBreastLeft;
      Chip chipBreastLeft = ViewBindings.findChildViewById(rootView, id);
      if (chipBreastLeft == null) {
        break missingId;
      }

      id = R.id.chipBreastRight;
      Chip chipBreastRight = ViewBindings.findChildViewById(rootView, id);
      if (chipBreastRight == null) {
        break missingId;
      }

      id = R.id.chipGroupBreastFeed;
      ChipGroup chipGroupBreastFeed = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupBreastFeed == null) {
        break missingId;
      }

      id = R.id.dividerLineBreastDurationTrack;
      View dividerLineBreastDurationTrack = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineBreastDurationTrack == null) {
        break missingId;
      }

      id = R.id.dividerLineBreastTrack;
      View dividerLineBreastTrack = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineBreastTrack == null) {
        break missingId;
      }

      id = R.id.etBreastComment;
      EditText etBreastComment = ViewBindings.findChildViewById(rootView, id);
      if (etBreastComment == null) {
        break missingId;
      }

      id = R.id.etDuration;
      EditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.tvBreastDurationLabel;
      TextView tvBreastDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBreastDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvBreastFeedLabel;
      TextView tvBreastFeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBreastFeedLabel == null) {
        break missingId;
      }

      id = R.id.tvBreastMaxFeedNoteLength;
      TextView tvBreastMaxFeedNoteLength = ViewBindings.findChildViewById(rootView, id);
      if (tvBreastMaxFeedNoteLength == null) {
        break missingId;
      }

      id = R.id.tvBreastMotivation;
      TextView tvBreastMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvBreastMotivation == null) {
        break missingId;
      }

      id = R.id.tvBreastNotesLabel;
      TextView tvBreastNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBreastNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvBreastStartTimeLabel;
      TextView tvBreastStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBreastStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvBreastStartTimeValue;
      TextView tvBreastStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBreastStartTimeValue == null) {
        break missingId;
      }

      id = R.id.tvDurationTime;
      TextView tvDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTime == null) {
        break missingId;
      }

      // This return is reached only when all sixteen lookups found a view. rootView is cast here
      // rather than on entry to bind.
      return new ItemBreastFeedingBinding((ConstraintLayout) rootView, btnBreastSave,
          chipBreastLeft, chipBreastRight, chipGroupBreastFeed, dividerLineBreastDurationTrack,
          dividerLineBreastTrack, etBreastComment, etDuration, tvBreastDurationLabel,
          tvBreastFeedLabel, tvBreastMaxFeedNoteLength, tvBreastMotivation, tvBreastNotesLabel,
          tvBreastStartTimeLabel, tvBreastStartTimeValue, tvDurationTime);
    }
    // getResourceName turns the failing integer id into its full resource name, in the
    // package:type/entry form, so the message is readable. The name is resolved through rootView's
    // own resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id makes bind throw here instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
