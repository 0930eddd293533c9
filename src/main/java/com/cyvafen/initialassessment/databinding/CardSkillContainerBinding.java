/*
 * Wraps a card whose root is a RelativeLayout and exposes its child views as final fields, so
 * callers reach them without repeated lookups. The static bind finds each required child by id in
 * a fixed order and wraps the included title view in its own binding. It then passes everything to
 * the private constructor. The first child that is absent stops the lookups and is reported by
 * resource name in a NullPointerException. bind takes a view that is already inflated, since this
 * class inflates nothing itself.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class CardSkillContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemCardSkillTitleBinding cardTitle;

  @NonNull
  public final RelativeLayout contentCardSkillResult;

  @NonNull
  public final CardView cvResult;

  @NonNull
  public final RecyclerView rvItemResult;

  @NonNull
  public final TextView tvBabyBrotherName;

  @NonNull
  public final TextView tvBabyTitle;

  private CardSkillContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemCardSkillTitleBinding cardTitle,
      @NonNull RelativeLayout contentCardSkillResult, @NonNull CardView cvResult,
      @NonNull RecyclerView rvItemResult, @NonNull TextView tvBabyBrotherName,
      @NonNull TextView tvBabyTitle) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.contentCardSkillResult = contentCardSkillResult;
    this.cvResult = cvResult;
    this.rvItemResult = rvItemResult;
    this.tvBabyBrotherName = tvBabyBrotherName;
    this.tvBabyTitle = tvBabyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSkillContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so after a break id still names the view that
    // was not found. For example, if cardTitle and cvResult resolve but rvItemResult does not, the
    // message carries the resource name of rvItemResult.
    missingId: {
      id = R.id.cardTitle;
      View cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }
      ItemCardSkillTitleBinding binding_cardTitle = ItemCardSkillTitleBinding.bind(cardTitle);

      // The root itself serves as this view, so it needs no lookup and can never be reported
      // missing. The cast throws ClassCastException if the root is not a RelativeLayout, and that
      // happens only after cardTitle has been found.
      RelativeLayout contentCardSkillResult = (RelativeLayout) rootView;

      id = R.id.cvResult;
      // Assigning to a typed local casts the found view, so a view with this id but another class
      // throws ClassCastException instead of breaking out.
      CardView cvResult = ViewBindings.findChildViewById(rootView, id);
      if (cvResult == null) {
        break missingId;
      }

      id = R.id.rvItemResult;
      RecyclerView rvItemResult = ViewBindings.findChildViewById(rootView, id);
      if (rvItemResult == null) {
        break missingId;
      }

      id = R.id.tvBabyBrotherName;
      TextView tvBabyBrotherName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyBrotherName == null) {
        break missingId;
      }

      id = R.id.tvBabyTitle;
      TextView tvBabyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyTitle == null) {
        break missingId;
      }

      return new CardSkillContainerBinding((RelativeLayout) rootView, binding_cardTitle,
          contentCardSkillResult, cvResult, rvItemResult, tvBabyBrotherName, tvBabyTitle);
    }
    // Reached only through a break; getResourceName turns the stored int id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
