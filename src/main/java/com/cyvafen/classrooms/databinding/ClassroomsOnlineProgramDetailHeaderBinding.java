/*
 * Holds typed references to the views of a program detail header layout: two guidelines, three
 * text views and two image views. Instances come only from bind, which searches the given tree for
 * each child by ID, stops at the first one missing and throws with its resource name. The header
 * field is not searched for; bind takes it from the root itself, so that field and getRoot return
 * the same object.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.R;

public final class ClassroomsOnlineProgramDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView onlineProgramDetailAgeRate;

  @NonNull
  public final TextView onlineProgramDetailCreator;

  @NonNull
  public final ImageView onlineProgramDetailCreatorLogo;

  /**
   * Same object as rootView; bind fills it by casting the root, so no missing-ID check covers it.
   */
  @NonNull
  public final ConstraintLayout onlineProgramDetailHeader;

  @NonNull
  public final ImageView onlineProgramDetailImage;

  @NonNull
  public final TextView onlineProgramDetailTitle;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private; reached only from bind once every child has been found.
   */
  private ClassroomsOnlineProgramDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuideline, @NonNull TextView onlineProgramDetailAgeRate,
      @NonNull TextView onlineProgramDetailCreator,
      @NonNull ImageView onlineProgramDetailCreatorLogo,
      @NonNull ConstraintLayout onlineProgramDetailHeader,
      @NonNull ImageView onlineProgramDetailImage, @NonNull TextView onlineProgramDetailTitle,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.leftGuideline = leftGuideline;
    this.onlineProgramDetailAgeRate = onlineProgramDetailAgeRate;
    this.onlineProgramDetailCreator = onlineProgramDetailCreator;
    this.onlineProgramDetailCreatorLogo = onlineProgramDetailCreatorLogo;
    this.onlineProgramDetailHeader = onlineProgramDetailHeader;
    this.onlineProgramDetailImage = onlineProgramDetailImage;
    this.onlineProgramDetailTitle = onlineProgramDetailTitle;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method exists here, so the caller must supply an already inflated tree whose top
   * view is a ConstraintLayout.
   */
  @NonNull
  public static ClassroomsOnlineProgramDetailHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Guidelines are required just like the visible views, so a layout that loses one makes bind
      // throw.
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.online_program_detail_age_rate;
      TextView onlineProgramDetailAgeRate = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailAgeRate == null) {
        break missingId;
      }

      id = R.id.online_program_detail_creator;
      TextView onlineProgramDetailCreator = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailCreator == null) {
        break missingId;
      }

      id = R.id.online_program_detail_creator_logo;
      ImageView onlineProgramDetailCreatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailCreatorLogo == null) {
        break missingId;
      }

      // This cast runs before the later lookups, so a root of the wrong type throws
      // ClassCastException even when a later child is also missing.
      ConstraintLayout onlineProgramDetailHeader = (ConstraintLayout) rootView;

      id = R.id.online_program_detail_image;
      ImageView onlineProgramDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailImage == null) {
        break missingId;
      }

      id = R.id.online_program_detail_title;
      TextView onlineProgramDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailTitle == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // rootView is cast again here, so both constructor arguments refer to the same
      // ConstraintLayout.
      return new ClassroomsOnlineProgramDetailHeaderBinding((ConstraintLayout) rootView,
          leftGuideline, onlineProgramDetailAgeRate, onlineProgramDetailCreator,
          onlineProgramDetailCreatorLogo, onlineProgramDetailHeader, onlineProgramDetailImage,
          onlineProgramDetailTitle, topGuideline);
    }
    // Example: if every view up to the image is present but online_program_detail_title is absent,
    // id was last set to that title ID, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
