/*
 * Binds one suggestion item layout whose root is a ConstraintLayout, holding a button, two images,
 * two text views and the root itself as final fields. Only bind is offered, so the caller inflates
 * the item view and passes it in. bind finds the five children below the root and throws if any is
 * absent.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvafen.utilitiesandroid.R;

public final class ItemActivityChangeSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnArea;

  @NonNull
  public final ShapeableImageView ivCheck;

  @NonNull
  public final ImageView ivCoverIcon;

  /**
   * Refers to the same object as rootView, so it is the whole item rather than a nested container.
   */
  @NonNull
  public final ConstraintLayout suggestionActivityContent;

  @NonNull
  public final TextView tvTextSuggest;

  @NonNull
  public final TextView tvTitleSuggest;

  private ItemActivityChangeSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnArea, @NonNull ShapeableImageView ivCheck,
      @NonNull ImageView ivCoverIcon, @NonNull ConstraintLayout suggestionActivityContent,
      @NonNull TextView tvTextSuggest, @NonNull TextView tvTitleSuggest) {
    this.rootView = rootView;
    this.btnArea = btnArea;
    this.ivCheck = ivCheck;
    this.ivCoverIcon = ivCoverIcon;
    this.suggestionActivityContent = suggestionActivityContent;
    this.tvTextSuggest = tvTextSuggest;
    this.tvTitleSuggest = tvTitleSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityChangeSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the first absent child,
      // such as ivCheck when btnArea exists.
      id = R.id.btnArea;
      MaterialButton btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ShapeableImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivCoverIcon;
      ImageView ivCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverIcon == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, since the child search only covers views
      // below the root; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout suggestionActivityContent = (ConstraintLayout) rootView;

      id = R.id.tvTextSuggest;
      TextView tvTextSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSuggest == null) {
        break missingId;
      }

      id = R.id.tvTitleSuggest;
      TextView tvTitleSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSuggest == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and suggestionActivityContent are
      // passed as the same view.
      return new ItemActivityChangeSuggestionBinding((ConstraintLayout) rootView, btnArea, ivCheck,
          ivCoverIcon, suggestionActivityContent, tvTextSuggest, tvTitleSuggest);
    }
    // getResourceName supplies the readable name of the absent child for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
