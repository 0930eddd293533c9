/*
 * Gives typed, non-null access to the eight child views of the screen that confirms joining by
 * code. inflate builds the tree from R.layout.fragment_confirm_join_by_code, attaches it if
 * requested, and passes the root to bind. bind looks up each view by ID in order and builds the
 * binding only if all are present; otherwise it throws a NullPointerException naming the first
 * missing ID. getRoot returns the ScrollView root.
 */
package com.cyvafen.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.onboarding.R;
import com.cyvafen.utilitiesandroid.ui.RectImageView;

/**
 * The constructor is private, so bind is the only way an instance is created, and none of the
 * public fields can be null.
 */
public final class FragmentConfirmJoinByCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnClassroomsJoinByCode;

  @NonNull
  public final TextView btnClassroomsJoinByCodeEdit;

  @NonNull
  public final ProgressBar classroomsJoinByCodeProgress;

  @NonNull
  public final RectImageView ivClassroomsByCodeImg;

  @NonNull
  public final TextView tvClassroomsByCodeBabyName;

  @NonNull
  public final TextView tvClassroomsByCodeCenterName;

  @NonNull
  public final TextView tvClassroomsByCodeGroupName;

  @NonNull
  public final TextView tvClassroomsJoinByCodeTitle;

  /**
   * Assigns fields without checks; bind guarantees each argument is non-null.
   */
  private FragmentConfirmJoinByCodeBinding(@NonNull ScrollView rootView,
      @NonNull Button btnClassroomsJoinByCode, @NonNull TextView btnClassroomsJoinByCodeEdit,
      @NonNull ProgressBar classroomsJoinByCodeProgress, @NonNull RectImageView ivClassroomsByCodeImg,
      @NonNull TextView tvClassroomsByCodeBabyName, @NonNull TextView tvClassroomsByCodeCenterName,
      @NonNull TextView tvClassroomsByCodeGroupName,
      @NonNull TextView tvClassroomsJoinByCodeTitle) {
    this.rootView = rootView;
    this.btnClassroomsJoinByCode = btnClassroomsJoinByCode;
    this.btnClassroomsJoinByCodeEdit = btnClassroomsJoinByCodeEdit;
    this.classroomsJoinByCodeProgress = classroomsJoinByCodeProgress;
    this.ivClassroomsByCodeImg = ivClassroomsByCodeImg;
    this.tvClassroomsByCodeBabyName = tvClassroomsByCodeBabyName;
    this.tvClassroomsByCodeCenterName = tvClassroomsByCodeCenterName;
    this.tvClassroomsByCodeGroupName = tvClassroomsByCodeGroupName;
    this.tvClassroomsJoinByCodeTitle = tvClassroomsJoinByCodeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmJoinByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own because attachToRoot is false. The parent, if given,
    // only shapes the layout parameters, and attaching happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirm_join_by_code, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmJoinByCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block exits early on the first null lookup and leaves id holding that view's ID.
    // Falling out of the block always means a view was missing.
    missingId: {
      id = R.id.btnClassroomsJoinByCode;
      Button btnClassroomsJoinByCode = ViewBindings.findChildViewById(rootView, id);
      if (btnClassroomsJoinByCode == null) {
        break missingId;
      }

      id = R.id.btnClassroomsJoinByCodeEdit;
      TextView btnClassroomsJoinByCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnClassroomsJoinByCodeEdit == null) {
        break missingId;
      }

      id = R.id.classroomsJoinByCodeProgress;
      ProgressBar classroomsJoinByCodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (classroomsJoinByCodeProgress == null) {
        break missingId;
      }

      id = R.id.ivClassroomsByCodeImg;
      // The lookup's generic result is assigned to RectImageView. If a view of a different class
      // has this ID, a ClassCastException is thrown here rather than the missing-view error.
      RectImageView ivClassroomsByCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivClassroomsByCodeImg == null) {
        break missingId;
      }

      id = R.id.tvClassroomsByCodeBabyName;
      TextView tvClassroomsByCodeBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroomsByCodeBabyName == null) {
        break missingId;
      }

      id = R.id.tvClassroomsByCodeCenterName;
      // Example: a layout without tvClassroomsByCodeCenterName stops here after five successful
      // lookups, and the message names that ID.
      TextView tvClassroomsByCodeCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroomsByCodeCenterName == null) {
        break missingId;
      }

      id = R.id.tvClassroomsByCodeGroupName;
      TextView tvClassroomsByCodeGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroomsByCodeGroupName == null) {
        break missingId;
      }

      id = R.id.tvClassroomsJoinByCodeTitle;
      TextView tvClassroomsJoinByCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroomsJoinByCodeTitle == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException for any other root type.
      return new FragmentConfirmJoinByCodeBinding((ScrollView) rootView, btnClassroomsJoinByCode,
          btnClassroomsJoinByCodeEdit, classroomsJoinByCodeProgress, ivClassroomsByCodeImg,
          tvClassroomsByCodeBabyName, tvClassroomsByCodeCenterName, tvClassroomsByCodeGroupName,
          tvClassroomsJoinByCodeTitle);
    }
    // Converts the recorded numeric ID to its resource name so the exception message reads as a
    // view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
