/*
 * Binds the daily_reminders_fragment_main layout to typed fields: seven weekday buttons plus the
 * alldays and mainBtn buttons, two text views, a time EditText and the nested toolbar. inflate
 * creates the view tree and passes its root to bind. bind looks up each child by id and fails fast
 * with a NullPointerException naming the first id it cannot find. The toolbar is bound through
 * DailyRemindersSimpleToolbarLayoutBinding, so its own required views are checked as well. All
 * fields are final and set once, so a binding reflects the view tree as it was at bind time.
 */
package com.cyvafen.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.reminders.R;

public final class DailyRemindersFragmentMainBinding implements ViewBinding {
  /**
   * Exposed through getRoot(), and typed as ConstraintLayout because bind casts the given root to
   * that class.
   */
  private final ConstraintLayout rootView;

  public final Button alldays;

  public final TextView atThisTime;

  public final Button friday;

  public final TextView heading;

  public final Button mainBtn;

  public final Button monday;

  public final Button saturday;

  public final Button sunday;

  public final Button thursday;

  public final EditText timeEdit;

  /**
   * Holds the toolbar's binding rather than its View, giving direct access to the toolbar's title,
   * subtitle and buttons.
   */
  public final DailyRemindersSimpleToolbarLayoutBinding toobar;

  public final Button tuesday;

  public final Button wednesday;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private DailyRemindersFragmentMainBinding(ConstraintLayout rootView,
      Button alldays, TextView atThisTime, Button friday,
      TextView heading, Button mainBtn, Button monday,
      Button saturday, Button sunday, Button thursday,
      EditText timeEdit, DailyRemindersSimpleToolbarLayoutBinding toobar,
      Button tuesday, Button wednesday) {
    this.rootView = rootView;
    this.alldays = alldays;
    this.atThisTime = atThisTime;
    this.friday = friday;
    this.heading = heading;
    this.mainBtn = mainBtn;
    this.monday = monday;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.timeEdit = timeEdit;
    this.toobar = toobar;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DailyRemindersFragmentMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching and adds the root afterwards, because
    // inflate with true would return the parent and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.daily_reminders_fragment_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below the given root via ViewBindings.findChildViewById; the root must also be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  public static DailyRemindersFragmentMainBinding bind(View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so if both alldays and heading are missing, only alldays is
      // reported.
      id = R.id.alldays;
      Button alldays = ViewBindings.findChildViewById(rootView, id);
      if (alldays == null) {
        break missingId;
      }

      id = R.id.atThisTime;
      TextView atThisTime = ViewBindings.findChildViewById(rootView, id);
      if (atThisTime == null) {
        break missingId;
      }

      id = R.id.friday;
      Button friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.mainBtn;
      Button mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.monday;
      Button monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.saturday;
      Button saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      Button sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      Button thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.timeEdit;
      EditText timeEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeEdit == null) {
        break missingId;
      }

      id = R.id.toobar;
      // Fetched as a plain View because its children are bound separately; the next line throws if
      // the toolbar lacks any of its own views.
      View toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }
      DailyRemindersSimpleToolbarLayoutBinding binding_toobar = DailyRemindersSimpleToolbarLayoutBinding.bind(toobar);

      id = R.id.tuesday;
      Button tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      Button wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      return new DailyRemindersFragmentMainBinding((ConstraintLayout) rootView, alldays,
          atThisTime, friday, heading, mainBtn, monday, saturday, sunday, thursday, timeEdit,
          binding_toobar, tuesday, wednesday);
    }
    // getResourceName turns the numeric id into its full resource name for the message; throwing
    // here means no partially filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
