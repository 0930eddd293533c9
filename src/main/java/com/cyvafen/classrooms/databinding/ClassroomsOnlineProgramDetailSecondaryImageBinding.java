/*
 * Holds typed references to a layout with a secondary image and a secondary video, each paired
 * with a MaterialCardView, plus the btnPlayPause image and three guidelines. bind checks all eight
 * children in a fixed order and builds the binding only when every one is present, so the public
 * fields are never null afterwards. Both the image card and the video card are required, so a
 * layout lacking either fails at bind time with the missing ID rather than later when a field is
 * used.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.classrooms.R;

public final class ClassroomsOnlineProgramDetailSecondaryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView, so the view under this ID must be an ImageView or a subclass of it;
   * otherwise the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageView onlineProgramDetailSecondaryImage;

  @NonNull
  public final MaterialCardView onlineProgramDetailSecondaryImageCard;

  @NonNull
  public final ImageView onlineProgramDetailSecondaryVideo;

  @NonNull
  public final MaterialCardView onlineProgramDetailSecondaryVideoCard;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ClassroomsOnlineProgramDetailSecondaryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlayPause, @NonNull Guideline leftGuideline,
      @NonNull ImageView onlineProgramDetailSecondaryImage,
      @NonNull MaterialCardView onlineProgramDetailSecondaryImageCard,
      @NonNull ImageView onlineProgramDetailSecondaryVideo,
      @NonNull MaterialCardView onlineProgramDetailSecondaryVideoCard,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.leftGuideline = leftGuideline;
    this.onlineProgramDetailSecondaryImage = onlineProgramDetailSecondaryImage;
    this.onlineProgramDetailSecondaryImageCard = onlineProgramDetailSecondaryImageCard;
    this.onlineProgramDetailSecondaryVideo = onlineProgramDetailSecondaryVideo;
    this.onlineProgramDetailSecondaryVideoCard = onlineProgramDetailSecondaryVideoCard;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects an already inflated tree whose top view is a ConstraintLayout; nothing is inflated
   * here.
   */
  @NonNull
  public static ClassroomsOnlineProgramDetailSecondaryImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing. With btnPlayPause and
      // top_guideline both absent, the message names btnPlayPause, since the first break ends the
      // block.
      id = R.id.btnPlayPause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.online_program_detail_secondary_image;
      ImageView onlineProgramDetailSecondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailSecondaryImage == null) {
        break missingId;
      }

      // findChildViewById is generic, so the MaterialCardView type comes from this assignment. A
      // view of another class here throws ClassCastException, not the missing-view error.
      id = R.id.online_program_detail_secondary_image_card;
      MaterialCardView onlineProgramDetailSecondaryImageCard = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailSecondaryImageCard == null) {
        break missingId;
      }

      id = R.id.online_program_detail_secondary_video;
      ImageView onlineProgramDetailSecondaryVideo = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailSecondaryVideo == null) {
        break missingId;
      }

      id = R.id.online_program_detail_secondary_video_card;
      MaterialCardView onlineProgramDetailSecondaryVideoCard = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailSecondaryVideoCard == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups, so a wrong root type is reported only once
      // every child has been found.
      return new ClassroomsOnlineProgramDetailSecondaryImageBinding((ConstraintLayout) rootView,
          btnPlayPause, leftGuideline, onlineProgramDetailSecondaryImage,
          onlineProgramDetailSecondaryImageCard, onlineProgramDetailSecondaryVideo,
          onlineProgramDetailSecondaryVideoCard, rightGuideline, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
