/*
 * Binds a confirmation dialog layout with two delete buttons, a cancel button and a title, placed
 * between two ConstraintLayout guidelines. Unlike the item bindings, it can inflate its own
 * layout. Both inflate overloads end in bind, which finds all six children by id and passes them
 * to the private constructor. Callers either inflate through this class or pass an existing root
 * to bind. Either way every public field is filled, or an exception is thrown and no partial
 * binding is returned.
 */
package com.cyvafen.classrooms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.classrooms.R;

public final class ClassroomsDeleteEventDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton classroomsDeleteAllEventsRemove;

  @NonNull
  public final MaterialButton classroomsDeleteEventCancel;

  @NonNull
  public final TextView classroomsDeleteEventTitle;

  @NonNull
  public final MaterialButton classroomsDeleteSingleEventRemove;

  /**
   * The guidelines are bound like any other view, so removing one from the layout makes bind fail
   * even if no code reads the field.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  private ClassroomsDeleteEventDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton classroomsDeleteAllEventsRemove,
      @NonNull MaterialButton classroomsDeleteEventCancel,
      @NonNull TextView classroomsDeleteEventTitle,
      @NonNull MaterialButton classroomsDeleteSingleEventRemove, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.classroomsDeleteAllEventsRemove = classroomsDeleteAllEventsRemove;
    this.classroomsDeleteEventCancel = classroomsDeleteEventCancel;
    this.classroomsDeleteEventTitle = classroomsDeleteEventTitle;
    this.classroomsDeleteSingleEventRemove = classroomsDeleteSingleEventRemove;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root, the same as inflate(inflater, null, false); with no parent, the
   * root's layout attributes have no parent from which to build LayoutParams.
   */
  @NonNull
  public static ClassroomsDeleteEventDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomsDeleteEventDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies LayoutParams for
    // the root, and attaching is done separately below, so bind gets the inflated root rather than
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.classrooms_delete_event_dialog_fragment, parent, false);
    // attachToParent true requires a non-null parent; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomsDeleteEventDialogFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the message after the block can name the first missing
    // view.
    int id;
    missingId: {
      // Lookups follow field order, so a layout lacking both the all-events button and the cancel
      // button is reported as missing the all-events one.
      id = R.id.classrooms_delete_all_events_remove;
      MaterialButton classroomsDeleteAllEventsRemove = ViewBindings.findChildViewById(rootView, id);
      if (classroomsDeleteAllEventsRemove == null) {
        break missingId;
      }

      id = R.id.classrooms_delete_event_cancel;
      MaterialButton classroomsDeleteEventCancel = ViewBindings.findChildViewById(rootView, id);
      if (classroomsDeleteEventCancel == null) {
        break missingId;
      }

      id = R.id.classrooms_delete_event_title;
      TextView classroomsDeleteEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (classroomsDeleteEventTitle == null) {
        break missingId;
      }

      id = R.id.classrooms_delete_single_event_remove;
      MaterialButton classroomsDeleteSingleEventRemove = ViewBindings.findChildViewById(rootView, id);
      if (classroomsDeleteSingleEventRemove == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout, after all six lookups have already succeeded.
      return new ClassroomsDeleteEventDialogFragmentBinding((ConstraintLayout) rootView,
          classroomsDeleteAllEventsRemove, classroomsDeleteEventCancel, classroomsDeleteEventTitle,
          classroomsDeleteSingleEventRemove, leftGuideline, rightGuideline);
    }
    // Resolves the stored id to its package:type/entry name so the NullPointerException message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
