/*
 * Binds the splash screen's layout to typed references for a Lottie animation, two corner images
 * and two loading text views. inflate creates the view tree from the layout resource and hands it
 * to bind. bind looks up all five children in a fixed order and either wraps them with the root or
 * throws for the first one that is absent. After that, callers use the public fields and getRoot
 * with no further lookups or null checks.
 */
package com.cyvafen.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvafen.splash.R;

public final class SplashFragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivSplashAnimation;

  @NonNull
  public final ImageView ivSplashBottomLeft;

  @NonNull
  public final ImageView ivSplashTopRight;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView tvLoadingDots;

  private SplashFragmentSplashBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull LottieAnimationView ivSplashAnimation,
                                      @NonNull ImageView ivSplashBottomLeft,
                                      @NonNull ImageView ivSplashTopRight,
                                      @NonNull TextView loadingText, @NonNull TextView tvLoadingDots) {
    this.rootView = rootView;
    this.ivSplashAnimation = ivSplashAnimation;
    this.ivSplashBottomLeft = ivSplashBottomLeft;
    this.ivSplashTopRight = ivSplashTopRight;
    this.loadingText = loadingText;
    this.tvLoadingDots = tvLoadingDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashFragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent, if given, only supplies layout
    // parameters. addView runs only when attachToParent is true, and that case requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.splash_fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentSplashBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // The labeled block serves as an early exit: any break skips the constructor call and falls
    // through to the error path, with id set to the lookup that failed.
    missingId: {
      id = R.id.ivSplashAnimation;
      LottieAnimationView ivSplashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashAnimation == null) {
        break missingId;
      }

      id = R.id.ivSplashBottomLeft;
      ImageView ivSplashBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBottomLeft == null) {
        break missingId;
      }

      id = R.id.ivSplashTopRight;
      ImageView ivSplashTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashTopRight == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The resource is named tv_loading_dots while the field is tvLoadingDots, so an error here
      // reports the snake_case name.
      id = R.id.tv_loading_dots;
      TextView tvLoadingDots = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDots == null) {
        break missingId;
      }

      return new SplashFragmentSplashBinding((ConstraintLayout) rootView, ivSplashAnimation,
          ivSplashBottomLeft, ivSplashTopRight, loadingText, tvLoadingDots);
    }
    // Example: if the first three views exist but loadingText does not, id is R.id.loadingText and
    // the message ends with its full resource name, such as package:id/loadingText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
