/*
 * Binds an answer list item whose root view is itself a CardView. bind casts the root to that
 * card, then looks up the single child tvAnswer. It throws with the child's resource name if
 * tvAnswer is absent.
 */
package com.cyvafen.onboarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.onboarding.R;

public final class PageAnswerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView tvAnswer;

  private PageAnswerItemBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.card = card;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAnswerItemBinding bind(@NonNull View rootView) {
    // card and getRoot return the same object. The cast throws ClassCastException before any
    // lookup if the root is not a CardView.
    CardView card = (CardView) rootView;

    int id = R.id.tvAnswer;
    TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
    if (tvAnswer == null) {
      // Turns the numeric id into its resource name so the message identifies which view was
      // missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PageAnswerItemBinding((CardView) rootView, card, tvAnswer);
  }
}
