/*
 * Binds a header layout whose root is a ConstraintLayout and which holds one required description
 * TextView. bind() looks that view up under the root by id and fails with a NullPointerException
 * naming the id if it is absent.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.R;

public final class ClassroomsLiveProgramsHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView classroomsOnlineProgramsGeneralDescription;

  private ClassroomsLiveProgramsHeaderBinding(ConstraintLayout rootView,
      TextView classroomsOnlineProgramsGeneralDescription) {
    this.rootView = rootView;
    this.classroomsOnlineProgramsGeneralDescription = classroomsOnlineProgramsGeneralDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ClassroomsLiveProgramsHeaderBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error code below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.classrooms_online_programs_general_description;
      TextView classroomsOnlineProgramsGeneralDescription = ViewBindings.findChildViewById(rootView, id);
      if (classroomsOnlineProgramsGeneralDescription == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ClassroomsLiveProgramsHeaderBinding((ConstraintLayout) rootView,
          classroomsOnlineProgramsGeneralDescription);
    }
    // getResourceName turns the numeric id into its resource name so the exception message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
