/*
 * Gives typed access to the fragment_iareminder layout: a RelativeLayout root, an ImageButton, an
 * ImageView, five TextViews and an included button layout held as a CompButtonLoaderBinding.
 * Either inflate creates the tree and passes it to bind, or bind is given an existing tree; in
 * both paths bind checks all eight children and only then calls the private constructor, so every
 * public field is non-null once an instance exists.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class FragmentIareminderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type narrows View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final CompButtonLoaderBinding compButtonLoader;

  @NonNull
  public final ImageView help;

  @NonNull
  public final TextView setDate;

  @NonNull
  public final TextView setTime;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView subtitleBottom;

  @NonNull
  public final TextView title;

  private FragmentIareminderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton arrowBack, @NonNull CompButtonLoaderBinding compButtonLoader,
      @NonNull ImageView help, @NonNull TextView setDate, @NonNull TextView setTime,
      @NonNull TextView skipBtn, @NonNull TextView subtitleBottom, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.compButtonLoader = compButtonLoader;
    this.help = help;
    this.setDate = setDate;
    this.setTime = setTime;
    this.skipBtn = skipBtn;
    this.subtitleBottom = subtitleBottom;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIareminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root needed by bind; parent, when present,
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_iareminder, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIareminderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrowBack;
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      // Only the include's root is found here, as a plain View, and it is then handed to
      // CompButtonLoaderBinding.bind.
      id = R.id.compButtonLoader;
      View compButtonLoader = ViewBindings.findChildViewById(rootView, id);
      if (compButtonLoader == null) {
        break missingId;
      }
      CompButtonLoaderBinding binding_compButtonLoader = CompButtonLoaderBinding.bind(compButtonLoader);

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.setDate;
      TextView setDate = ViewBindings.findChildViewById(rootView, id);
      if (setDate == null) {
        break missingId;
      }

      id = R.id.setTime;
      TextView setTime = ViewBindings.findChildViewById(rootView, id);
      if (setTime == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentIareminderBinding((RelativeLayout) rootView, arrowBack,
          binding_compButtonLoader, help, setDate, setTime, skipBtn, subtitleBottom, title);
    }
    // If arrowBack is found but compButtonLoader is not, id still equals R.id.compButtonLoader and
    // the message ends with its id/compButtonLoader resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
