/*
 * Binds a ConstraintLayout containing a close ImageView and two TextViews for the header title and
 * subtitle. bind searches for close, then headerSubtitle, then headerTitle, and the first one that
 * is absent aborts the binding. When all three are found, they are stored in final fields set once
 * in the constructor.
 */
package com.cyvafen.milestones.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestones.R;

public final class UpdateMilestonesItemHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView close;

  public final TextView headerSubtitle;

  public final TextView headerTitle;

  private UpdateMilestonesItemHeaderBinding(ConstraintLayout rootView,
      ImageView close, TextView headerSubtitle, TextView headerTitle) {
    this.rootView = rootView;
    this.close = close;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UpdateMilestonesItemHeaderBinding bind(View rootView) {
    int id;
    // Breaking out of this block leaves id holding the failed lookup. For example, a missing
    // headerSubtitle skips the headerTitle search, and the error reports headerSubtitle.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.headerSubtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new UpdateMilestonesItemHeaderBinding((ConstraintLayout) rootView, close,
          headerSubtitle, headerTitle);
    }
    // This line is reached only through a break, so the exception names exactly one missing view
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
