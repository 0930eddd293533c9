/*
 * Wraps the premature-screen layout and gives typed access to its six required child views.
 * inflate builds the tree from R.layout.fragment_premature and passes the root to bind. bind looks
 * up each child by id in a fixed order and either returns a binding with every field set or
 * throws. Callers then read the public final fields and getRoot.
 */
package com.cyvafen.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.onboarding.R;

/**
 * The constructor is private, so bind's null checks run for every instance and each public field
 * is non-null once a caller holds a binding.
 */
public final class FragmentPrematureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView devAgeDescription;

  @NonNull
  public final TextView developmentalAge;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView title;

  private FragmentPrematureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView devAgeDescription,
      @NonNull TextView developmentalAge, @NonNull TextView footer, @NonNull ImageView imageIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.devAgeDescription = devAgeDescription;
    this.developmentalAge = developmentalAge;
    this.footer = footer;
    this.imageIcon = imageIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrematureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater take layout params from
    // parent, and the attach is done separately below. When attachToParent is true, parent must
    // already be usable for addView.
    View root = inflater.inflate(R.layout.fragment_premature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPrematureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups run top to bottom. If both devAgeDescription and footer were missing, id would still
    // hold R.id.devAgeDescription and only that name would reach the message.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.devAgeDescription;
      TextView devAgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (devAgeDescription == null) {
        break missingId;
      }

      id = R.id.developmentalAge;
      TextView developmentalAge = ViewBindings.findChildViewById(rootView, id);
      if (developmentalAge == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children were found.
      return new FragmentPrematureBinding((ConstraintLayout) rootView, button, devAgeDescription,
          developmentalAge, footer, imageIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
