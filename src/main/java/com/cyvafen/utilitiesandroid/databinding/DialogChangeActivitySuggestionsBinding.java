/*
 * Binds the dialog_change_activity_suggestions layout, made up of a close button, a suggestions
 * list, a title text and a description text under a ConstraintLayout root. The two inflate
 * overloads create the view tree and pass its root to bind. bind checks the four children in order
 * and either returns the binding or throws a NullPointerException naming the first absent id.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.utilitiesandroid.R;

public final class DialogChangeActivitySuggestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final TextView tvChangeActivityDesc;

  @NonNull
  public final TextView tvChangeActivityTitle;

  private DialogChangeActivitySuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull RecyclerView rvSuggestions,
      @NonNull TextView tvChangeActivityDesc, @NonNull TextView tvChangeActivityTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvSuggestions = rvSuggestions;
    this.tvChangeActivityDesc = tvChangeActivityDesc;
    this.tvChangeActivityTitle = tvChangeActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is done separately, so the returned root
    // is the inflated layout itself.
    View root = inflater.inflate(R.layout.dialog_change_activity_suggestions, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeActivitySuggestionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.tvChangeActivityDesc;
      TextView tvChangeActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeActivityDesc == null) {
        break missingId;
      }

      id = R.id.tvChangeActivityTitle;
      TextView tvChangeActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeActivityTitle == null) {
        break missingId;
      }

      // All four children exist at this point, but casting the root can still fail if it is not a
      // ConstraintLayout.
      return new DialogChangeActivitySuggestionsBinding((ConstraintLayout) rootView, btnClose,
          rvSuggestions, tvChangeActivityDesc, tvChangeActivityTitle);
    }
    // Resolves the numeric id to its package:type/name form, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
