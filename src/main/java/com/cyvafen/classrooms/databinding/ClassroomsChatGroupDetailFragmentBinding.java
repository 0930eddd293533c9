/*
 * Binds the group detail screen, a ConstraintLayout holding a back button, an exitGroup text view,
 * a progress bar and a recycler view. inflate creates the tree and delegates to bind. bind looks
 * up the four children in order and builds the binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.cyvafen.classrooms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

/**
 * A view binding for the layout file R.layout.classrooms_chat_group_detail_fragment.
 */
public final class ClassroomsChatGroupDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final TextView exitGroup;

  @NonNull
  public final ProgressBar groupDetailProgress;

  @NonNull
  public final RecyclerView rvGroupDetail;

  private ClassroomsChatGroupDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBack, @NonNull TextView exitGroup,
      @NonNull ProgressBar groupDetailProgress, @NonNull RecyclerView rvGroupDetail) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.exitGroup = exitGroup;
    this.groupDetailProgress = groupDetailProgress;
    this.rvGroupDetail = rvGroupDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatGroupDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated root itself, which is what bind needs; the
    // optional addView then attaches it.
    View root = inflater.inflate(R.layout.classrooms_chat_group_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomsChatGroupDetailFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the code after the labelled block can report it.
    // The lookup order arrowBack, exitGroup, groupDetailProgress, rvGroupDetail decides which name
    // is reported when several are missing.
    int id;
    missingId: {
      id = R.id.arrowBack;
      ImageButton arrowBack = rootView.findViewById(id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.exitGroup;
      TextView exitGroup = rootView.findViewById(id);
      if (exitGroup == null) {
        break missingId;
      }

      id = R.id.groupDetailProgress;
      ProgressBar groupDetailProgress = rootView.findViewById(id);
      if (groupDetailProgress == null) {
        break missingId;
      }

      id = R.id.rvGroupDetail;
      RecyclerView rvGroupDetail = rootView.findViewById(id);
      if (rvGroupDetail == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ClassroomsChatGroupDetailFragmentBinding((ConstraintLayout) rootView, arrowBack,
          exitGroup, groupDetailProgress, rvGroupDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
