/*
 * Wraps an already-inflated note entry layout and exposes its save button, three editable text
 * fields, two divider views and eight text views as typed, final fields. The constructor is
 * private, so the static bind method is the only way to get an instance. bind looks up each child
 * by resource id under the given root in a fixed order, then hands all fourteen references and the
 * root to the constructor. If any lookup comes back null, bind throws instead of returning a
 * partial object, so every public field of a returned binding is non-null. The object keeps no
 * state beyond these references and does no inflation itself.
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

public final class ItemNoteBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and reachable only through getRoot; bind fills it
   * by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNoteSave;

  @NonNull
  public final View dividerLineNoteDurationTrack;

  @NonNull
  public final View dividerLineNoteTrack;

  @NonNull
  public final EditText etNoteComment;

  @NonNull
  public final EditText etNoteDuration;

  @NonNull
  public final EditText etNoteTitle;

  @NonNull
  public final TextView tvNoteDurationLabel;

  @NonNull
  public final TextView tvNoteDurationTime;

  @NonNull
  public final TextView tvNoteLabel;

  @NonNull
  public final TextView tvNoteMaxNoteLength;

  @NonNull
  public final TextView tvNoteMaxTitleLength;

  @NonNull
  public final TextView tvNoteStartTimeLabel;

  @NonNull
  public final TextView tvNoteStartTimeValue;

  @NonNull
  public final TextView tvNoteTitleLabel;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private ItemNoteBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNoteSave,
      @NonNull View dividerLineNoteDurationTrack, @NonNull View dividerLineNoteTrack,
      @NonNull EditText etNoteComment, @NonNull EditText etNoteDuration,
      @NonNull EditText etNoteTitle, @NonNull TextView tvNoteDurationLabel,
      @NonNull TextView tvNoteDurationTime, @NonNull TextView tvNoteLabel,
      @NonNull TextView tvNoteMaxNoteLength, @NonNull TextView tvNoteMaxTitleLength,
      @NonNull TextView tvNoteStartTimeLabel, @NonNull TextView tvNoteStartTimeValue,
      @NonNull TextView tvNoteTitleLabel) {
    this.rootView = rootView;
    this.btnNoteSave = btnNoteSave;
    this.dividerLineNoteDurationTrack = dividerLineNoteDurationTrack;
    this.dividerLineNoteTrack = dividerLineNoteTrack;
    this.etNoteComment = etNoteComment;
    this.etNoteDuration = etNoteDuration;
    this.etNoteTitle = etNoteTitle;
    this.tvNoteDurationLabel = tvNoteDurationLabel;
    this.tvNoteDurationTime = tvNoteDurationTime;
    this.tvNoteLabel = tvNoteLabel;
    this.tvNoteMaxNoteLength = tvNoteMaxNoteLength;
    this.tvNoteMaxTitleLength = tvNoteMaxTitleLength;
    this.tvNoteStartTimeLabel = tvNoteStartTimeLabel;
    this.tvNoteStartTimeValue = tvNoteStartTimeValue;
    this.tvNoteTitleLabel = tvNoteTitleLabel;
  }

  /**
   * Returns the same root object that was passed to bind, typed as ConstraintLayout to satisfy the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout with all fourteen ids present beneath it.
   * Otherwise bind throws: NullPointerException for a missing view, or ClassCastException at the
   * cast for a wrong root type.
   */
  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    // The block has no normal exit except the return, so reaching the code after it means a break
    // happened and id holds a real view id.
    missingId: {
      // id is assigned before each lookup so that, on a break, it already names the view that was
      // just searched for.
      id = R.id.btnNoteSave;
      MaterialButton btnNoteSave = ViewBindings.findChildViewById(rootView, id);
      if (btnNoteSave == null) {
        break missingId;
      }

      id = R.id.dividerLineNoteDurationTrack;
      View dividerLineNoteDurationTrack = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineNoteDurationTrack == null) {
        break missingId;
      }

      id = R.id.dividerLineNoteTrack;
      View dividerLineNoteTrack = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineNoteTrack == null) {
        break missingId;
      }

      // Lookups run in field order. If both etNoteComment and tvNoteLabel were absent, the search
      // stops here at the fourth check, and only etNoteComment appears in the error.
      id = R.id.etNoteComment;
      EditText etNoteComment = ViewBindings.findChildViewById(rootView, id);
      if (etNoteComment == null) {
        break missingId;
      }

      id = R.id.etNoteDuration;
      EditText etNoteDuration = ViewBindings.findChildViewById(rootView, id);
      if (etNoteDuration == null) {
        break missingId;
      }

      id = R.id.etNoteTitle;
      EditText etNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (etNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvNoteDurationLabel;
      TextView tvNoteDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvNoteDurationTime;
      TextView tvNoteDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDurationTime == null) {
        break missingId;
      }

      id = R.id.tvNoteLabel;
      TextView tvNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteLabel == null) {
        break missingId;
      }

      id = R.id.tvNoteMaxNoteLength;
      TextView tvNoteMaxNoteLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteMaxNoteLength == null) {
        break missingId;
      }

      id = R.id.tvNoteMaxTitleLength;
      TextView tvNoteMaxTitleLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteMaxTitleLength == null) {
        break missingId;
      }

      id = R.id.tvNoteStartTimeLabel;
      TextView tvNoteStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvNoteStartTimeValue;
      TextView tvNoteStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteStartTimeValue == null) {
        break missingId;
      }

      id = R.id.tvNoteTitleLabel;
      TextView tvNoteTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitleLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast is the one place the root's
      // type is checked.
      return new ItemNoteBinding((ConstraintLayout) rootView, btnNoteSave,
          dividerLineNoteDurationTrack, dividerLineNoteTrack, etNoteComment, etNoteDuration,
          etNoteTitle, tvNoteDurationLabel, tvNoteDurationTime, tvNoteLabel, tvNoteMaxNoteLength,
          tvNoteMaxTitleLength, tvNoteStartTimeLabel, tvNoteStartTimeValue, tvNoteTitleLabel);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the message
    // readable where the raw int would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here surfaces the layout mismatch at bind time rather than later, when a field
    // would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
