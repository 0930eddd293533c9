/*
 * Holds typed references to the delete-account dialog's views. Both inflate overloads inflate the
 * layout and pass its root to bind, which looks up each required child by id and fails if any is
 * missing. The fields are set once in the constructor and never change.
 */
package com.cyvafen.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.menu.R;

/**
 * Typed references to the views of dialog_fragment_delete_account_action (title, body and the
 * two buttons). deleteAccountConstraint and the root are the same view.
 */
public final class DialogFragmentDeleteAccountActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout deleteAccountConstraint;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final TextView title;

  private DialogFragmentDeleteAccountActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull ConstraintLayout deleteAccountConstraint,
      @NonNull TextView negativeBtn, @NonNull TextView positiveBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.deleteAccountConstraint = deleteAccountConstraint;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDeleteAccountActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDeleteAccountActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root and
    // not the parent; it is added to the parent only afterwards. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_delete_account_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDeleteAccountActionBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    // For example, if the title is missing, id is R.id.title and the exception message carries
    // that id's resource name.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A layout whose root is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      ConstraintLayout deleteAccountConstraint = (ConstraintLayout) rootView;

      id = R.id.negativeBtn;
      TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogFragmentDeleteAccountActionBinding((ConstraintLayout) rootView, body,
          deleteAccountConstraint, negativeBtn, positiveBtn, title);
    }
    // This is reached only through a break, because every complete lookup returns inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
