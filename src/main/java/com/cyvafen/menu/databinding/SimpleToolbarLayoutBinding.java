/*
 * Exposes the parts of a toolbar layout rooted in a LinearLayout: two image buttons, an action
 * label, a title and a subtitle. bind is the only entry point and takes a view that an enclosing
 * layout has included, as FragmentMenuV2InviteMemberBinding does. It checks the five children in
 * order and throws a NullPointerException naming the first absent ID.
 */
package com.cyvafen.menu.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

public final class SimpleToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionOption;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final TextView labelAction;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Same object as the root, kept as a field named after the layout's own ID.
   */
  @NonNull
  public final LinearLayout toolbar;

  private SimpleToolbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionOption, @NonNull ImageButton arrowBack,
      @NonNull TextView labelAction, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.actionOption = actionOption;
    this.arrowBack = arrowBack;
    this.labelAction = labelAction;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionOption;
      ImageButton actionOption = ViewBindings.findChildViewById(rootView, id);
      if (actionOption == null) {
        break missingId;
      }

      id = R.id.arrowBack;
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.labelAction;
      TextView labelAction = ViewBindings.findChildViewById(rootView, id);
      if (labelAction == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Child lookups skip the root itself, so the root is cast for this field; any other root
      // type throws a ClassCastException before any object is built.
      LinearLayout toolbar = (LinearLayout) rootView;

      return new SimpleToolbarLayoutBinding((LinearLayout) rootView, actionOption, arrowBack,
          labelAction, subtitle, title, toolbar);
    }
    // Example: a missing subtitle stops the lookups before title is checked, and the message ends
    // with the subtitle ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
