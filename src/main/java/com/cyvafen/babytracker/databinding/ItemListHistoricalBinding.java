/*
 * Gives typed access to an inflated history list item whose root is a MaterialCardView, exposed
 * both through getRoot and as cardTrack. It also holds two image views, two guidelines and two
 * text views. bind casts the root before any lookup, then finds the six children by id in order
 * and throws, naming the first one absent. Otherwise every reference stays fixed for the binding's
 * life.
 */
package com.cyvafen.babytracker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.babytracker.R;

public final class ItemListHistoricalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field is the same object as rootView, not a separate child: bind assigns both from the
   * one cast.
   */
  @NonNull
  public final MaterialCardView cardTrack;

  @NonNull
  public final ImageView ivArrowForward;

  @NonNull
  public final ImageView ivTrackColor;

  /**
   * The guideline fields map to the layout ids left_guideline and top_guideline.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  private ItemListHistoricalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardTrack, @NonNull ImageView ivArrowForward,
      @NonNull ImageView ivTrackColor, @NonNull Guideline leftGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView tvDate, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.cardTrack = cardTrack;
    this.ivArrowForward = ivArrowForward;
    this.ivTrackColor = ivTrackColor;
    this.leftGuideline = leftGuideline;
    this.topGuideline = topGuideline;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Expects the root of a history list item.
   */
  @NonNull
  public static ItemListHistoricalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException immediately rather than after the six lookups. cardTrack itself never
      // reaches the missing-id path.
      MaterialCardView cardTrack = (MaterialCardView) rootView;

      // The lookups run in field order and the first null breaks out. For example, if ivTrackColor
      // and tvInfo are both missing, the message names ivTrackColor, since it is checked second
      // and tvInfo sixth.
      id = R.id.ivArrowForward;
      ImageView ivArrowForward = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowForward == null) {
        break missingId;
      }

      id = R.id.ivTrackColor;
      ImageView ivTrackColor = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackColor == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. Passing the root twice makes cardTrack and
      // getRoot() return the same card.
      return new ItemListHistoricalBinding((MaterialCardView) rootView, cardTrack, ivArrowForward,
          ivTrackColor, leftGuideline, topGuideline, tvDate, tvInfo);
    }
    // The failing id's resource name makes the NullPointerException say which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
