/*
 * Typed access to the views of the dialog_change_activity_suggestions layout, whose root is a
 * CardView. inflate builds the view tree and hands its root to bind; bind requires the close icon,
 * the suggestions list and two text views, checked in that order, and throws naming the first
 * missing one.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.activitydetail.R;

public final class DialogChangeActivitySuggestionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSuggestions;

  private DialogChangeActivitySuggestionsBinding(@NonNull CardView rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvSuggestions,
      @NonNull TextView tvChangeActivityDesc, @NonNull TextView tvChangeActivityTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvSuggestions = rvSuggestions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching here would make inflate return the parent
    // instead of the card root.
    View root = inflater.inflate(R.layout.dialog_change_activity_suggestions, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeActivitySuggestionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = rootView.findViewById(id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.tvChangeActivityDesc;
      TextView tvChangeActivityDesc = rootView.findViewById(id);
      if (tvChangeActivityDesc == null) {
        break missingId;
      }

      id = R.id.tvChangeActivityTitle;
      TextView tvChangeActivityTitle = rootView.findViewById(id);
      if (tvChangeActivityTitle == null) {
        break missingId;
      }

      // All four ids must be found before this point; a root that is not a CardView then throws
      // ClassCastException.
      return new DialogChangeActivitySuggestionsBinding((CardView) rootView, ivClose, rvSuggestions,
          tvChangeActivityDesc, tvChangeActivityTitle);
    }
    // Reached only through a break, so id names the first missing view; a layout lacking both text
    // views reports tvChangeActivityDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
