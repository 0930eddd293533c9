/*
 * Binds four child views of a card whose root is a CardView: a RelativeLayout button area, its
 * text, a subtitle and a title. It offers no inflate method, so callers obtain the view themselves
 * and pass it to bind. bind checks each child by ID and either returns a fully set binding or
 * throws naming the first absent one.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class IaSkillMilestoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private IaSkillMilestoneBinding(@NonNull CardView rootView, @NonNull RelativeLayout btnLayout,
      @NonNull TextView btnText, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnText = btnText;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IaSkillMilestoneBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break from this block leaves it naming the child
    // that was not found.
    missingId: {
      id = R.id.btnLayout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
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

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new IaSkillMilestoneBinding((CardView) rootView, btnLayout, btnText, subtitle, title);
    }
    // For example, if subtitle is missing, the break happens with id equal to R.id.subtitle. title
    // is never searched, and the message names subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
