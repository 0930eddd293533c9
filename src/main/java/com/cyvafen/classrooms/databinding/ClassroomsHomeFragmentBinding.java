/*
 * Binds the home screen layout: a toolbar with a classroom avatar and name, an add-homework
 * control, a loading ProgressBar and a FragmentContainerView that hosts child content. inflate
 * builds the view tree and passes it to bind, which finds each child by id and builds the binding.
 * There is no one-argument inflate, so callers must always give the parent and the attach flag.
 * The container field is the root itself rather than a child it looks up.
 */
package com.cyvafen.classrooms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.R;

public final class ClassroomsHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnAddHomework;

  @NonNull
  public final ImageView classroomAvatar;

  @NonNull
  public final TextView classroomName;

  /**
   * Refers to the same object as rootView, so container and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final ProgressBar feedLoading;

  @NonNull
  public final LinearLayout toolbar;

  private ClassroomsHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnAddHomework, @NonNull ImageView classroomAvatar,
      @NonNull TextView classroomName, @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView content, @NonNull ProgressBar feedLoading,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.btnAddHomework = btnAddHomework;
    this.classroomAvatar = classroomAvatar;
    this.classroomName = classroomName;
    this.container = container;
    this.content = content;
    this.feedLoading = feedLoading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout
    // root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.classrooms_home_fragment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomsHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddHomework;
      RelativeLayout btnAddHomework = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHomework == null) {
        break missingId;
      }

      id = R.id.classroomAvatar;
      ImageView classroomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (classroomAvatar == null) {
        break missingId;
      }

      id = R.id.classroomName;
      TextView classroomName = ViewBindings.findChildViewById(rootView, id);
      if (classroomName == null) {
        break missingId;
      }

      // Not looked up: the root is cast and stored directly. If the three lookups above succeed
      // but the root is, say, a FrameLayout, this line throws ClassCastException before content is
      // ever searched for.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id now moves to content; the container step did not change it, so a missing content view
      // is reported under its own name.
      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedLoading;
      ProgressBar feedLoading = ViewBindings.findChildViewById(rootView, id);
      if (feedLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast repeats the one stored in container and cannot fail once that one has succeeded.
      return new ClassroomsHomeFragmentBinding((ConstraintLayout) rootView, btnAddHomework,
          classroomAvatar, classroomName, container, content, feedLoading, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
