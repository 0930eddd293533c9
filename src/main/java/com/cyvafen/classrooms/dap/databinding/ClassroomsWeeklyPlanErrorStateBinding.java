/*
 * Binds the weekly plan error layout, a LinearLayout root with one reload button. The fragment
 * binding also builds it from its included errorState view.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.dap.R;

public final class ClassroomsWeeklyPlanErrorStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button reloadWeeklyPlan;

  private ClassroomsWeeklyPlanErrorStateBinding(@NonNull LinearLayout rootView,
      @NonNull Button reloadWeeklyPlan) {
    this.rootView = rootView;
    this.reloadWeeklyPlan = reloadWeeklyPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires the reloadWeeklyPlan button under the given root. If the button is missing, the
   * message names that id; otherwise the root is cast to LinearLayout before the binding is made.
   */
  @NonNull
  public static ClassroomsWeeklyPlanErrorStateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.reloadWeeklyPlan;
      Button reloadWeeklyPlan = rootView.findViewById(id);
      if (reloadWeeklyPlan == null) {
        break missingId;
      }

      return new ClassroomsWeeklyPlanErrorStateBinding((LinearLayout) rootView, reloadWeeklyPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
