/*
 * Binds a ConstraintLayout screen with an image, an included button-with-loader view and four text
 * views. inflate builds fragment_ia_hey_there and calls bind, which checks each id in turn. The
 * included view is bound through CompButtonLoaderBinding.bind in the middle of that sequence, so
 * failures inside it surface before the text views are examined. A binding is returned only when
 * every lookup succeeds.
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

public final class FragmentIaHeyThereBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView baby;

  /**
   * Wraps the view found by id button, and its own getRoot is that included view, not this screen.
   */
  @NonNull
  public final CompButtonLoaderBinding button;

  /**
   * A TextView separate from the included button, found by its own id after the button's inner
   * views pass their checks.
   */
  @NonNull
  public final TextView completeBtn;

  @NonNull
  public final TextView subtitleBottom;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topSubtitle;

  private FragmentIaHeyThereBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView baby,
      @NonNull CompButtonLoaderBinding button, @NonNull TextView completeBtn,
      @NonNull TextView subtitleBottom, @NonNull TextView title, @NonNull TextView topSubtitle) {
    this.rootView = rootView;
    this.baby = baby;
    this.button = button;
    this.completeBtn = completeBtn;
    this.subtitleBottom = subtitleBottom;
    this.title = title;
    this.topSubtitle = topSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIaHeyThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters apply, and attachment is done manually below;
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_ia_hey_there, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIaHeyThereBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baby;
      ImageView baby = ViewBindings.findChildViewById(rootView, id);
      if (baby == null) {
        break missingId;
      }

      id = R.id.button;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // A missing inner button or progress bar throws from this call with the inner id, so
      // completeBtn and the views after it are never checked in that case.
      CompButtonLoaderBinding binding_button = CompButtonLoaderBinding.bind(button);

      id = R.id.completeBtn;
      TextView completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.subtitleBottom;
      TextView subtitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBottom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topSubtitle;
      TextView topSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (topSubtitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentIaHeyThereBinding((ConstraintLayout) rootView, baby, binding_button,
          completeBtn, subtitleBottom, title, topSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
