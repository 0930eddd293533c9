/*
 * Binds an event-detail header: a ConstraintLayout with background and icon images, a
 * MaterialButton at event_calendar_reserved, a TextView at live and a nested loading placeholder
 * layout. bind resolves the four direct views in order, then finds the placeholder's root and
 * passes it to the placeholder binding's own bind. The header therefore holds a binding for that
 * part, not a raw view. A lookup that fails here throws naming its ID, while a failure inside the
 * nested bind is thrown by that binding.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarEventDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView classroomsEventDetailBackground;

  @NonNull
  public final ImageView classroomsEventDetailIcon;

  @NonNull
  public final MaterialButton eventCalendarReserved;

  @NonNull
  public final TextView live;

  /**
   * This field is a child binding, so its inner views are reached through it, for example
   * loadingPlaceholder.getRoot() for its root.
   */
  @NonNull
  public final ClassroomsCalendarFragmentEventDetailLoadingPlaceholderBinding loadingPlaceholder;

  private ClassroomsCalendarEventDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView classroomsEventDetailBackground,
      @NonNull ImageView classroomsEventDetailIcon,
      @NonNull MaterialButton eventCalendarReserved, @NonNull TextView live,
      @NonNull ClassroomsCalendarFragmentEventDetailLoadingPlaceholderBinding loadingPlaceholder) {
    this.rootView = rootView;
    this.classroomsEventDetailBackground = classroomsEventDetailBackground;
    this.classroomsEventDetailIcon = classroomsEventDetailIcon;
    this.eventCalendarReserved = eventCalendarReserved;
    this.live = live;
    this.loadingPlaceholder = loadingPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarEventDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.classrooms_event_detail_background;
      ImageView classroomsEventDetailBackground = ViewBindings.findChildViewById(rootView, id);
      if (classroomsEventDetailBackground == null) {
        break missingId;
      }

      id = R.id.classrooms_event_detail_icon;
      ImageView classroomsEventDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (classroomsEventDetailIcon == null) {
        break missingId;
      }

      id = R.id.event_calendar_reserved;
      // The same ID is read as an ImageView by the event item binding; here it must be a
      // MaterialButton. Both work because each lookup searches only under the root passed to its
      // own bind.
      MaterialButton eventCalendarReserved = ViewBindings.findChildViewById(rootView, id);
      if (eventCalendarReserved == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.loadingPlaceholder;
      // The placeholder is fetched as a plain View because only its presence is checked at this
      // level; its inner views are resolved by the nested bind.
      View loadingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlaceholder == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null. Any exception
      // it throws is not caught here and leaves this method as it is.
      ClassroomsCalendarFragmentEventDetailLoadingPlaceholderBinding binding_loadingPlaceholder = ClassroomsCalendarFragmentEventDetailLoadingPlaceholderBinding.bind(loadingPlaceholder);

      // The root cast comes last, after every child and the nested binding exist.
      return new ClassroomsCalendarEventDetailHeaderBinding((ConstraintLayout) rootView,
          classroomsEventDetailBackground, classroomsEventDetailIcon, eventCalendarReserved, live,
          binding_loadingPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
