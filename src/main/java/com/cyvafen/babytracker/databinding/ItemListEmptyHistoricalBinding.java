/*
 * Gives typed access to an inflated empty-history item whose root is a MaterialCardView. It
 * exposes that root twice, through getRoot and through cardTrack, plus one image view and two
 * guidelines. bind casts the root first, then looks up the three children by id in order, throwing
 * with the first missing id's resource name.
 */
package com.cyvafen.babytracker.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.babytracker.R;

public final class ItemListEmptyHistoricalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field refers to the same object as rootView: bind assigns both from the cast root, so
   * getRoot() and cardTrack are interchangeable.
   */
  @NonNull
  public final MaterialCardView cardTrack;

  @NonNull
  public final ImageView ivTrackColor;

  /**
   * The field names follow the layout ids left_guideline and top_guideline, written in camel case.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline topGuideline;

  private ItemListEmptyHistoricalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardTrack, @NonNull ImageView ivTrackColor,
      @NonNull Guideline leftGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.cardTrack = cardTrack;
    this.ivTrackColor = ivTrackColor;
    this.leftGuideline = leftGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEmptyHistoricalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // cardTrack is taken from the root itself rather than looked up, so it can never trigger the
      // missing-id path. A root of the wrong type throws ClassCastException here, before any
      // lookup runs.
      MaterialCardView cardTrack = (MaterialCardView) rootView;

      id = R.id.ivTrackColor;
      ImageView ivTrackColor = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackColor == null) {
        break missingId;
      }

      // The id keeps its underscore form even though the field is named leftGuideline.
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      // If both guidelines are absent, the break at the left one means only left_guideline is
      // reported.
      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in cardTrack.
      return new ItemListEmptyHistoricalBinding((MaterialCardView) rootView, cardTrack,
          ivTrackColor, leftGuideline, topGuideline);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
