/*
 * Gives typed access to the seven child views of a welcome feed card whose root is a
 * ConstraintLayout. The static bind resolves each child by id under the supplied root in a fixed
 * sequence and builds the object only when every lookup succeeds. If a lookup fails, the id being
 * checked is turned into its resource name and thrown in a NullPointerException. The fields are
 * final, so a binding always points at the views it was built with.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.dap.R;

public final class ClassroomsFeedCardWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final ImageView centerAvatar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView titleText;

  /**
   * Private, leaving bind as the single entry point that validates every view before construction.
   */
  private ClassroomsFeedCardWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout card, @NonNull ImageView centerAvatar, @NonNull TextView contentText,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull FrameLayout timeGuide, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.card = card;
    this.centerAvatar = centerAvatar;
    this.contentText = contentText;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.timeGuide = timeGuide;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller must pass the inflated root of the welcome card layout. The views are searched for
   * beneath it, and the root itself is cast to ConstraintLayout only after all seven have been
   * found. A root of another type thus throws ClassCastException, not the missing-view exception.
   */
  @NonNull
  public static ClassroomsFeedCardWelcomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported when it is missing.
    int id;
    // Breaking out of this labeled block is the failure path; returning from inside it is the
    // success path.
    missingId: {
      id = R.id.card;
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.centerAvatar;
      ImageView centerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (centerAvatar == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.guidelineBegin;
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.timeGuide;
      FrameLayout timeGuide = ViewBindings.findChildViewById(rootView, id);
      if (timeGuide == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the order of the lookups
      // above.
      return new ClassroomsFeedCardWelcomeBinding((ConstraintLayout) rootView, card, centerAvatar,
          contentText, guidelineBegin, guidelineEnd, timeGuide, titleText);
    }
    // id still holds the lookup that failed. For example, if centerAvatar is absent, the card
    // lookup succeeded first, and the name reported ends in id/centerAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
