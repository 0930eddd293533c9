/*
 * Binds the search-feedback dialog layout: a ConstraintLayout root holding four guidelines, a
 * Group, a text input, an image, a title, a character-limit label and a send button. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up all ten
 * children by id in turn and returns them in one holder. Callers either use inflate or call bind
 * on a root they inflated themselves. A child that is absent stops bind with a
 * NullPointerException naming its id.
 */
package com.cyvafen.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogSearchFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomMarginGuideline;

  @NonNull
  public final Button btnSendFeedback;

  /**
   * A ConstraintLayout Group; setting its visibility applies it to every view the group
   * references.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final ImageView ivCatalogFeedback;

  @NonNull
  public final Guideline leftMarginGuideline;

  @NonNull
  public final Guideline rightMarginGuideline;

  @NonNull
  public final Guideline topMarginGuideline;

  @NonNull
  public final TextView tvCatalogFeedbackTitle;

  /**
   * Bound from the id tv_max_characters; unlike the other ids, which match their fields exactly,
   * this one appears here in camel-case form.
   */
  @NonNull
  public final TextView tvMaxCharacters;

  private CatalogSearchFeedbackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomMarginGuideline, @NonNull Button btnSendFeedback,
      @NonNull Group content, @NonNull EditText feedback, @NonNull ImageView ivCatalogFeedback,
      @NonNull Guideline leftMarginGuideline, @NonNull Guideline rightMarginGuideline,
      @NonNull Guideline topMarginGuideline, @NonNull TextView tvCatalogFeedbackTitle,
      @NonNull TextView tvMaxCharacters) {
    this.rootView = rootView;
    this.bottomMarginGuideline = bottomMarginGuideline;
    this.btnSendFeedback = btnSendFeedback;
    this.content = content;
    this.feedback = feedback;
    this.ivCatalogFeedback = ivCatalogFeedback;
    this.leftMarginGuideline = leftMarginGuideline;
    this.rightMarginGuideline = rightMarginGuideline;
    this.topMarginGuideline = topMarginGuideline;
    this.tvCatalogFeedbackTitle = tvCatalogFeedbackTitle;
    this.tvMaxCharacters = tvMaxCharacters;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static CatalogSearchFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachRoot false lets the inflater build layout params from it while
    // still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.catalog_search_feedback_dialog, parent, false);
    // Attaching by hand, not through inflate, keeps root pointing at the inflated layout rather
    // than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogSearchFeedbackDialogBinding bind(@NonNull View rootView) {
    // On a missing child, fall through to report its resource name.
    int id;
    // Lookups run bottom guideline, button, group, input, image, left, right and top guidelines,
    // title, then limit label; e.g. a root lacking only the title passes eight lookups and reports
    // the title's id.
    missingId: {
      id = R.id.bottomMarginGuideline;
      Guideline bottomMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomMarginGuideline == null) {
        break missingId;
      }

      id = R.id.btnSendFeedback;
      Button btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedback;
      EditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.ivCatalogFeedback;
      ImageView ivCatalogFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogFeedback == null) {
        break missingId;
      }

      id = R.id.leftMarginGuideline;
      Guideline leftMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginGuideline == null) {
        break missingId;
      }

      id = R.id.rightMarginGuideline;
      Guideline rightMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightMarginGuideline == null) {
        break missingId;
      }

      id = R.id.topMarginGuideline;
      Guideline topMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topMarginGuideline == null) {
        break missingId;
      }

      id = R.id.tvCatalogFeedbackTitle;
      TextView tvCatalogFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_max_characters;
      TextView tvMaxCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCharacters == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new CatalogSearchFeedbackDialogBinding((ConstraintLayout) rootView,
          bottomMarginGuideline, btnSendFeedback, content, feedback, ivCatalogFeedback,
          leftMarginGuideline, rightMarginGuideline, topMarginGuideline, tvCatalogFeedbackTitle,
          tvMaxCharacters);
    }
    // getResourceName turns the id of the failed lookup into package:type/entry form for the
    // message, and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
