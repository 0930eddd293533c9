/*
 * Holds the button, pager and page indicator of the fragment_training_wheel layout, under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind finds btnNext,
 * pager and pagerIndicator by ID, in that order, and throws a NullPointerException naming the
 * first missing ID if any of them is absent.
 */
package com.cyvafen.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyvafen.baseandroid.PagerIndicatorView;
import com.cyvafen.progress.R;

public final class FragmentTrainingWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerIndicatorView pagerIndicator;

  private FragmentTrainingWheelBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ViewPager pager, @NonNull PagerIndicatorView pagerIndicator) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached. Attaching is done below only
    // when asked for, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_training_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingWheelBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's ID, and the code
    // after the block turns it into the exception message.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PagerIndicatorView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // Root cast to LinearLayout. Any other root type throws ClassCastException here, after all
      // three lookups have passed.
      return new FragmentTrainingWheelBinding((LinearLayout) rootView, btnNext, pager,
          pagerIndicator);
    }
    // With both pager and pagerIndicator missing, only pager is named, since it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
