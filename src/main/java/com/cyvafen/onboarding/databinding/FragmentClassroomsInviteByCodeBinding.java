/*
 * Gives typed, non-null access to the nine child views of the join-by-code entry screen. inflate
 * builds the tree from R.layout.fragment_classrooms_invite_by_code, attaches it if asked, and
 * passes the root to bind. bind finds each view by ID in declaration order and throws a
 * NullPointerException naming the first one that is absent. The root must be a ScrollView, which
 * getRoot returns unchanged.
 */
package com.cyvafen.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvafen.onboarding.R;

/**
 * Built only through bind, because the constructor is private, so every public field is set to a
 * found view.
 */
public final class FragmentClassroomsInviteByCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnClassroomsByCodeNoLink;

  @NonNull
  public final Button btnClassroomsByCodeValidate;

  @NonNull
  public final ProgressBar classroomsByCodeProgress;

  /**
   * Bound separately from tiClassroomsByCodeInput. Each lookup reaches nested views, so this edit
   * text is found wherever it sits below the root.
   */
  @NonNull
  public final TextInputEditText etClassroomsByCodeInputId;

  @NonNull
  public final ImageView ivClassroomsByCodeImg;

  @NonNull
  public final TextInputLayout tiClassroomsByCodeInput;

  @NonNull
  public final TextView tvClassroomsByCodeInfo;

  @NonNull
  public final TextView tvClassroomsByCodeMsg;

  @NonNull
  public final TextView tvClassroomsByCodeTitle;

  /**
   * Performs a plain field copy. Null rejection has already happened in bind.
   */
  private FragmentClassroomsInviteByCodeBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnClassroomsByCodeNoLink, @NonNull Button btnClassroomsByCodeValidate,
      @NonNull ProgressBar classroomsByCodeProgress,
      @NonNull TextInputEditText etClassroomsByCodeInputId, @NonNull ImageView ivClassroomsByCodeImg,
      @NonNull TextInputLayout tiClassroomsByCodeInput, @NonNull TextView tvClassroomsByCodeInfo,
      @NonNull TextView tvClassroomsByCodeMsg, @NonNull TextView tvClassroomsByCodeTitle) {
    this.rootView = rootView;
    this.btnClassroomsByCodeNoLink = btnClassroomsByCodeNoLink;
    this.btnClassroomsByCodeValidate = btnClassroomsByCodeValidate;
    this.classroomsByCodeProgress = classroomsByCodeProgress;
    this.etClassroomsByCodeInputId = etClassroomsByCodeInputId;
    this.ivClassroomsByCodeImg = ivClassroomsByCodeImg;
    this.tiClassroomsByCodeInput = tiClassroomsByCodeInput;
    this.tvClassroomsByCodeInfo = tvClassroomsByCodeInfo;
    this.tvClassroomsByCodeMsg = tvClassroomsByCodeMsg;
    this.tvClassroomsByCodeTitle = tvClassroomsByCodeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassroomsInviteByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters without attaching,
    // and the manual addView below performs the attach only on request.
    View root = inflater.inflate(R.layout.fragment_classrooms_invite_by_code, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; with a null one, addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassroomsInviteByCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return with id naming the missing view. Only the code after
    // this block builds the error.
    missingId: {
      id = R.id.btnClassroomsByCodeNoLink;
      TextView btnClassroomsByCodeNoLink = ViewBindings.findChildViewById(rootView, id);
      if (btnClassroomsByCodeNoLink == null) {
        break missingId;
      }

      id = R.id.btnClassroomsByCodeValidate;
      Button btnClassroomsByCodeValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnClassroomsByCodeValidate == null) {
        break missingId;
      }

      id = R.id.classroomsByCodeProgress;
      ProgressBar classroomsByCodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (classroomsByCodeProgress == null) {
        break missingId;
      }

      id = R.id.etClassroomsByCodeInputId;
      // Example: if the first three lookups succeed and this one fails, id stays
      // R.id.etClassroomsByCodeInputId and the five lookups after it are skipped.
      TextInputEditText etClassroomsByCodeInputId = ViewBindings.findChildViewById(rootView, id);
      if (etClassroomsByCodeInputId == null) {
        break missingId;
      }

      id = R.id.ivClassroomsByCodeImg;
      ImageView ivClassroomsByCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivClassroomsByCodeImg == null) {
        break missingId;
      }

      id = R.id.tiClassroomsByCodeInput;
      TextInputLayout tiClassroomsByCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (tiClassroomsByCodeInput == null) {
        break missingId;
      }

      id = R.id.tvClassroomsByCodeInfo;
      TextView tvClassroomsByCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroomsByCodeInfo == null) {
        break missingId;
      }

      id = R.id.tvClassroomsByCodeMsg;
      TextView tvClassroomsByCodeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroomsByCodeMsg == null) {
        break missingId;
      }

      id = R.id.tvClassroomsByCodeTitle;
      TextView tvClassroomsByCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroomsByCodeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ScrollView.
      return new FragmentClassroomsInviteByCodeBinding((ScrollView) rootView,
          btnClassroomsByCodeNoLink, btnClassroomsByCodeValidate, classroomsByCodeProgress,
          etClassroomsByCodeInputId, ivClassroomsByCodeImg, tiClassroomsByCodeInput,
          tvClassroomsByCodeInfo, tvClassroomsByCodeMsg, tvClassroomsByCodeTitle);
    }
    // Runs only after a break. The numeric ID is converted to its resource name so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
