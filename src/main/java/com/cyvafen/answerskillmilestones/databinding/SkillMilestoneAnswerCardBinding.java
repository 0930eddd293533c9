/*
 * Binds the milestone answer card layout: a root LinearLayout with a completed button, a
 * learn-more button, a title, a subtitle and a generic view. inflate() inflates the card
 * unattached, attaches it to the parent only when asked, and then defers to bind(). bind() finds
 * each child in a fixed order and, at the first absent one, throws a NullPointerException carrying
 * that view's resource name.
 */
package com.cyvafen.answerskillmilestones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.answerskillmilestones.R;

public final class SkillMilestoneAnswerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button completedBtn;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private SkillMilestoneAnswerCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button completedBtn, @NonNull Button learnMoreButton, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.completedBtn = completedBtn;
    this.learnMoreButton = learnMoreButton;
    this.subtitle = subtitle;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillMilestoneAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card root instead of the parent, which bind() requires. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.skill_milestone_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillMilestoneAnswerCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.completedBtn;
      Button completedBtn = ViewBindings.findChildViewById(rootView, id);
      if (completedBtn == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      // This child is typed as a plain View, so any view class with this id satisfies the lookup.
      // Only its absence fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reaching this line means all five children were found. The cast requires the card's root
      // to be a LinearLayout, or ClassCastException is thrown.
      return new SkillMilestoneAnswerCardBinding((LinearLayout) rootView, completedBtn,
          learnMoreButton, subtitle, title, view);
    }
    // For example, if subtitle is missing, the two button lookups have already passed and id holds
    // R.id.subtitle, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
