/*
 * Binds a screen made of a back button, a CustomViewPager holding the screens and a text view for
 * the question counter, all inside a ConstraintLayout root. inflate creates the tree from
 * fragment_onboarding_moms and passes it to bind. bind resolves the three children once and stores
 * them in public final fields, or throws naming the first missing id.
 */
package com.cyvafen.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.onboarding.R;
import com.cyvafen.utilitiesandroid.ui.CustomViewPager;

public final class FragmentOnboardingMomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CustomViewPager screensContainer;

  @NonNull
  public final TextView tvQuestionCounter;

  private FragmentOnboardingMomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CustomViewPager screensContainer,
      @NonNull TextView tvQuestionCounter) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.screensContainer = screensContainer;
    this.tvQuestionCounter = tvQuestionCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_moms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMomsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error names the resource.
    int id;
    missingId: {
      // The order btnBack, screensContainer, tvQuestionCounter decides which id the message names
      // when several are missing.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.screensContainer;
      CustomViewPager screensContainer = ViewBindings.findChildViewById(rootView, id);
      if (screensContainer == null) {
        break missingId;
      }

      id = R.id.tvQuestionCounter;
      TextView tvQuestionCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCounter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentOnboardingMomsBinding((ConstraintLayout) rootView, btnBack, screensContainer,
          tvQuestionCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
