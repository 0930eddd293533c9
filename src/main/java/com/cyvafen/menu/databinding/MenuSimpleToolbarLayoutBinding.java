/*
 * Binds a toolbar layout with a LinearLayout root to typed references to its two image buttons and
 * three text views. The static bind method looks up each child by ID and calls the private
 * constructor only when all five are found, and getRoot returns that same root. If a child is
 * missing, lookup stops and a NullPointerException names its resource ID.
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

public final class MenuSimpleToolbarLayoutBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout toolbar;

  private MenuSimpleToolbarLayoutBinding(@NonNull LinearLayout rootView,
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
  public static MenuSimpleToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID just tried, so
    // the error names the first missing view in this order. For example, if arrowBack is absent,
    // the message names the arrowBack resource.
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

      // The toolbar field is the root view itself, so toolbar and getRoot() are the same object; a
      // root of any other type throws ClassCastException here.
      LinearLayout toolbar = (LinearLayout) rootView;

      return new MenuSimpleToolbarLayoutBinding((LinearLayout) rootView, actionOption, arrowBack,
          labelAction, subtitle, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
