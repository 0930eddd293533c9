/*
 * Holds typed references to the views of a card layout with three choice buttons, each a
 * RelativeLayout with its own TextView label, plus a title and a subtitle. bind looks up all eight
 * children by ID in a fixed order. It builds an instance only when every lookup succeeds;
 * otherwise it throws with the resource name of the first ID that was not found. No inflate method
 * is offered, so callers must already hold the inflated root and pass it to bind.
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

public final class IaSkillMilestoneTwinsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout btnBaby1;

  @NonNull
  public final TextView btnBaby1Text;

  @NonNull
  public final RelativeLayout btnBaby2;

  @NonNull
  public final TextView btnBaby2Text;

  @NonNull
  public final RelativeLayout btnBoth;

  @NonNull
  public final TextView btnBothText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private IaSkillMilestoneTwinsBinding(@NonNull CardView rootView, @NonNull RelativeLayout btnBaby1,
      @NonNull TextView btnBaby1Text, @NonNull RelativeLayout btnBaby2,
      @NonNull TextView btnBaby2Text, @NonNull RelativeLayout btnBoth, @NonNull TextView btnBothText,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBaby1 = btnBaby1;
    this.btnBaby1Text = btnBaby1Text;
    this.btnBaby2 = btnBaby2;
    this.btnBaby2Text = btnBaby2Text;
    this.btnBoth = btnBoth;
    this.btnBothText = btnBothText;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that was passed to bind, which is the whole card, not one of the
    // buttons inside it.
    return rootView;
  }

  /**
   * rootView must be a CardView. It is cast only after every lookup has succeeded, so a missing
   * child is reported before a wrong root type, which would show up as a ClassCastException.
   */
  @NonNull
  public static IaSkillMilestoneTwinsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break out of this labeled block it still
    // holds the ID that was not found.
    missingId: {
      id = R.id.btnBaby1;
      RelativeLayout btnBaby1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBaby1 == null) {
        break missingId;
      }

      id = R.id.btnBaby1Text;
      TextView btnBaby1Text = ViewBindings.findChildViewById(rootView, id);
      if (btnBaby1Text == null) {
        break missingId;
      }

      id = R.id.btnBaby2;
      RelativeLayout btnBaby2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBaby2 == null) {
        break missingId;
      }

      id = R.id.btnBaby2Text;
      TextView btnBaby2Text = ViewBindings.findChildViewById(rootView, id);
      if (btnBaby2Text == null) {
        break missingId;
      }

      id = R.id.btnBoth;
      RelativeLayout btnBoth = ViewBindings.findChildViewById(rootView, id);
      if (btnBoth == null) {
        break missingId;
      }

      id = R.id.btnBothText;
      TextView btnBothText = ViewBindings.findChildViewById(rootView, id);
      if (btnBothText == null) {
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

      return new IaSkillMilestoneTwinsBinding((CardView) rootView, btnBaby1, btnBaby1Text, btnBaby2,
          btnBaby2Text, btnBoth, btnBothText, subtitle, title);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, if title is absent, id still equals R.id.title and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
