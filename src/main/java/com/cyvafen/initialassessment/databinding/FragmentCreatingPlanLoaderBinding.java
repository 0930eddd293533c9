/*
 * Holds typed references to the views of the fragment_creating_plan_loader layout: an image and
 * three text views under a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind. bind finds every required child and either returns a binding or throws naming the first
 * child it could not find.
 */
package com.cyvafen.initialassessment.databinding;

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

import com.cyvafen.initialassessment.R;

public final class FragmentCreatingPlanLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLoadingDots;

  /**
   * Private and called only from bind after every child was found, so each stored reference is
   * non-null.
   */
  private FragmentCreatingPlanLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView message, @NonNull TextView title,
      @NonNull TextView tvLoadingDots) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.title = title;
    this.tvLoadingDots = tvLoadingDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatingPlanLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // it. Attaching is done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_creating_plan_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatingPlanLoaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_loading_dots;
      TextView tvLoadingDots = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDots == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCreatingPlanLoaderBinding((ConstraintLayout) rootView, image, message,
          title, tvLoadingDots);
    }
    // Reached only through a break, with id set to the first missing child. If image is present
    // but message and title are both missing, the exception names message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
