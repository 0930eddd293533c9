/*
 * Binds the save progress bar component layout, whose root ConstraintLayout contains a linear
 * progress indicator and a title text. inflate creates the view tree and then calls bind, which
 * looks up the two children and wraps them together with the root. The root is exposed both
 * through getRoot and as clSavedProgressBar, since both refer to the same object.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvafen.utilitiesandroid.R;

public final class ComponentFragmentSaveProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSavedProgressBar;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView tvTitle;

  private ComponentFragmentSaveProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSavedProgressBar, @NonNull LinearProgressIndicator progress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSavedProgressBar = clSavedProgressBar;
    this.progress = progress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFragmentSaveProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs. The root is then added to the parent by hand when requested.
    View root = inflater.inflate(R.layout.component_fragment_save_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFragmentSaveProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container view, so this cast needs no lookup and cannot miss. A
      // layout whose root is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clSavedProgressBar = (ConstraintLayout) rootView;

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComponentFragmentSaveProgressBarBinding((ConstraintLayout) rootView,
          clSavedProgressBar, progress, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
