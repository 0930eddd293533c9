/*
 * Turns the intro slide layout into a typed holder whose root is a ConstraintLayout and whose one
 * child reference is the slide image. inflate builds the view tree and hands it to bind, which
 * looks up the image by id and fails fast if it is absent.
 */
package com.cyvafen.intro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.intro.R;

public final class IntroFragmentSlideBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageSlide;

  private IntroFragmentSlideBinding(ConstraintLayout rootView,
      ImageView imageSlide) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IntroFragmentSlideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.intro_fragment_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IntroFragmentSlideBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageSlide;
      ImageView imageSlide = (ImageView) rootView.findViewById(id);
      if (imageSlide == null) {
        break missingId;
      }
      return new IntroFragmentSlideBinding((ConstraintLayout) rootView, imageSlide);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
