/*
 * Binds an event-detail title row: a ConstraintLayout with left, right and top margin Guidelines,
 * an ImageButton for sharing, and TextViews for the time and the title. bind looks up the six
 * children in the order left guideline, right guideline, share, time, title, top guideline. That
 * is the order in which missing views are reported, not their order on screen. The guideline IDs
 * are the same ones the description row uses, and this works because each lookup stays within the
 * root passed to it.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.R;

public final class ClassroomsCalendarEventDetailTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftMarginGuideline;

  @NonNull
  public final Guideline rightMarginGuideline;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topMarginGuideline;

  private ClassroomsCalendarEventDetailTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftMarginGuideline, @NonNull Guideline rightMarginGuideline,
      @NonNull ImageButton share, @NonNull TextView time, @NonNull TextView title,
      @NonNull Guideline topMarginGuideline) {
    this.rootView = rootView;
    this.leftMarginGuideline = leftMarginGuideline;
    this.rightMarginGuideline = rightMarginGuideline;
    this.share = share;
    this.time = time;
    this.title = title;
    this.topMarginGuideline = topMarginGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsCalendarEventDetailTitleItemBinding bind(@NonNull View rootView) {
    // With six lookups, only the first absent view is reported. For example, if share and title
    // are both missing, id holds R.id.share at the break and title is never searched.
    int id;
    missingId: {
      id = R.id.leftMarginGuideline;
      Guideline leftMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginGuideline == null) {
        break missingId;
      }

      id = R.id.rightMarginGuideline;
      Guideline rightMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightMarginGuideline == null) {
        break missingId;
      }

      id = R.id.share;
      // share is typed as ImageButton, so the view under this ID must be an ImageButton or a
      // subclass of it, or this assignment fails with ClassCastException.
      ImageButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The top guideline is looked up last, not with the other two guidelines, so it is reported
      // missing only when the other five views all exist.
      id = R.id.topMarginGuideline;
      Guideline topMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topMarginGuideline == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. time and title are both TextView,
      // so swapping them would still compile and would fill the wrong fields; keep the names
      // aligned.
      return new ClassroomsCalendarEventDetailTitleItemBinding((ConstraintLayout) rootView,
          leftMarginGuideline, rightMarginGuideline, share, time, title, topMarginGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
