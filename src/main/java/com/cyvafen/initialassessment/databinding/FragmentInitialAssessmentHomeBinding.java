/*
 * Wraps the fragment_initial_assessment_home layout: a FragmentContainerView, three
 * ShapeableImageView tabs and a top guideline inside a ConstraintLayout. inflate creates the
 * layout and delegates to bind. bind resolves all five children in order and returns a binding, or
 * throws a NullPointerException naming the first one it could not find. The constructor is
 * private, so every instance has all fields set.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.initialassessment.R;

public final class FragmentInitialAssessmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * iaContainer is a FragmentContainerView, a view that hosts fragments; the binding only holds
   * the reference and adds no fragment itself.
   */
  @NonNull
  public final FragmentContainerView iaContainer;

  @NonNull
  public final ShapeableImageView tabFeedback;

  @NonNull
  public final ShapeableImageView tabInitialAssessment;

  @NonNull
  public final ShapeableImageView tabInterests;

  @NonNull
  public final Guideline topGuideline;

  private FragmentInitialAssessmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView iaContainer, @NonNull ShapeableImageView tabFeedback,
      @NonNull ShapeableImageView tabInitialAssessment,
      @NonNull ShapeableImageView tabInterests, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.iaContainer = iaContainer;
    this.tabFeedback = tabFeedback;
    this.tabInitialAssessment = tabInitialAssessment;
    this.tabInterests = tabInterests;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialAssessmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so attachToParent below controls attaching. parent
    // must be non-null when that flag is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_initial_assessment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialAssessmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The container is looked up first and the three tabs next, so a layout missing both
      // iaContainer and a tab reports iaContainer.
      id = R.id.iaContainer;
      FragmentContainerView iaContainer = ViewBindings.findChildViewById(rootView, id);
      if (iaContainer == null) {
        break missingId;
      }

      id = R.id.tabFeedback;
      ShapeableImageView tabFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tabFeedback == null) {
        break missingId;
      }

      id = R.id.tabInitialAssessment;
      ShapeableImageView tabInitialAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tabInitialAssessment == null) {
        break missingId;
      }

      id = R.id.tabInterests;
      ShapeableImageView tabInterests = ViewBindings.findChildViewById(rootView, id);
      if (tabInterests == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast assumes the root of fragment_initial_assessment_home is a ConstraintLayout; any
      // other root throws ClassCastException.
      return new FragmentInitialAssessmentHomeBinding((ConstraintLayout) rootView, iaContainer,
          tabFeedback, tabInitialAssessment, tabInterests, topGuideline);
    }
    // Resolves the int id left by the failing check to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
