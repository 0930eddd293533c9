/*
 * View binding for a button-with-progress layout whose root FrameLayout holds a Button and a
 * ProgressBar. bind looks up both children by id and fails at once with the name of the first one
 * missing, while the root itself doubles as rlComponentButton.
 */
package com.cyvafen.skilldetail.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skilldetail.R;

public final class SkillDetailButtonLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActionDefault;

  @NonNull
  public final ProgressBar pgActionDefault;

  @NonNull
  public final FrameLayout rlComponentButton;

  private SkillDetailButtonLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnActionDefault, @NonNull ProgressBar pgActionDefault,
      @NonNull FrameLayout rlComponentButton) {
    this.rootView = rootView;
    this.btnActionDefault = btnActionDefault;
    this.pgActionDefault = pgActionDefault;
    this.rlComponentButton = rlComponentButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailButtonLoaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so when a view is absent and the block is exited, id
    // still names that view for the error message.
    missingId: {
      id = R.id.btnActionDefault;
      Button btnActionDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDefault == null) {
        break missingId;
      }

      id = R.id.pgActionDefault;
      ProgressBar pgActionDefault = ViewBindings.findChildViewById(rootView, id);
      if (pgActionDefault == null) {
        break missingId;
      }

      // No lookup for this field: the root is reused, so rlComponentButton and getRoot() are the
      // same object, and a root that is not a FrameLayout throws ClassCastException.
      FrameLayout rlComponentButton = (FrameLayout) rootView;

      return new SkillDetailButtonLoaderBinding((FrameLayout) rootView, btnActionDefault,
          pgActionDefault, rlComponentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
