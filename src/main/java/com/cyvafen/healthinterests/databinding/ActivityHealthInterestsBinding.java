/*
 * Turns the activity_health_interests layout into an object with one typed, non-null field per
 * required child view, plus the CoordinatorLayout root. Both inflate overloads end in bind, which
 * resolves every view once, up front. A layout that lacks any of these views therefore fails when
 * the binding is created, not when a field is later used.
 */
package com.cyvafen.healthinterests.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.healthinterests.R;

public final class ActivityHealthInterestsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final GridView healthInterestGrid;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView selectInterestsText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityHealthInterestsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton arrowBack, @NonNull GridView healthInterestGrid,
      @NonNull ProgressBar progressBar, @NonNull TextView saveButton,
      @NonNull TextView selectInterestsText, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.healthInterestGrid = healthInterestGrid;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.selectInterestsText = selectInterestsText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root is not added to any parent and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below. LayoutInflater
    // returns the parent instead of the new view when it attaches, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_health_interests, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthInterestsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the ID that was just searched for. Reaching the end of the block means all
    // seven views were found.
    missingId: {
      id = R.id.arrowBack;
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.healthInterestGrid;
      GridView healthInterestGrid = ViewBindings.findChildViewById(rootView, id);
      if (healthInterestGrid == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.selectInterestsText;
      TextView selectInterestsText = ViewBindings.findChildViewById(rootView, id);
      if (selectInterestsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHealthInterestsBinding((CoordinatorLayout) rootView, arrowBack,
          healthInterestGrid, progressBar, saveButton, selectInterestsText, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
