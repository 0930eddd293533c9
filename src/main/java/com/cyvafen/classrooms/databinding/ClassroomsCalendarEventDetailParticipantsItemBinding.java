/*
 * Binds a ConstraintLayout row that holds a divider, a participant RecyclerView and a
 * CheckedTextView toggle, and gives callers typed access to them through public fields. bind looks
 * up five views in order, two of them guidelines. It throws NullPointerException naming the first
 * id it cannot find. The guidelines take part only in that presence check, and the instance keeps
 * just the root and the three visible views.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarEventDetailParticipantsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View classroomsDivider;

  @NonNull
  public final RecyclerView classroomsParticipantsList;

  @NonNull
  public final CheckedTextView classroomsParticipantsToggle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null before passing it here.
   */
  private ClassroomsCalendarEventDetailParticipantsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View classroomsDivider, @NonNull RecyclerView classroomsParticipantsList,
      @NonNull CheckedTextView classroomsParticipantsToggle,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.classroomsDivider = classroomsDivider;
    this.classroomsParticipantsList = classroomsParticipantsList;
    this.classroomsParticipantsToggle = classroomsParticipantsToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarEventDetailParticipantsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.classrooms_divider;
      View classroomsDivider = rootView.findViewById(id);
      if (classroomsDivider == null) {
        break missingId;
      }

      id = R.id.classrooms_participants_list;
      RecyclerView classroomsParticipantsList = rootView.findViewById(id);
      if (classroomsParticipantsList == null) {
        break missingId;
      }

      id = R.id.classrooms_participants_toggle;
      CheckedTextView classroomsParticipantsToggle = rootView.findViewById(id);
      if (classroomsParticipantsToggle == null) {
        break missingId;
      }

      // Both guidelines are required even though no field exposes them. A layout without either
      // one makes bind throw.
      id = R.id.left_guideline;
      Guideline leftGuideline = rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException when the root is another view
      // type, even after all five ids were found.
      return new ClassroomsCalendarEventDetailParticipantsItemBinding((ConstraintLayout) rootView,
          classroomsDivider, classroomsParticipantsList, classroomsParticipantsToggle,
          leftGuideline, rightGuideline);
    }
    // For example, a layout that lacks only right_guideline leaves id at R.id.right_guideline, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
