/*
 * Gives typed access to the locked-activities panel: a ConstraintLayout root with an image, a
 * title, a description, three area labels and a go-premium text view. bind is the only factory. It
 * checks seven children by id in a fixed order, treats the root itself as
 * relatedActivitiesLockedSection, and passes all nine references to the private constructor. The
 * constructor stores them in final fields. Binding either returns with every field non-null or
 * throws for the first absent id.
 */
package com.cyvafen.skilldetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skilldetail.R;

public final class SkillDetailLayoutItemActivitiesLockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionGoPremiumActLocked;

  @NonNull
  public final ImageView imgActLockedDet;

  @NonNull
  public final ConstraintLayout relatedActivitiesLockedSection;

  @NonNull
  public final TextView tvActLockedDesc;

  @NonNull
  public final TextView tvActLockedTitle;

  @NonNull
  public final TextView tvCognitiveArea;

  @NonNull
  public final TextView tvLinguisticArea;

  @NonNull
  public final TextView tvPhysicalArea;

  /**
   * Takes the root twice in effect, once as rootView and once as relatedActivitiesLockedSection,
   * because bind passes the same cast view for both.
   */
  private SkillDetailLayoutItemActivitiesLockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionGoPremiumActLocked, @NonNull ImageView imgActLockedDet,
      @NonNull ConstraintLayout relatedActivitiesLockedSection, @NonNull TextView tvActLockedDesc,
      @NonNull TextView tvActLockedTitle, @NonNull TextView tvCognitiveArea,
      @NonNull TextView tvLinguisticArea, @NonNull TextView tvPhysicalArea) {
    this.rootView = rootView;
    this.actionGoPremiumActLocked = actionGoPremiumActLocked;
    this.imgActLockedDet = imgActLockedDet;
    this.relatedActivitiesLockedSection = relatedActivitiesLockedSection;
    this.tvActLockedDesc = tvActLockedDesc;
    this.tvActLockedTitle = tvActLockedTitle;
    this.tvCognitiveArea = tvCognitiveArea;
    this.tvLinguisticArea = tvLinguisticArea;
    this.tvPhysicalArea = tvPhysicalArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailLayoutItemActivitiesLockedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.actionGoPremiumActLocked;
      TextView actionGoPremiumActLocked = ViewBindings.findChildViewById(rootView, id);
      if (actionGoPremiumActLocked == null) {
        break missingId;
      }

      id = R.id.imgActLockedDet;
      ImageView imgActLockedDet = ViewBindings.findChildViewById(rootView, id);
      if (imgActLockedDet == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so this step cannot break out. It sits between
      // lookups, and id still holds R.id.imgActLockedDet until the next assignment.
      ConstraintLayout relatedActivitiesLockedSection = (ConstraintLayout) rootView;

      // Lookups resume after the root cast. Checking order decides which id an error reports:
      // desc, then title, then the cognitive, linguistic and physical labels.
      id = R.id.tvActLockedDesc;
      TextView tvActLockedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActLockedDesc == null) {
        break missingId;
      }

      id = R.id.tvActLockedTitle;
      TextView tvActLockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActLockedTitle == null) {
        break missingId;
      }

      id = R.id.tvCognitiveArea;
      TextView tvCognitiveArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCognitiveArea == null) {
        break missingId;
      }

      id = R.id.tvLinguisticArea;
      TextView tvLinguisticArea = ViewBindings.findChildViewById(rootView, id);
      if (tvLinguisticArea == null) {
        break missingId;
      }

      id = R.id.tvPhysicalArea;
      TextView tvPhysicalArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalArea == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied again here for rootView. Both casts succeed or fail
      // together since they use the same object.
      return new SkillDetailLayoutItemActivitiesLockedBinding((ConstraintLayout) rootView,
          actionGoPremiumActLocked, imgActLockedDet, relatedActivitiesLockedSection,
          tvActLockedDesc, tvActLockedTitle, tvCognitiveArea, tvLinguisticArea, tvPhysicalArea);
    }
    // Worked case: if imgActLockedDet and tvPhysicalArea are both missing, binding stops at
    // imgActLockedDet. The message names that id, and the six later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
