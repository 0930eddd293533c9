/*
 * Binds the health skill card: a RelativeLayout root holding a description block, a title block, a
 * bottom action row, a result card and three text views. bind looks up each child by id in order,
 * wraps the two included views in their own bindings, and stores all of them as final fields
 * through the private constructor. The description block goes through
 * CardSkillHealthDescriptionBinding.bind, so its own required children must also be present and
 * its root must be a LinearLayout. Otherwise that call throws before this one finishes.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class CardSkillHealthContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardSkillHealthDescriptionBinding cardDescription;

  @NonNull
  public final ItemCardSkillTitleBinding cardTitle;

  @NonNull
  public final LinearLayout containerActionBottom;

  @NonNull
  public final RelativeLayout contentCardHealthSkill;

  @NonNull
  public final CardView cvResultHealth;

  @NonNull
  public final TextView tvBabyBrotherNameHealth;

  @NonNull
  public final TextView tvBabyTitleHealth;

  @NonNull
  public final TextView tvCalculateResultHealth;

  private CardSkillHealthContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull CardSkillHealthDescriptionBinding cardDescription,
      @NonNull ItemCardSkillTitleBinding cardTitle,
      @NonNull LinearLayout containerActionBottom,
      @NonNull RelativeLayout contentCardHealthSkill, @NonNull CardView cvResultHealth,
      @NonNull TextView tvBabyBrotherNameHealth, @NonNull TextView tvBabyTitleHealth,
      @NonNull TextView tvCalculateResultHealth) {
    this.rootView = rootView;
    this.cardDescription = cardDescription;
    this.cardTitle = cardTitle;
    this.containerActionBottom = containerActionBottom;
    this.contentCardHealthSkill = contentCardHealthSkill;
    this.cvResultHealth = cvResultHealth;
    this.tvBabyBrotherNameHealth = tvBabyBrotherNameHealth;
    this.tvBabyTitleHealth = tvBabyTitleHealth;
    this.tvCalculateResultHealth = tvCalculateResultHealth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSkillHealthContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is rewritten before every lookup, so after a break it holds the id of the first view not
    // found. For example, with cardDescription and cardTitle present but containerActionBottom
    // absent, the message names containerActionBottom.
    missingId: {
      id = R.id.cardDescription;
      View cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }
      // Binding the description here means a child missing inside it raises that binding's own
      // NullPointerException, naming its own id. This happens before any later view of this card
      // is checked.
      CardSkillHealthDescriptionBinding binding_cardDescription = CardSkillHealthDescriptionBinding.bind(cardDescription);

      id = R.id.cardTitle;
      View cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }
      ItemCardSkillTitleBinding binding_cardTitle = ItemCardSkillTitleBinding.bind(cardTitle);

      id = R.id.containerActionBottom;
      // The typed assignment casts the found view, so a view under this id that is not a
      // LinearLayout throws ClassCastException rather than being reported missing.
      LinearLayout containerActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerActionBottom == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it cannot be missing. A root that is not a
      // RelativeLayout throws ClassCastException here, after the first three lookups have
      // succeeded.
      RelativeLayout contentCardHealthSkill = (RelativeLayout) rootView;

      id = R.id.cvResultHealth;
      CardView cvResultHealth = ViewBindings.findChildViewById(rootView, id);
      if (cvResultHealth == null) {
        break missingId;
      }

      id = R.id.tvBabyBrotherNameHealth;
      TextView tvBabyBrotherNameHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyBrotherNameHealth == null) {
        break missingId;
      }

      id = R.id.tvBabyTitleHealth;
      TextView tvBabyTitleHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyTitleHealth == null) {
        break missingId;
      }

      id = R.id.tvCalculateResultHealth;
      TextView tvCalculateResultHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateResultHealth == null) {
        break missingId;
      }

      return new CardSkillHealthContainerBinding((RelativeLayout) rootView, binding_cardDescription,
          binding_cardTitle, containerActionBottom, contentCardHealthSkill, cvResultHealth,
          tvBabyBrotherNameHealth, tvBabyTitleHealth, tvCalculateResultHealth);
    }
    // Only a break reaches here; the int id is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
