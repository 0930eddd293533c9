/*
 * Binds an error-state layout: bind finds a required Button and a required TextView by id and
 * returns a holder exposing them, with getRoot returning the LinearLayout root. Lookups run in
 * order, and the first one that comes back null ends binding with a NullPointerException naming
 * that view's resource.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.utilitiesandroid.R;

public final class LayoutErrorStateWithRetryButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button reloadMessages;

  @NonNull
  public final TextView reloadTitle;

  private LayoutErrorStateWithRetryButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button reloadMessages, @NonNull TextView reloadTitle) {
    this.rootView = rootView;
    this.reloadMessages = reloadMessages;
    this.reloadTitle = reloadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorStateWithRetryButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reloadMessages;
      Button reloadMessages = ViewBindings.findChildViewById(rootView, id);
      if (reloadMessages == null) {
        break missingId;
      }

      id = R.id.reloadTitle;
      TextView reloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (reloadTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type shows up
      // as ClassCastException only when both children exist.
      return new LayoutErrorStateWithRetryButtonBinding((LinearLayout) rootView, reloadMessages,
          reloadTitle);
    }
    // id was set just before the failed lookup, so if reloadMessages is missing the message names
    // it and reloadTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
