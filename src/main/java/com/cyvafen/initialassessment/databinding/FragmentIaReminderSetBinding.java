/*
 * Binds a ConstraintLayout screen with an image, an included button-with-loader view, and text
 * views for completion, date, subtitle and title. inflate creates fragment_ia_reminder_set and
 * passes the root to bind. bind resolves each id in a fixed order, wraps the included view through
 * CompButtonLoaderBinding.bind, and builds the object only when nothing is missing. The first
 * absent id is reported through a NullPointerException.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class FragmentIaReminderSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView baby;

  @NonNull
  public final CompButtonLoaderBinding button;

  @NonNull
  public final TextView completeBtn;

  /**
   * Only a reference is held here; nothing in this class sets or formats its text.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView subtitleBottom;

  @NonNull
  public final TextView title;

  private FragmentIaReminderSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView baby, @NonNull CompButtonLoaderBinding button,
      @NonNull TextView completeBtn, @NonNull TextView date, @NonNull TextView subtitleBottom,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.baby = baby;
    this.button = button;
    this.completeBtn = completeBtn;
    this.date = date;
    this.subtitleBottom = subtitleBottom;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIaReminderSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root the parent's layout parameters, and
    // addView below does the attaching only when asked; a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_ia_reminder_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIaReminderSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baby;
      ImageView baby = ViewBindings.findChildViewById(rootView, id);
      if (baby == null) {
        break missingId;
      }

      id = R.id.button;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // The included view's inner button and progress bar are checked here, so their absence is
      // reported before completeBtn, date, subtitleBottom or title are looked up.
      CompButtonLoaderBinding binding_button = CompButtonLoaderBinding.bind(button);

      id = R.id.completeBtn;
      TextView completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      // If both date and title are absent, id is R.id.date when the break runs, so only date is
      // named.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.subtitleBottom;
      TextView subtitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBottom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups succeed.
      return new FragmentIaReminderSetBinding((ConstraintLayout) rootView, baby, binding_button,
          completeBtn, date, subtitleBottom, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
