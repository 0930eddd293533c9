/*
 * Wraps an inflated sleep entry layout and gives typed, non-null access to its save button, one
 * editable comment field, two divider views and seven text views. bind is the only way to build
 * it. It looks up the eleven children by resource id under the given root in declaration order,
 * then passes them with the root to the private constructor. A missing child makes bind throw with
 * that child's resource name, so callers get either a complete binding or an exception, never a
 * partial one.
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
import com.cyvafen.babytracker.R;

public final class ItemSleepBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout; private, so outside code reaches it only via
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSleepSave;

  @NonNull
  public final View dividerLineSleepDurationTrack;

  @NonNull
  public final View dividerLineSleepTrack;

  @NonNull
  public final EditText etSleepComment;

  @NonNull
  public final TextView tvSleepEndTimeLabel;

  @NonNull
  public final TextView tvSleepEndTimeValue;

  @NonNull
  public final TextView tvSleepMaxNoteLength;

  @NonNull
  public final TextView tvSleepMotivation;

  @NonNull
  public final TextView tvSleepNotesLabel;

  @NonNull
  public final TextView tvSleepStartTimeLabel;

  @NonNull
  public final TextView tvSleepStartTimeValue;

  /**
   * Private so that bind, having null-checked all eleven views, is the only caller; the
   * constructor only stores references.
   */
  private ItemSleepBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSleepSave,
      @NonNull View dividerLineSleepDurationTrack, @NonNull View dividerLineSleepTrack,
      @NonNull EditText etSleepComment, @NonNull TextView tvSleepEndTimeLabel,
      @NonNull TextView tvSleepEndTimeValue, @NonNull TextView tvSleepMaxNoteLength,
      @NonNull TextView tvSleepMotivation, @NonNull TextView tvSleepNotesLabel,
      @NonNull TextView tvSleepStartTimeLabel, @NonNull TextView tvSleepStartTimeValue) {
    this.rootView = rootView;
    this.btnSleepSave = btnSleepSave;
    this.dividerLineSleepDurationTrack = dividerLineSleepDurationTrack;
    this.dividerLineSleepTrack = dividerLineSleepTrack;
    this.etSleepComment = etSleepComment;
    this.tvSleepEndTimeLabel = tvSleepEndTimeLabel;
    this.tvSleepEndTimeValue = tvSleepEndTimeValue;
    this.tvSleepMaxNoteLength = tvSleepMaxNoteLength;
    this.tvSleepMotivation = tvSleepMotivation;
    this.tvSleepNotesLabel = tvSleepNotesLabel;
    this.tvSleepStartTimeLabel = tvSleepStartTimeLabel;
    this.tvSleepStartTimeValue = tvSleepStartTimeValue;
  }

  /**
   * Returns the same root object bind received, satisfying the ViewBinding contract with the
   * narrower ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a ConstraintLayout holding every one of the eleven ids below it.
   * Otherwise bind throws, and it does not return null.
   */
  @NonNull
  public static ItemSleepBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    // The only normal exit from this block is the return, so the code after it runs only after a
    // break, with id set to a real view id.
    missingId: {
      id = R.id.btnSleepSave;
      MaterialButton btnSleepSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSleepSave == null) {
        break missingId;
      }

      id = R.id.dividerLineSleepDurationTrack;
      View dividerLineSleepDurationTrack = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineSleepDurationTrack == null) {
        break missingId;
      }

      id = R.id.dividerLineSleepTrack;
      View dividerLineSleepTrack = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineSleepTrack == null) {
        break missingId;
      }

      // If etSleepComment is missing, the three earlier views were already found, id holds
      // R.id.etSleepComment, and the remaining seven lookups are skipped.
      id = R.id.etSleepComment;
      EditText etSleepComment = ViewBindings.findChildViewById(rootView, id);
      if (etSleepComment == null) {
        break missingId;
      }

      id = R.id.tvSleepEndTimeLabel;
      TextView tvSleepEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvSleepEndTimeValue;
      TextView tvSleepEndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEndTimeValue == null) {
        break missingId;
      }

      id = R.id.tvSleepMaxNoteLength;
      TextView tvSleepMaxNoteLength = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMaxNoteLength == null) {
        break missingId;
      }

      id = R.id.tvSleepMotivation;
      TextView tvSleepMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMotivation == null) {
        break missingId;
      }

      id = R.id.tvSleepNotesLabel;
      TextView tvSleepNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvSleepStartTimeLabel;
      TextView tvSleepStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvSleepStartTimeValue;
      TextView tvSleepStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStartTimeValue == null) {
        break missingId;
      }

      // Reached only with all eleven views found; the cast here is where a root of the wrong type
      // fails with ClassCastException.
      return new ItemSleepBinding((ConstraintLayout) rootView, btnSleepSave,
          dividerLineSleepDurationTrack, dividerLineSleepTrack, etSleepComment, tvSleepEndTimeLabel,
          tvSleepEndTimeValue, tvSleepMaxNoteLength, tvSleepMotivation, tvSleepNotesLabel,
          tvSleepStartTimeLabel, tvSleepStartTimeValue);
    }
    // getResourceName maps the int id to its package:type/entry name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing inside bind makes a layout mismatch fail at binding time rather than later, when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
