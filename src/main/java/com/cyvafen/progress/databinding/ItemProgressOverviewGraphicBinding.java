/*
 * Gives typed access to the thirteen child views of the item_progress_overview_graphic layout,
 * plus its CardView root. inflate creates the tree without attaching it and hands it to bind. bind
 * looks up each child by ID in a fixed order and returns a binding holding all of them, or throws
 * naming the first ID it could not find. The root CardView fills both the private rootView
 * returned by getRoot and the public cvSkillGraphic field, so the two refer to one object.
 */
package com.cyvafen.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.progress.R;

public final class ItemProgressOverviewGraphicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvSkillGraphic;

  @NonNull
  public final FrameLayout frMilestones;

  @NonNull
  public final ImageView ivFirstIndicator;

  @NonNull
  public final ImageView ivLastIndicator;

  @NonNull
  public final ImageView ivSkillIcon;

  @NonNull
  public final LinearLayout llGraphic;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvFinalPercent;

  @NonNull
  public final TextView tvGraphicTitle;

  @NonNull
  public final TextView tvGraphicWidth;

  @NonNull
  public final TextView tvInitialPercent;

  @NonNull
  public final TextView tvMilestones;

  @NonNull
  public final TextView tvMilestonesReached;

  @NonNull
  public final TextView tvStartPoint;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemProgressOverviewGraphicBinding(@NonNull CardView rootView,
      @NonNull CardView cvSkillGraphic, @NonNull FrameLayout frMilestones,
      @NonNull ImageView ivFirstIndicator, @NonNull ImageView ivLastIndicator,
      @NonNull ImageView ivSkillIcon, @NonNull LinearLayout llGraphic, @NonNull TextView tvEndPoint,
      @NonNull TextView tvFinalPercent, @NonNull TextView tvGraphicTitle,
      @NonNull TextView tvGraphicWidth, @NonNull TextView tvInitialPercent,
      @NonNull TextView tvMilestones, @NonNull TextView tvMilestonesReached,
      @NonNull TextView tvStartPoint) {
    this.rootView = rootView;
    this.cvSkillGraphic = cvSkillGraphic;
    this.frMilestones = frMilestones;
    this.ivFirstIndicator = ivFirstIndicator;
    this.ivLastIndicator = ivLastIndicator;
    this.ivSkillIcon = ivSkillIcon;
    this.llGraphic = llGraphic;
    this.tvEndPoint = tvEndPoint;
    this.tvFinalPercent = tvFinalPercent;
    this.tvGraphicTitle = tvGraphicTitle;
    this.tvGraphicWidth = tvGraphicWidth;
    this.tvInitialPercent = tvInitialPercent;
    this.tvMilestones = tvMilestones;
    this.tvMilestonesReached = tvMilestonesReached;
    this.tvStartPoint = tvStartPoint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressOverviewGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so inflate returns the layout root rather than
    // parent, while parent still shapes the layout params. Attaching is then done by hand, and
    // this requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_progress_overview_graphic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressOverviewGraphicBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // failed lookup and can be named in the exception.
    int id;
    missingId: {
      // The card is the root itself, so it is taken by cast instead of an ID lookup. A root that
      // is not a CardView fails here with ClassCastException before any child is searched.
      CardView cvSkillGraphic = (CardView) rootView;

      // Each step sets id before searching, then breaks out on null. Lookups run in field order,
      // so only the first missing view is reported: if frMilestones is present but
      // ivFirstIndicator is not, id is left at R.id.ivFirstIndicator.
      id = R.id.frMilestones;
      FrameLayout frMilestones = ViewBindings.findChildViewById(rootView, id);
      if (frMilestones == null) {
        break missingId;
      }

      id = R.id.ivFirstIndicator;
      ImageView ivFirstIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstIndicator == null) {
        break missingId;
      }

      id = R.id.ivLastIndicator;
      ImageView ivLastIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivLastIndicator == null) {
        break missingId;
      }

      id = R.id.ivSkillIcon;
      ImageView ivSkillIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSkillIcon == null) {
        break missingId;
      }

      id = R.id.llGraphic;
      LinearLayout llGraphic = ViewBindings.findChildViewById(rootView, id);
      if (llGraphic == null) {
        break missingId;
      }

      id = R.id.tvEndPoint;
      TextView tvEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tvFinalPercent;
      TextView tvFinalPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPercent == null) {
        break missingId;
      }

      id = R.id.tvGraphicTitle;
      TextView tvGraphicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphicTitle == null) {
        break missingId;
      }

      id = R.id.tvGraphicWidth;
      TextView tvGraphicWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphicWidth == null) {
        break missingId;
      }

      id = R.id.tvInitialPercent;
      TextView tvInitialPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialPercent == null) {
        break missingId;
      }

      id = R.id.tvMilestones;
      TextView tvMilestones = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestones == null) {
        break missingId;
      }

      id = R.id.tvMilestonesReached;
      TextView tvMilestonesReached = ViewBindings.findChildViewById(rootView, id);
      if (tvMilestonesReached == null) {
        break missingId;
      }

      id = R.id.tvStartPoint;
      TextView tvStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPoint == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, so every @NonNull field is filled.
      return new ItemProgressOverviewGraphicBinding((CardView) rootView, cvSkillGraphic,
          frMilestones, ivFirstIndicator, ivLastIndicator, ivSkillIcon, llGraphic, tvEndPoint,
          tvFinalPercent, tvGraphicTitle, tvGraphicWidth, tvInitialPercent, tvMilestones,
          tvMilestonesReached, tvStartPoint);
    }
    // Only the break path gets here. getResourceName turns the numeric ID into package:type/entry
    // form, so the message reads like Missing required view with ID:
    // com.cyvafen.progress:id/ivFirstIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
