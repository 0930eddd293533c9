/*
 * Gives typed, non-null references to the views of the program detail fragment layout. A caller
 * either calls inflate, which builds the layout from its resource and passes the new tree to bind,
 * or calls bind directly on a tree it already has. bind finds each required child and binds the
 * included loading placeholder through its own binding class. Only then does it call the private
 * constructor, and getRoot returns the top ConstraintLayout.
 */
package com.cyvafen.classrooms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.classrooms.R;

public final class ClassroomsOnlineProgramDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorState;

  @NonNull
  public final MaterialButton onlineProgramApply;

  @NonNull
  public final RecyclerView onlineProgramDetail;

  @NonNull
  public final ImageButton onlineProgramDetailBack;

  @NonNull
  public final Button reloadMessages;

  @NonNull
  public final TextView reloadTitle;

  /**
   * Held as the placeholder's binding, not as a bare view, so its shimmer root is reached through
   * shimmerLoading.getRoot().
   */
  @NonNull
  public final ClassroomsOnlineProgramsDetailPlaceholderBinding shimmerLoading;

  /**
   * Private so that every instance comes from bind, after each lookup has succeeded.
   */
  private ClassroomsOnlineProgramDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorState, @NonNull MaterialButton onlineProgramApply,
      @NonNull RecyclerView onlineProgramDetail, @NonNull ImageButton onlineProgramDetailBack,
      @NonNull Button reloadMessages, @NonNull TextView reloadTitle,
      @NonNull ClassroomsOnlineProgramsDetailPlaceholderBinding shimmerLoading) {
    this.rootView = rootView;
    this.errorState = errorState;
    this.onlineProgramApply = onlineProgramApply;
    this.onlineProgramDetail = onlineProgramDetail;
    this.onlineProgramDetailBack = onlineProgramDetailBack;
    this.reloadMessages = reloadMessages;
    this.reloadTitle = reloadTitle;
    this.shimmerLoading = shimmerLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsOnlineProgramDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters for
    // that parent while still returning the layout's own top view, which bind needs. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.classrooms_online_program_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomsOnlineProgramDetailFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, and id still
    // holds the ID that failed.
    missingId: {
      id = R.id.errorState;
      LinearLayout errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.online_program_apply;
      MaterialButton onlineProgramApply = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramApply == null) {
        break missingId;
      }

      id = R.id.online_program_detail;
      RecyclerView onlineProgramDetail = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetail == null) {
        break missingId;
      }

      id = R.id.online_program_detail_back;
      ImageButton onlineProgramDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (onlineProgramDetailBack == null) {
        break missingId;
      }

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

      id = R.id.shimmerLoading;
      View shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }
      // The nested bind casts this view to ShimmerFrameLayout, so a view of another type under
      // this ID throws ClassCastException rather than the missing-view error.
      ClassroomsOnlineProgramsDetailPlaceholderBinding binding_shimmerLoading = ClassroomsOnlineProgramsDetailPlaceholderBinding.bind(shimmerLoading);

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new ClassroomsOnlineProgramDetailFragmentBinding((ConstraintLayout) rootView,
          errorState, onlineProgramApply, onlineProgramDetail, onlineProgramDetailBack,
          reloadMessages, reloadTitle, binding_shimmerLoading);
    }
    // Example: if errorState is found but online_program_apply is not, id equals
    // R.id.online_program_apply here. getResourceName then yields that entry's full name, in the
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
