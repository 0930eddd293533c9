/*
 * Binds the nineteen child views of a ConstraintLayout-rooted bottle feeding layout to typed final
 * fields: chips, chip groups, a button, text inputs, a divider and labels. This class offers only
 * bind, which takes a view the caller has already inflated and resolves each id in a fixed order.
 * The object is built only when every id resolves; otherwise the first absent id is reported by
 * name in a NullPointerException. getRoot then returns that same root so callers can place or
 * reuse the bound hierarchy.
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
import com.cyvafen.baseandroid.extensions.android.material.textfield.LimitedInputText;

/**
 * Instances only come from bind, because the constructor is private. Every public field is
 * therefore non-null whenever a binding exists.
 */
public final class ItemBottleFeedingBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, and bind casts its argument to it. Passing a root of
   * any other class fails with a ClassCastException after all child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBottleSave;

  @NonNull
  public final Chip chipFormula;

  @NonNull
  public final ChipGroup chipGroupBottle;

  @NonNull
  public final ChipGroup chipGroupQuantityType;

  @NonNull
  public final Chip chipMilk;

  @NonNull
  public final Chip chipMl;

  @NonNull
  public final Chip chipOther;

  @NonNull
  public final Chip chipOz;

  @NonNull
  public final View dividerBottleLine;

  @NonNull
  public final EditText etBottleComment;

  @NonNull
  public final LimitedInputText etBottleQuantity;

  @NonNull
  public final TextView tvBottleHowMuchDrink;

  @NonNull
  public final TextView tvBottleMaxFeedNoteLength;

  @NonNull
  public final TextView tvBottleMotivation;

  @NonNull
  public final TextView tvBottleNotesLabel;

  @NonNull
  public final TextView tvBottleStartTimeLabel;

  @NonNull
  public final TextView tvBottleStartTimeValue;

  @NonNull
  public final TextView tvBottleTypeLabel;

  @NonNull
  public final TextView tvQuantityType;

  /**
   * Only stores the references it is given. The argument order has to follow the field list,
   * because several parameters share the Chip and TextView types and a swap would still compile.
   */
  private ItemBottleFeedingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBottleSave, @NonNull Chip chipFormula,
      @NonNull ChipGroup chipGroupBottle, @NonNull ChipGroup chipGroupQuantityType,
      @NonNull Chip chipMilk, @NonNull Chip chipMl, @NonNull Chip chipOther, @NonNull Chip chipOz,
      @NonNull View dividerBottleLine, @NonNull EditText etBottleComment,
      @NonNull LimitedInputText etBottleQuantity, @NonNull TextView tvBottleHowMuchDrink,
      @NonNull TextView tvBottleMaxFeedNoteLength, @NonNull TextView tvBottleMotivation,
      @NonNull TextView tvBottleNotesLabel, @NonNull TextView tvBottleStartTimeLabel,
      @NonNull TextView tvBottleStartTimeValue, @NonNull TextView tvBottleTypeLabel,
      @NonNull TextView tvQuantityType) {
    this.rootView = rootView;
    this.btnBottleSave = btnBottleSave;
    this.chipFormula = chipFormula;
    this.chipGroupBottle = chipGroupBottle;
    this.chipGroupQuantityType = chipGroupQuantityType;
    this.chipMilk = chipMilk;
    this.chipMl = chipMl;
    this.chipOther = chipOther;
    this.chipOz = chipOz;
    this.dividerBottleLine = dividerBottleLine;
    this.etBottleComment = etBottleComment;
    this.etBottleQuantity = etBottleQuantity;
    this.tvBottleHowMuchDrink = tvBottleHowMuchDrink;
    this.tvBottleMaxFeedNoteLength = tvBottleMaxFeedNoteLength;
    this.tvBottleMotivation = tvBottleMotivation;
    this.tvBottleNotesLabel = tvBottleNotesLabel;
    this.tvBottleStartTimeLabel = tvBottleStartTimeLabel;
    this.tvBottleStartTimeValue = tvBottleStartTimeValue;
    this.tvBottleTypeLabel = tvBottleTypeLabel;
    this.tvQuantityType = tvQuantityType;
  }

  /**
   * Returns the exact view passed to bind, so detaching or re-adding it moves the whole bound
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller supplies the root, for example a list item view. The method reads views but never
   * inflates, attaches or changes them.
   */
  @NonNull
  public static ItemBottleFeedingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A successful pass leaves through the return inside the block. Code after the block runs only
    // after a break, with id naming the failed lookup.
    missingId: {
      // Lookups run in field order, so when several ids are absent the earliest one is reported.
      // For example, if chipMl and tvQuantityType were both absent, the message would name chipMl.
      id = R.id.btnBottleSave;
      MaterialButton btnBottleSave = ViewBindings.findChildViewById(rootView, id);
      if (btnBottleSave == null) {
        break missingId;
      }

      id = R.id.chipFormula;
      Chip chipFormula = ViewBindings.findChildViewById(rootView, id);
      if (chipFormula == null) {
        break missingId;
      }

      id = R.id.chipGroupBottle;
      ChipGroup chipGroupBottle = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupBottle == null) {
        break missingId;
      }

      id = R.id.chipGroupQuantityType;
      ChipGroup chipGroupQuantityType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupQuantityType == null) {
        break missingId;
      }

      id = R.id.chipMilk;
      Chip chipMilk = ViewBindings.findChildViewById(rootView, id);
      if (chipMilk == null) {
        break missingId;
      }

      id = R.id.chipMl;
      Chip chipMl = ViewBindings.findChildViewById(rootView, id);
      if (chipMl == null) {
        break missingId;
      }

      id = R.id.chipOther;
      Chip chipOther = ViewBindings.findChildViewById(rootView, id);
      if (chipOther == null) {
        break missingId;
      }

      id = R.id.chipOz;
      Chip chipOz = ViewBindings.findChildViewById(rootView, id);
      if (chipOz == null) {
        break missingId;
      }

      id = R.id.dividerBottleLine;
      View dividerBottleLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottleLine == null) {
        break missingId;
      }

      id = R.id.etBottleComment;
      EditText etBottleComment = ViewBindings.findChildViewById(rootView, id);
      if (etBottleComment == null) {
        break missingId;
      }

      // The declared class of this id must be assignable to LimitedInputText; a plain EditText
      // here would throw a ClassCastException rather than return null.
      id = R.id.etBottleQuantity;
      LimitedInputText etBottleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etBottleQuantity == null) {
        break missingId;
      }

      id = R.id.tvBottleHowMuchDrink;
      TextView tvBottleHowMuchDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvBottleHowMuchDrink == null) {
        break missingId;
      }

      id = R.id.tvBottleMaxFeedNoteLength;
      TextView tvBottleMaxFeedNoteLength = ViewBindings.findChildViewById(rootView, id);
      if (tvBottleMaxFeedNoteLength == null) {
        break missingId;
      }

      id = R.id.tvBottleMotivation;
      TextView tvBottleMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvBottleMotivation == null) {
        break missingId;
      }

      id = R.id.tvBottleNotesLabel;
      TextView tvBottleNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottleNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvBottleStartTimeLabel;
      TextView tvBottleStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottleStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvBottleStartTimeValue;
      TextView tvBottleStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBottleStartTimeValue == null) {
        break missingId;
      }

      id = R.id.tvBottleTypeLabel;
      TextView tvBottleTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottleTypeLabel == null) {
        break missingId;
      }

      // This is the last of the nineteen checks, after which every local is known to be non-null.
      id = R.id.tvQuantityType;
      TextView tvQuantityType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityType == null) {
        break missingId;
      }

      // The root cast comes after all child checks, so an absent id is reported before a wrong
      // root type.
      return new ItemBottleFeedingBinding((ConstraintLayout) rootView, btnBottleSave, chipFormula,
          chipGroupBottle, chipGroupQuantityType, chipMilk, chipMl, chipOther, chipOz,
          dividerBottleLine, etBottleComment, etBottleQuantity, tvBottleHowMuchDrink,
          tvBottleMaxFeedNoteLength, tvBottleMotivation, tvBottleNotesLabel, tvBottleStartTimeLabel,
          tvBottleStartTimeValue, tvBottleTypeLabel, tvQuantityType);
    }
    // Resolves the numeric id to its package:type/entry name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
