/*
 * Binds a ConstraintLayout screen holding an image, three text views and an included
 * button-with-loader view, each exposed as a final field. inflate creates the view tree from
 * fragment_big_news and hands it to bind. bind looks up every required id in a fixed order and
 * builds the object only if all are present. The included button is wrapped by
 * CompButtonLoaderBinding.bind, so its inner children are checked as part of binding this screen.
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

public final class FragmentBigNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included view found by id actionBtn, and its getRoot returns that included view, not
   * this screen's root.
   */
  @NonNull
  public final CompButtonLoaderBinding actionBtn;

  @NonNull
  public final ImageView babyImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView title;

  private FragmentBigNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompButtonLoaderBinding actionBtn, @NonNull ImageView babyImage,
      @NonNull TextView content, @NonNull TextView footer, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.babyImage = babyImage;
    this.content = content;
    this.footer = footer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBigNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout parameters apply to root
    // while attachment waits for the check below. A null parent with attachToParent true fails on
    // addView.
    View root = inflater.inflate(R.layout.fragment_big_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBtn;
      View actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }
      // If the included view lacks its own button or progress bar, this call throws first and
      // names that inner id, before babyImage and the later views are checked.
      CompButtonLoaderBinding binding_actionBtn = CompButtonLoaderBinding.bind(actionBtn);

      id = R.id.babyImage;
      ImageView babyImage = ViewBindings.findChildViewById(rootView, id);
      if (babyImage == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a root from fragment_big_news that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentBigNewsBinding((ConstraintLayout) rootView, binding_actionBtn, babyImage,
          content, footer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
