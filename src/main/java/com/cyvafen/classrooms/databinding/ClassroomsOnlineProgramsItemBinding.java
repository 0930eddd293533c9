/*
 * Binds one list item laid out as a MaterialCardView. The item shows a program's name, creator,
 * age text, an icon and an image, positioned with two guidelines. bind() requires all seven child
 * views and throws a NullPointerException naming the first one missing. onlineProgramCard is the
 * root card itself, not a separate child.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.classrooms.R;

public final class ClassroomsOnlineProgramsItemBinding implements ViewBinding {
  /**
   * Declared as MaterialCardView, so bind() only accepts roots of that type.
   */
  private final MaterialCardView rootView;

  public final Guideline classroomsGuideline;

  public final TextView onlineProgramAgeRate;

  /**
   * Always the same object as rootView, because bind() takes it from the root rather than looking
   * it up.
   */
  public final MaterialCardView onlineProgramCard;

  public final TextView onlineProgramCreator;

  public final ImageView onlineProgramIcon;

  public final ImageView onlineProgramImage;

  public final TextView onlineProgramName;

  public final Guideline titleGuideline;

  private ClassroomsOnlineProgramsItemBinding(MaterialCardView rootView,
      Guideline classroomsGuideline, TextView onlineProgramAgeRate,
      MaterialCardView onlineProgramCard, TextView onlineProgramCreator,
      ImageView onlineProgramIcon, ImageView onlineProgramImage,
      TextView onlineProgramName, Guideline titleGuideline) {
    this.rootView = rootView;
    this.classroomsGuideline = classroomsGuideline;
    this.onlineProgramAgeRate = onlineProgramAgeRate;
    this.onlineProgramCard = onlineProgramCard;
    this.onlineProgramCreator = onlineProgramCreator;
    this.onlineProgramIcon = onlineProgramIcon;
    this.onlineProgramImage = onlineProgramImage;
    this.onlineProgramName = onlineProgramName;
    this.titleGuideline = titleGuideline;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ClassroomsOnlineProgramsItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Guidelines are views in the tree, so a missing guideline fails bind() just as a missing
      // text or image view does.
      id = R.id.classrooms_guideline;
      Guideline classroomsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (classroomsGuideline == null) {
        break missingId;
      }

      id = R.id.online_program_age_rate;
      TextView onlineProgramAgeRate = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramAgeRate == null) {
        break missingId;
      }

      // No id lookup is needed here, so this step can only fail by ClassCastException and never by
      // the missing-id path. id still holds the age-rate id but is not used unless a later lookup
      // fails and overwrites it.
      MaterialCardView onlineProgramCard = (MaterialCardView) rootView;

      id = R.id.online_program_creator;
      TextView onlineProgramCreator = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramCreator == null) {
        break missingId;
      }

      id = R.id.online_program_icon;
      ImageView onlineProgramIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramIcon == null) {
        break missingId;
      }

      id = R.id.online_program_image;
      ImageView onlineProgramImage = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramImage == null) {
        break missingId;
      }

      // The name view is looked up after the creator, icon and image views. If several are
      // missing, the error reports the earliest one in this order.
      id = R.id.online_program_name;
      TextView onlineProgramName = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramName == null) {
        break missingId;
      }

      id = R.id.title_guideline;
      Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      // The root is cast a second time, the same cast already done for onlineProgramCard, so both
      // fields refer to one card.
      return new ClassroomsOnlineProgramsItemBinding((MaterialCardView) rootView,
          classroomsGuideline, onlineProgramAgeRate, onlineProgramCard, onlineProgramCreator,
          onlineProgramIcon, onlineProgramImage, onlineProgramName, titleGuideline);
    }
    // The resource name gives the maintainer the layout id to check when an item layout loses a
    // required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
