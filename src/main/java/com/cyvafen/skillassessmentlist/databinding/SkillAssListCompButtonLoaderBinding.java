/*
 * View binding for the loader button layout. The bind method looks up the button frame, its text
 * and its progress bar under a FrameLayout root and keeps them in final public fields. The root
 * also serves as rlComponentButton, so that field and getRoot return the same view. There is no
 * inflate method, so callers bind a view that is already inflated.
 */
package com.cyvafen.skillassessmentlist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skillassessmentlist.R;

public final class SkillAssListCompButtonLoaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout btnActionDefault;

  public final TextView btnText;

  public final ProgressBar pgActionDefault;

  public final FrameLayout rlComponentButton;

  private SkillAssListCompButtonLoaderBinding(FrameLayout rootView,
      FrameLayout btnActionDefault, TextView btnText,
      ProgressBar pgActionDefault, FrameLayout rlComponentButton) {
    this.rootView = rootView;
    this.btnActionDefault = btnActionDefault;
    this.btnText = btnText;
    this.pgActionDefault = pgActionDefault;
    this.rlComponentButton = rlComponentButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SkillAssListCompButtonLoaderBinding bind(View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a view is missing the break leaves id naming
    // the first absent view, and the code after the block reports it.
    missingId: {
      id = R.id.btnActionDefault;
      FrameLayout btnActionDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDefault == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.pgActionDefault;
      ProgressBar pgActionDefault = ViewBindings.findChildViewById(rootView, id);
      if (pgActionDefault == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException.
      FrameLayout rlComponentButton = (FrameLayout) rootView;

      return new SkillAssListCompButtonLoaderBinding((FrameLayout) rootView, btnActionDefault,
          btnText, pgActionDefault, rlComponentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
