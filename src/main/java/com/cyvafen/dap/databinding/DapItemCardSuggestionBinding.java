/*
 * Binds a card layout with a CardView root. bind() looks up twelve children by id and throws on
 * the first one missing. The binding exposes six image views and three text views as public
 * fields, and getRoot() returns the card itself.
 */
package com.cyvafen.dap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.dap.R;

public final class DapItemCardSuggestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Each public view field is non-null once bind() returns, since bind() throws instead of
   * constructing with a missing view.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCoverIcon;

  @NonNull
  public final ImageView ivIconArea;

  @NonNull
  public final ImageView ivSelected1;

  @NonNull
  public final ImageView ivSelected2;

  @NonNull
  public final ImageView ivSelected3;

  @NonNull
  public final TextView tvMonthsAge;

  @NonNull
  public final TextView tvTextSuggest;

  @NonNull
  public final TextView tvTitleSuggest;

  private DapItemCardSuggestionBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout itemCardSuggestionSubImgContainer, @NonNull ImageView ivCheck,
      @NonNull ImageView ivCoverIcon, @NonNull ImageView ivIconArea,
      @NonNull ImageView ivSelected1, @NonNull ImageView ivSelected2,
      @NonNull ImageView ivSelected3, @NonNull LinearLayout linearLayout3,
      @NonNull CardView rootCardView, @NonNull TextView tvMonthsAge,
      @NonNull TextView tvTextSuggest, @NonNull TextView tvTitleSuggest) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivCoverIcon = ivCoverIcon;
    this.ivIconArea = ivIconArea;
    this.ivSelected1 = ivSelected1;
    this.ivSelected2 = ivSelected2;
    this.ivSelected3 = ivSelected3;
    this.tvMonthsAge = tvMonthsAge;
    this.tvTextSuggest = tvTextSuggest;
    this.tvTitleSuggest = tvTitleSuggest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Expects the inflated root of this layout, which must be a CardView. Each search starts at that
   * root and covers its whole subtree.
   */
  @NonNull
  public static DapItemCardSuggestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error. The checks run from cardView to tvTitleSuggest, and the
    // first null breaks out with id naming that view. For example, with ivCheck and tvMonthsAge
    // both absent, the message names ivCheck.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.itemCardSuggestionSubImgContainer;
      ConstraintLayout itemCardSuggestionSubImgContainer = rootView.findViewById(id);
      if (itemCardSuggestionSubImgContainer == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivCoverIcon;
      ImageView ivCoverIcon = rootView.findViewById(id);
      if (ivCoverIcon == null) {
        break missingId;
      }

      id = R.id.ivIconArea;
      ImageView ivIconArea = rootView.findViewById(id);
      if (ivIconArea == null) {
        break missingId;
      }

      id = R.id.ivSelected1;
      ImageView ivSelected1 = rootView.findViewById(id);
      if (ivSelected1 == null) {
        break missingId;
      }

      id = R.id.ivSelected2;
      ImageView ivSelected2 = rootView.findViewById(id);
      if (ivSelected2 == null) {
        break missingId;
      }

      id = R.id.ivSelected3;
      ImageView ivSelected3 = rootView.findViewById(id);
      if (ivSelected3 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // rootCardView is the root itself cast to CardView, not a lookup, so it needs no null check
      // and leaves id unchanged.
      CardView rootCardView = (CardView) rootView;

      id = R.id.tvMonthsAge;
      TextView tvMonthsAge = rootView.findViewById(id);
      if (tvMonthsAge == null) {
        break missingId;
      }

      id = R.id.tvTextSuggest;
      TextView tvTextSuggest = rootView.findViewById(id);
      if (tvTextSuggest == null) {
        break missingId;
      }

      id = R.id.tvTitleSuggest;
      TextView tvTitleSuggest = rootView.findViewById(id);
      if (tvTitleSuggest == null) {
        break missingId;
      }

      // rootView is cast again here, so this object and rootCardView are the same card. Both casts
      // throw ClassCastException if the layout's root is not a CardView.
      return new DapItemCardSuggestionBinding((CardView) rootView, cardView,
          itemCardSuggestionSubImgContainer, ivCheck, ivCoverIcon, ivIconArea, ivSelected1,
          ivSelected2, ivSelected3, linearLayout3, rootCardView, tvMonthsAge, tvTextSuggest,
          tvTitleSuggest);
    }
    // getResourceName turns the numeric id into its full resource name, one ending in id/ivCheck
    // for example, so the NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
