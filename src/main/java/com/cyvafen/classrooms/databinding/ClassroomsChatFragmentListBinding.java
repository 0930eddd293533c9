/*
 * Holds typed references into an inflated chat list screen whose root is a MotionLayout. It keeps
 * two recycler views, a tab layout, and nested bindings for the included empty, error and loading
 * states. inflate builds the tree and passes its root to bind. bind resolves each child by ID in a
 * fixed order, then either returns a fully populated binding or throws a NullPointerException that
 * names the first ID it could not find. The private constructor sets every field once, so
 * instances come only from bind.
 */
package com.cyvafen.classrooms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.cyvafen.classrooms.R;

/**
 * A view binding for the layout file R.layout.classrooms_chat_fragment_list.
 */
public final class ClassroomsChatFragmentListBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final RecyclerView chatsList;

  @NonNull
  public final ClassroomsChatEmptyStateLayoutBinding emptyState;

  @NonNull
  public final ClassroomsChatErrorStateBinding errorState;

  @NonNull
  public final ClassroomsChatLoadingStateBinding loadingState;

  @NonNull
  public final RecyclerView principalChatsList;

  @NonNull
  public final TabLayout tabLayout;

  private ClassroomsChatFragmentListBinding(@NonNull MotionLayout rootView,
      @NonNull RecyclerView chatsList, @NonNull ClassroomsChatEmptyStateLayoutBinding emptyState,
      @NonNull ClassroomsChatErrorStateBinding errorState,
      @NonNull ClassroomsChatLoadingStateBinding loadingState,
      @NonNull RecyclerView principalChatsList, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.chatsList = chatsList;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.loadingState = loadingState;
    this.principalChatsList = principalChatsList;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the call returns
    // the new root. Attaching in a separate step keeps bind working on that root rather than on
    // the parent.
    View root = inflater.inflate(R.layout.classrooms_chat_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomsChatFragmentListBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before the lookup, so a break leaves the missing one behind.
    // For example, if chatsList is found but emptyState is not, id is R.id.emptyState when the
    // exception is built.
    int id;
    missingId: {
      id = R.id.chatsList;
      RecyclerView chatsList = rootView.findViewById(id);
      if (chatsList == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, so anything its own bind throws
      // surfaces before later IDs are checked.
      ClassroomsChatEmptyStateLayoutBinding binding_emptyState = ClassroomsChatEmptyStateLayoutBinding.bind(emptyState);

      id = R.id.errorState;
      View errorState = rootView.findViewById(id);
      if (errorState == null) {
        break missingId;
      }
      ClassroomsChatErrorStateBinding binding_errorState = ClassroomsChatErrorStateBinding.bind(errorState);

      id = R.id.loadingState;
      View loadingState = rootView.findViewById(id);
      if (loadingState == null) {
        break missingId;
      }
      ClassroomsChatLoadingStateBinding binding_loadingState = ClassroomsChatLoadingStateBinding.bind(loadingState);

      id = R.id.principalChatsList;
      RecyclerView principalChatsList = rootView.findViewById(id);
      if (principalChatsList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a MotionLayout fails here
      // with ClassCastException instead of the missing-ID exception.
      return new ClassroomsChatFragmentListBinding((MotionLayout) rootView, chatsList,
          binding_emptyState, binding_errorState, binding_loadingState, principalChatsList,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
