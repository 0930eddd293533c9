/*
 * Binds the online-programs header layout: a ConstraintLayout root holding a header TextView, a
 * description TextView and a join-by-code MaterialButton. bind() looks up the three children in a
 * fixed order, returns a binding only when all are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.classrooms.R;

public final class ClassroomsOnlineProgramsHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView classroomsOnlineProgramsGeneralDescription;

  /**
   * Holds the header title TextView. The description and join-by-code fields beside it are also
   * required by bind().
   */
  public final TextView classroomsOnlineProgramsHeader;

  public final MaterialButton classroomsOnlineProgramsJoinByCode;

  private ClassroomsOnlineProgramsHeaderBinding(ConstraintLayout rootView,
      TextView classroomsOnlineProgramsGeneralDescription,
      TextView classroomsOnlineProgramsHeader,
      MaterialButton classroomsOnlineProgramsJoinByCode) {
    this.rootView = rootView;
    this.classroomsOnlineProgramsGeneralDescription = classroomsOnlineProgramsGeneralDescription;
    this.classroomsOnlineProgramsHeader = classroomsOnlineProgramsHeader;
    this.classroomsOnlineProgramsJoinByCode = classroomsOnlineProgramsJoinByCode;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ClassroomsOnlineProgramsHeaderBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the return and uses the id of the failed lookup to build
    // the error message.
    missingId: {
      id = R.id.classrooms_online_programs_general_description;
      TextView classroomsOnlineProgramsGeneralDescription = ViewBindings.findChildViewById(rootView, id);
      if (classroomsOnlineProgramsGeneralDescription == null) {
        break missingId;
      }

      id = R.id.classrooms_online_programs_header;
      TextView classroomsOnlineProgramsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classroomsOnlineProgramsHeader == null) {
        break missingId;
      }

      id = R.id.classrooms_online_programs_join_by_code;
      // The result is typed as MaterialButton, so the view with this id must be one. A plain
      // Button under the same id would fail the assignment with ClassCastException rather than a
      // missing-view error.
      MaterialButton classroomsOnlineProgramsJoinByCode = ViewBindings.findChildViewById(rootView, id);
      if (classroomsOnlineProgramsJoinByCode == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here after
      // all children were found.
      return new ClassroomsOnlineProgramsHeaderBinding((ConstraintLayout) rootView,
          classroomsOnlineProgramsGeneralDescription, classroomsOnlineProgramsHeader,
          classroomsOnlineProgramsJoinByCode);
    }
    // Only reached after a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
