/*
 * Binds a LinearLayout toolbar to typed fields for two image buttons (actionOption, arrowBack) and
 * three text views (labelAction, subtitle, title). bind checks the five children in that order and
 * throws a NullPointerException naming the first one missing. There is no inflate method, so
 * callers pass a view that already exists in a hierarchy, as DailyRemindersFragmentMainBinding
 * does with its toobar view.
 */
package com.cyvafen.reminders.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.reminders.R;

public final class DailyRemindersSimpleToolbarLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton actionOption;

  public final ImageButton arrowBack;

  public final TextView labelAction;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Refers to the same object as rootView, so toolbar and getRoot() return the same LinearLayout.
   */
  public final LinearLayout toolbar;

  private DailyRemindersSimpleToolbarLayoutBinding(LinearLayout rootView,
      ImageButton actionOption, ImageButton arrowBack,
      TextView labelAction, TextView subtitle, TextView title,
      LinearLayout toolbar) {
    this.rootView = rootView;
    this.actionOption = actionOption;
    this.arrowBack = arrowBack;
    this.labelAction = labelAction;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DailyRemindersSimpleToolbarLayoutBinding bind(View rootView) {
    // The first missing view breaks out with its id, which is reported below.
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

      // The root itself is the toolbar, so no lookup is needed; the cast throws ClassCastException
      // if the bound view is not a LinearLayout.
      LinearLayout toolbar = (LinearLayout) rootView;

      return new DailyRemindersSimpleToolbarLayoutBinding((LinearLayout) rootView, actionOption,
          arrowBack, labelAction, subtitle, title, toolbar);
    }
    // The id left set by the failed lookup names the missing view, the same failure path the main
    // binding uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
