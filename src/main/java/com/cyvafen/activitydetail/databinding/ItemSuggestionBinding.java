/*
 * Binds a suggestion row whose root is a LinearLayout holding an image and a text view. bind looks
 * up both children by id and wraps them with the root, so callers reach each view through a field.
 * If either child is absent, the lookup stops and throws an exception that names the missing id.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.activitydetail.R;

public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuggestion;

  @NonNull
  public final TextView tvSuggestion;

  private ItemSuggestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSuggestion,
      @NonNull LinearLayout rootView2, @NonNull TextView tvSuggestion) {
    this.rootView = rootView;
    this.ivSuggestion = ivSuggestion;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was not found,
    // so the code after the block can put that resource name in the message.
    missingId: {
      id = R.id.ivSuggestion;
      ImageView ivSuggestion = (ImageView) rootView.findViewById(id);
      if (ivSuggestion == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tvSuggestion;
      TextView tvSuggestion = (TextView) rootView.findViewById(id);
      if (tvSuggestion == null) {
        break missingId;
      }

      return new ItemSuggestionBinding((LinearLayout) rootView, ivSuggestion, rootView2,
          tvSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
