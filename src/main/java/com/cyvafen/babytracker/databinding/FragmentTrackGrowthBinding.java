/*
 * Binds the views of the fragment_track_growth layout to typed final fields, so callers can reach
 * its button, chip groups, chips, text inputs, labels, image and progress bar without looking up
 * ids again. Callers either use inflate, which inflates the layout and passes the new root to
 * bind, or call bind directly with a hierarchy inflated elsewhere. bind looks up all thirty-two
 * child ids in a fixed order and builds the binding only when every one resolves. The first id
 * that is absent ends the process with a NullPointerException that names it. Every field is final
 * and set once, by the private constructor.
 */
package com.cyvafen.babytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.cyvafen.babytracker.R;
import com.cyvafen.baseandroid.extensions.android.material.textfield.LimitedInputText;

/**
 * Instances only come from bind, through inflate or directly, because the constructor is private.
 * So a binding never exists with a partly resolved set of views.
 */
public final class FragmentTrackGrowthBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView. bind casts the root it is given to this type, so a layout with a different
   * root class fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnGrowthSave;

  /**
   * The three chip groups are looked up independently of the six chips. Nothing here links a chip
   * to its group; that relation lives only in the layout hierarchy.
   */
  @NonNull
  public final ChipGroup chipGroupHeadType;

  @NonNull
  public final ChipGroup chipGroupHeightType;

  @NonNull
  public final ChipGroup chipGroupWeightType;

  @NonNull
  public final Chip chipHeadCm;

  @NonNull
  public final Chip chipHeadIn;

  @NonNull
  public final Chip chipHeightCm;

  @NonNull
  public final Chip chipHeightIn;

  @NonNull
  public final Chip chipWeightKg;

  @NonNull
  public final Chip chipWeightLb;

  @NonNull
  public final View dividerLineGrowthHead;

  @NonNull
  public final View dividerLineGrowthTrack;

  @NonNull
  public final View dividerLineGrowthWeight;

  @NonNull
  public final View dividerLineHeightTrack;

  @NonNull
  public final EditText etGrowthComment;

  /**
   * Typed as LimitedInputText rather than plain EditText, so the declared class of this id in the
   * layout must be assignable to that type for the lookup to work.
   */
  @NonNull
  public final LimitedInputText etGrowthHead;

  @NonNull
  public final LimitedInputText etGrowthHeight;

  @NonNull
  public final LimitedInputText etGrowthWeight;

  @NonNull
  public final TextView growthTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressTrackGrowth;

  @NonNull
  public final TextView tvGrowthHeadLabel;

  @NonNull
  public final TextView tvGrowthHeadType;

  @NonNull
  public final TextView tvGrowthHeightLabel;

  @NonNull
  public final TextView tvGrowthHeightType;

  @NonNull
  public final TextView tvGrowthMaxFeedNoteLength;

  @NonNull
  public final TextView tvGrowthMotivation;

  @NonNull
  public final TextView tvGrowthNotesLabel;

  @NonNull
  public final TextView tvGrowthStartTimeLabel;

  @NonNull
  public final TextView tvGrowthStartTimeValue;

  @NonNull
  public final TextView tvGrowthWeightLabel;

  @NonNull
  public final TextView tvGrowthWeightType;

  /**
   * Only stores the references it is given; it does no lookup or validation. The argument order
   * must match the field list exactly, because every parameter after the root is a view type and a
   * swap of two with the same type would still compile.
   */
  private FragmentTrackGrowthBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnGrowthSave, @NonNull ChipGroup chipGroupHeadType,
      @NonNull ChipGroup chipGroupHeightType, @NonNull ChipGroup chipGroupWeightType,
      @NonNull Chip chipHeadCm, @NonNull Chip chipHeadIn, @NonNull Chip chipHeightCm,
      @NonNull Chip chipHeightIn, @NonNull Chip chipWeightKg, @NonNull Chip chipWeightLb,
      @NonNull View dividerLineGrowthHead, @NonNull View dividerLineGrowthTrack,
      @NonNull View dividerLineGrowthWeight, @NonNull View dividerLineHeightTrack,
      @NonNull EditText etGrowthComment, @NonNull LimitedInputText etGrowthHead,
      @NonNull LimitedInputText etGrowthHeight, @NonNull LimitedInputText etGrowthWeight,
      @NonNull TextView growthTitle, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressTrackGrowth, @NonNull TextView tvGrowthHeadLabel,
      @NonNull TextView tvGrowthHeadType, @NonNull TextView tvGrowthHeightLabel,
      @NonNull TextView tvGrowthHeightType, @NonNull TextView tvGrowthMaxFeedNoteLength,
      @NonNull TextView tvGrowthMotivation, @NonNull TextView tvGrowthNotesLabel,
      @NonNull TextView tvGrowthStartTimeLabel, @NonNull TextView tvGrowthStartTimeValue,
      @NonNull TextView tvGrowthWeightLabel, @NonNull TextView tvGrowthWeightType) {
    this.rootView = rootView;
    this.btnGrowthSave = btnGrowthSave;
    this.chipGroupHeadType = chipGroupHeadType;
    this.chipGroupHeightType = chipGroupHeightType;
    this.chipGroupWeightType = chipGroupWeightType;
    this.chipHeadCm = chipHeadCm;
    this.chipHeadIn = chipHeadIn;
    this.chipHeightCm = chipHeightCm;
    this.chipHeightIn = chipHeightIn;
    this.chipWeightKg = chipWeightKg;
    this.chipWeightLb = chipWeightLb;
    this.dividerLineGrowthHead = dividerLineGrowthHead;
    this.dividerLineGrowthTrack = dividerLineGrowthTrack;
    this.dividerLineGrowthWeight = dividerLineGrowthWeight;
    this.dividerLineHeightTrack = dividerLineHeightTrack;
    this.etGrowthComment = etGrowthComment;
    this.etGrowthHead = etGrowthHead;
    this.etGrowthHeight = etGrowthHeight;
    this.etGrowthWeight = etGrowthWeight;
    this.growthTitle = growthTitle;
    this.ivClose = ivClose;
    this.progressTrackGrowth = progressTrackGrowth;
    this.tvGrowthHeadLabel = tvGrowthHeadLabel;
    this.tvGrowthHeadType = tvGrowthHeadType;
    this.tvGrowthHeightLabel = tvGrowthHeightLabel;
    this.tvGrowthHeightType = tvGrowthHeightType;
    this.tvGrowthMaxFeedNoteLength = tvGrowthMaxFeedNoteLength;
    this.tvGrowthMotivation = tvGrowthMotivation;
    this.tvGrowthNotesLabel = tvGrowthNotesLabel;
    this.tvGrowthStartTimeLabel = tvGrowthStartTimeLabel;
    this.tvGrowthStartTimeValue = tvGrowthStartTimeValue;
    this.tvGrowthWeightLabel = tvGrowthWeightLabel;
    this.tvGrowthWeightType = tvGrowthWeightType;
  }

  /**
   * Returns the same root view that bind received, not a copy, so adding this to a container or
   * detaching it affects the whole bound hierarchy.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, the root is added
   * as the parent's last child after inflation.
   */
  @NonNull
  public static FragmentTrackGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, but parent is still used to
    // build the root's layout params. This is why parent must be non-null even when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.fragment_track_growth, parent, false);
    // The view is attached by hand after inflation, so that the value passed to bind is always the
    // inflated root itself. If attaching happened inside inflate, the returned view would be the
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required id is absent from the inflated layout, this throws, and a root already added
    // to parent above stays attached.
    return bind(root);
  }

  /**
   * Can be used on any view whose subtree holds the expected ids, for example a root inflated
   * elsewhere. It throws when an id cannot be found or when the root is not a NestedScrollView.
   */
  @NonNull
  public static FragmentTrackGrowthBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A successful pass ends in the return at the bottom of the block, so control only reaches the
    // statements after the block through a break. At that point id holds the id that failed.
    missingId: {
      // The lookup order decides which id is reported when several are absent. If both
      // etGrowthHead and ivClose were absent, the message would name etGrowthHead, because it is
      // checked earlier.
      id = R.id.btnGrowthSave;
      MaterialButton btnGrowthSave = ViewBindings.findChildViewById(rootView, id);
      if (btnGrowthSave == null) {
        break missingId;
      }

      id = R.id.chipGroupHeadType;
      ChipGroup chipGroupHeadType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupHeadType == null) {
        break missingId;
      }

      id = R.id.chipGroupHeightType;
      ChipGroup chipGroupHeightType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupHeightType == null) {
        break missingId;
      }

      id = R.id.chipGroupWeightType;
      ChipGroup chipGroupWeightType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupWeightType == null) {
        break missingId;
      }

      id = R.id.chipHeadCm;
      Chip chipHeadCm = ViewBindings.findChildViewById(rootView, id);
      if (chipHeadCm == null) {
        break missingId;
      }

      id = R.id.chipHeadIn;
      Chip chipHeadIn = ViewBindings.findChildViewById(rootView, id);
      if (chipHeadIn == null) {
        break missingId;
      }

      id = R.id.chipHeightCm;
      Chip chipHeightCm = ViewBindings.findChildViewById(rootView, id);
      if (chipHeightCm == null) {
        break missingId;
      }

      id = R.id.chipHeightIn;
      Chip chipHeightIn = ViewBindings.findChildViewById(rootView, id);
      if (chipHeightIn == null) {
        break missingId;
      }

      id = R.id.chipWeightKg;
      Chip chipWeightKg = ViewBindings.findChildViewById(rootView, id);
      if (chipWeightKg == null) {
        break missingId;
      }

      id = R.id.chipWeightLb;
      Chip chipWeightLb = ViewBindings.findChildViewById(rootView, id);
      if (chipWeightLb == null) {
        break missingId;
      }

      id = R.id.dividerLineGrowthHead;
      View dividerLineGrowthHead = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineGrowthHead == null) {
        break missingId;
      }

      id = R.id.dividerLineGrowthTrack;
      View dividerLineGrowthTrack = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineGrowthTrack == null) {
        break missingId;
      }

      id = R.id.dividerLineGrowthWeight;
      View dividerLineGrowthWeight = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineGrowthWeight == null) {
        break missingId;
      }

      id = R.id.dividerLineHeightTrack;
      View dividerLineHeightTrack = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineHeightTrack == null) {
        break missingId;
      }

      id = R.id.etGrowthComment;
      EditText etGrowthComment = ViewBindings.findChildViewById(rootView, id);
      if (etGrowthComment == null) {
        break missingId;
      }

      // The generic findChildViewById infers LimitedInputText from the variable, so a view with
      // this id but a different class fails with a ClassCastException rather than a null.
      id = R.id.etGrowthHead;
      LimitedInputText etGrowthHead = ViewBindings.findChildViewById(rootView, id);
      if (etGrowthHead == null) {
        break missingId;
      }

      id = R.id.etGrowthHeight;
      LimitedInputText etGrowthHeight = ViewBindings.findChildViewById(rootView, id);
      if (etGrowthHeight == null) {
        break missingId;
      }

      id = R.id.etGrowthWeight;
      LimitedInputText etGrowthWeight = ViewBindings.findChildViewById(rootView, id);
      if (etGrowthWeight == null) {
        break missingId;
      }

      id = R.id.growthTitle;
      TextView growthTitle = ViewBindings.findChildViewById(rootView, id);
      if (growthTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressTrackGrowth;
      ProgressBar progressTrackGrowth = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackGrowth == null) {
        break missingId;
      }

      id = R.id.tvGrowthHeadLabel;
      TextView tvGrowthHeadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthHeadLabel == null) {
        break missingId;
      }

      id = R.id.tvGrowthHeadType;
      TextView tvGrowthHeadType = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthHeadType == null) {
        break missingId;
      }

      id = R.id.tvGrowthHeightLabel;
      TextView tvGrowthHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthHeightLabel == null) {
        break missingId;
      }

      id = R.id.tvGrowthHeightType;
      TextView tvGrowthHeightType = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthHeightType == null) {
        break missingId;
      }

      id = R.id.tvGrowthMaxFeedNoteLength;
      TextView tvGrowthMaxFeedNoteLength = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthMaxFeedNoteLength == null) {
        break missingId;
      }

      id = R.id.tvGrowthMotivation;
      TextView tvGrowthMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthMotivation == null) {
        break missingId;
      }

      id = R.id.tvGrowthNotesLabel;
      TextView tvGrowthNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvGrowthStartTimeLabel;
      TextView tvGrowthStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvGrowthStartTimeValue;
      TextView tvGrowthStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthStartTimeValue == null) {
        break missingId;
      }

      id = R.id.tvGrowthWeightLabel;
      TextView tvGrowthWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthWeightLabel == null) {
        break missingId;
      }

      // This is the last of the thirty-two checks. Once it passes, every local is non-null and the
      // constructor call below is reached.
      id = R.id.tvGrowthWeightType;
      TextView tvGrowthWeightType = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthWeightType == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups succeed, so a missing id is
      // reported before any wrong root type.
      return new FragmentTrackGrowthBinding((NestedScrollView) rootView, btnGrowthSave,
          chipGroupHeadType, chipGroupHeightType, chipGroupWeightType, chipHeadCm, chipHeadIn,
          chipHeightCm, chipHeightIn, chipWeightKg, chipWeightLb, dividerLineGrowthHead,
          dividerLineGrowthTrack, dividerLineGrowthWeight, dividerLineHeightTrack, etGrowthComment,
          etGrowthHead, etGrowthHeight, etGrowthWeight, growthTitle, ivClose, progressTrackGrowth,
          tvGrowthHeadLabel, tvGrowthHeadType, tvGrowthHeightLabel, tvGrowthHeightType,
          tvGrowthMaxFeedNoteLength, tvGrowthMotivation, tvGrowthNotesLabel, tvGrowthStartTimeLabel,
          tvGrowthStartTimeValue, tvGrowthWeightLabel, tvGrowthWeightType);
    }
    // Turns the numeric id into a readable name of the form package:type/entry, such as
    // com.cyvafen.babytracker:id/ivClose, so the message identifies the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to report a layout that lacks a required view. Callers that catch
    // exceptions from bind must expect this type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
