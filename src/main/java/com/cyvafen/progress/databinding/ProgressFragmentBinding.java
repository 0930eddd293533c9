/*
 * Binds the progress_fragment layout: a ConstraintLayout root holding a toolbar with its title, a
 * TabLayout, a ViewPager, a FragmentContainerView and a FrameLayout named adsContainer. inflate
 * creates the tree detached and calls bind. bind finds all six children by ID in order and throws
 * for the first absent one. Otherwise it returns a binding whose public fields give direct typed
 * access to those views.
 */
package com.cyvafen.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyvafen.progress.R;

public final class ProgressFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TabLayout tabProgress;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager vpProgress;

  private ProgressFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull FragmentContainerView container,
      @NonNull TabLayout tabProgress, @NonNull LinearLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull ViewPager vpProgress) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.container = container;
    this.tabProgress = tabProgress;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vpProgress = vpProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, with parent used only for layout
    // params. Attaching is done separately below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFragmentBinding bind(@NonNull View rootView) {
    // Set before each search so that a break leaves it at the failing ID. The six lookups run in
    // field order: a missing tabProgress, after adsContainer and container were found, leaves id
    // at R.id.tabProgress.
    int id;
    missingId: {
      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabProgress;
      TabLayout tabProgress = ViewBindings.findChildViewById(rootView, id);
      if (tabProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.vpProgress;
      ViewPager vpProgress = ViewBindings.findChildViewById(rootView, id);
      if (vpProgress == null) {
        break missingId;
      }

      // The root cast comes last, after every child lookup passed, so a wrong root type surfaces
      // as ClassCastException rather than as the missing-view error.
      return new ProgressFragmentBinding((ConstraintLayout) rootView, adsContainer, container,
          tabProgress, toolbar, toolbarTitle, vpProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
