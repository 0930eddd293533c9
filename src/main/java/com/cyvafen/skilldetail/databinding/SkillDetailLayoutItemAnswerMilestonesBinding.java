/*
 * Binds the answer-milestones section, a LinearLayout root that contains a card, its header frame,
 * a senses RecyclerView and two text views for skill name and age range. bind is the only factory.
 * It resolves five children by id in a fixed order and uses the root cast to LinearLayout as
 * answerMilestonesSection. It hands all references to the private constructor. The fields are
 * final and non-null once bind returns. The first absent id is reported through a
 * NullPointerException.
 */
package com.cyvafen.skilldetail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skilldetail.R;

public final class SkillDetailLayoutItemAnswerMilestonesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView answerMilestonesCard;

  @NonNull
  public final FrameLayout answerMilestonesCardHeader;

  @NonNull
  public final LinearLayout answerMilestonesSection;

  @NonNull
  public final RecyclerView sensesRV;

  @NonNull
  public final TextView skillAmAgeRange;

  @NonNull
  public final TextView skillNameMs;

  /**
   * Callers reach this only through bind, which passes the same root object as both rootView and
   * answerMilestonesSection.
   */
  private SkillDetailLayoutItemAnswerMilestonesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView answerMilestonesCard,
      @NonNull FrameLayout answerMilestonesCardHeader,
      @NonNull LinearLayout answerMilestonesSection, @NonNull RecyclerView sensesRV,
      @NonNull TextView skillAmAgeRange, @NonNull TextView skillNameMs) {
    this.rootView = rootView;
    this.answerMilestonesCard = answerMilestonesCard;
    this.answerMilestonesCardHeader = answerMilestonesCardHeader;
    this.answerMilestonesSection = answerMilestonesSection;
    this.sensesRV = sensesRV;
    this.skillAmAgeRange = skillAmAgeRange;
    this.skillNameMs = skillNameMs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailLayoutItemAnswerMilestonesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.answerMilestonesCard;
      // The card is found like any other child, and its header is looked up separately below from
      // the same root rather than from inside the card.
      CardView answerMilestonesCard = ViewBindings.findChildViewById(rootView, id);
      if (answerMilestonesCard == null) {
        break missingId;
      }

      id = R.id.answerMilestonesCardHeader;
      FrameLayout answerMilestonesCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (answerMilestonesCardHeader == null) {
        break missingId;
      }

      // This uses the root instead of an id search, so no break can happen at this step; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout answerMilestonesSection = (LinearLayout) rootView;

      // From here the remaining three lookups run in order sensesRV, skillAmAgeRange, skillNameMs,
      // and that order fixes which id an error names when several are missing.
      id = R.id.sensesRV;
      RecyclerView sensesRV = ViewBindings.findChildViewById(rootView, id);
      if (sensesRV == null) {
        break missingId;
      }

      id = R.id.skillAmAgeRange;
      TextView skillAmAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (skillAmAgeRange == null) {
        break missingId;
      }

      id = R.id.skillNameMs;
      TextView skillNameMs = ViewBindings.findChildViewById(rootView, id);
      if (skillNameMs == null) {
        break missingId;
      }

      return new SkillDetailLayoutItemAnswerMilestonesBinding((LinearLayout) rootView,
          answerMilestonesCard, answerMilestonesCardHeader, answerMilestonesSection, sensesRV,
          skillAmAgeRange, skillNameMs);
    }
    // id holds the id that broke out first. For example, with answerMilestonesCardHeader absent
    // the message names it, and none of the later three lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
