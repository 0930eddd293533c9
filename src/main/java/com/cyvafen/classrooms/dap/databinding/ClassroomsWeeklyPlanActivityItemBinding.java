/*
 * Gives typed access to the five child views of one weekly plan activity row under a
 * ConstraintLayout root: the area, purpose and title texts plus the icon and image views. bind is
 * the only way to build it. It searches the given root for each id in turn and stops at the first
 * one that is absent.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.dap.R;

public final class ClassroomsWeeklyPlanActivityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView purpose;

  @NonNull
  public final TextView title;

  private ClassroomsWeeklyPlanActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView area, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull TextView purpose, @NonNull TextView title) {
    this.rootView = rootView;
    this.area = area;
    this.icon = icon;
    this.image = image;
    this.purpose = purpose;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block lets any failed lookup jump straight to the error path. For example, if icon
   * is missing, the area lookup has already succeeded and id still equals R.id.icon, so the
   * exception message carries that resource's name.
   */
  @NonNull
  public static ClassroomsWeeklyPlanActivityItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.purpose;
      TextView purpose = rootView.findViewById(id);
      if (purpose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ClassroomsWeeklyPlanActivityItemBinding((ConstraintLayout) rootView, area, icon,
          image, purpose, title);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
