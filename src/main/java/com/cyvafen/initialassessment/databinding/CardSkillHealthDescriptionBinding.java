/*
 * Binds a LinearLayout block holding two LinearLayout sections, a GridView and five text views,
 * and keeps each child as a final field. bind finds the children by id one after another and
 * reuses the root itself for skillCardHealthDesc. It builds the binding only when every lookup
 * succeeds; otherwise it throws NullPointerException naming the first id it could not find.
 * CardSkillHealthContainerBinding.bind calls it with the included description view, and callers
 * may also call it directly.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class CardSkillHealthDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout healthDescBullet;

  @NonNull
  public final LinearLayout healthDescNone;

  @NonNull
  public final LinearLayout skillCardHealthDesc;

  /**
   * The binding only holds this reference; filling the grid is left to whoever uses the binding.
   */
  @NonNull
  public final GridView skillHealthInterestGrid;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView tvInterestBabyName;

  private CardSkillHealthDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout healthDescBullet, @NonNull LinearLayout healthDescNone,
      @NonNull LinearLayout skillCardHealthDesc, @NonNull GridView skillHealthInterestGrid,
      @NonNull TextView textView64, @NonNull TextView textView66, @NonNull TextView textView67,
      @NonNull TextView textView68, @NonNull TextView tvInterestBabyName) {
    this.rootView = rootView;
    this.healthDescBullet = healthDescBullet;
    this.healthDescNone = healthDescNone;
    this.skillCardHealthDesc = skillCardHealthDesc;
    this.skillHealthInterestGrid = skillHealthInterestGrid;
    this.textView64 = textView64;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.tvInterestBabyName = tvInterestBabyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSkillHealthDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every step assigns id before searching, so the id at a break is the one that failed. For
    // instance, with healthDescBullet found and healthDescNone absent, the exception names
    // healthDescNone and the root cast below is never reached.
    missingId: {
      id = R.id.healthDescBullet;
      LinearLayout healthDescBullet = ViewBindings.findChildViewById(rootView, id);
      if (healthDescBullet == null) {
        break missingId;
      }

      id = R.id.healthDescNone;
      LinearLayout healthDescNone = ViewBindings.findChildViewById(rootView, id);
      if (healthDescNone == null) {
        break missingId;
      }

      // Uses the root itself, so a root that is not a LinearLayout throws ClassCastException here,
      // after the two section lookups pass.
      LinearLayout skillCardHealthDesc = (LinearLayout) rootView;

      id = R.id.skillHealthInterestGrid;
      // The typed assignment casts the found view, so a view under this id that is not a GridView
      // throws ClassCastException instead of being reported missing.
      GridView skillHealthInterestGrid = ViewBindings.findChildViewById(rootView, id);
      if (skillHealthInterestGrid == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.tvInterestBabyName;
      TextView tvInterestBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestBabyName == null) {
        break missingId;
      }

      return new CardSkillHealthDescriptionBinding((LinearLayout) rootView, healthDescBullet,
          healthDescNone, skillCardHealthDesc, skillHealthInterestGrid, textView64, textView66,
          textView67, textView68, tvInterestBabyName);
    }
    // Only a break leads here; the failing int id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
