/*
 * Binds the inflated dialog_fragment_update_milestones layout to typed view references. inflate
 * creates the view tree and hands it to bind. bind looks up four required children by ID and
 * either builds the holder or throws an exception that names the first missing ID.
 */
package com.cyvafen.milestones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.milestones.R;

/**
 * Holds the root, the ComposeView, and the list, progress and error views of the view-based
 * update screen of dialog_fragment_update_milestones after a successful bind.
 */
public final class DialogFragmentUpdateMilestonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView updateMilestones;

  @NonNull
  public final RecyclerView skillsList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView errorMessage;

  private DialogFragmentUpdateMilestonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView updateMilestones, @NonNull RecyclerView skillsList,
      @NonNull ProgressBar progress, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.updateMilestones = updateMilestones;
    this.skillsList = skillsList;
    this.progress = progress;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUpdateMilestonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, so
    // bind gets the ConstraintLayout. parent is still passed so that the layout parameters come
    // from it.
    View root = inflater.inflate(R.layout.dialog_fragment_update_milestones, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but must be non-null when attachToParent is true; otherwise
      // this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUpdateMilestonesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing view's ID. For
    // example, if skills_list is absent, update_milestones is found, id becomes R.id.skills_list,
    // and the error names that resource.
    missingId: {
      id = R.id.update_milestones;
      ComposeView updateMilestones = ViewBindings.findChildViewById(rootView, id);
      if (updateMilestones == null) {
        break missingId;
      }

      id = R.id.skills_list;
      RecyclerView skillsList = ViewBindings.findChildViewById(rootView, id);
      if (skillsList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogFragmentUpdateMilestonesBinding((ConstraintLayout) rootView,
          updateMilestones, skillsList, progress, errorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
