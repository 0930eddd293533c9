/*
 * Binds one invite step row, made of a step number, its background image and a description, under
 * a ConstraintLayout root. Only bind is offered, so callers inflate the row layout themselves and
 * pass its root. bind fetches the three children by id and either returns the holder or throws,
 * naming the first absent one.
 */
package com.cyvafen.menu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

public final class InviteMemberStepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView stepCount;

  @NonNull
  public final ImageView stepCountBackground;

  @NonNull
  public final TextView stepDescription;

  private InviteMemberStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stepCount, @NonNull ImageView stepCountBackground,
      @NonNull TextView stepDescription) {
    this.rootView = rootView;
    this.stepCount = stepCount;
    this.stepCountBackground = stepCountBackground;
    this.stepDescription = stepDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A row lacking stepDescription, for example, passes the first two lookups, breaks with id set
   * to R.id.stepDescription, and throws with that resource name.
   */
  @NonNull
  public static InviteMemberStepItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.stepCount;
      TextView stepCount = ViewBindings.findChildViewById(rootView, id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.stepCountBackground;
      ImageView stepCountBackground = ViewBindings.findChildViewById(rootView, id);
      if (stepCountBackground == null) {
        break missingId;
      }

      id = R.id.stepDescription;
      TextView stepDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all three children have been found.
      return new InviteMemberStepItemBinding((ConstraintLayout) rootView, stepCount,
          stepCountBackground, stepDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
