/*
 * Binds a loading placeholder layout whose root is a ShimmerFrameLayout holding five numbered
 * groups of cards, left and top guidelines, date texts and info texts, plus one image. bind looks
 * up all twenty-six children by id in declaration order, leaving the labelled block at the first
 * one that returns null and throwing a NullPointerException with that id's resource name. When
 * every lookup succeeds it casts the root and passes everything to the private constructor, which
 * only stores them. Callers then use the public final fields and getRoot.
 */
package com.cyvafen.babytracker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.cyvafen.babytracker.R;

/**
 * Binding for res/layout/item_loader_track.xml.
 */
public final class ItemLoaderTrackBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Five cards numbered 1 to 5; bind requires all of them, so a layout with fewer cards fails in
   * bind rather than leaving a field null.
   */
  @NonNull
  public final MaterialCardView cardTrack1;

  @NonNull
  public final MaterialCardView cardTrack2;

  @NonNull
  public final MaterialCardView cardTrack3;

  @NonNull
  public final MaterialCardView cardTrack4;

  @NonNull
  public final MaterialCardView cardTrack5;

  /**
   * The only unnumbered single view in the binding; it is looked up once, between the cards and
   * the guidelines.
   */
  @NonNull
  public final ImageView ivTrackColor;

  /**
   * The guideline fields use camelCase names while bind looks them up under underscore ids such as
   * R.id.left_guideline, so renaming one side alone breaks the link between field and layout id.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline leftGuideline2;

  @NonNull
  public final Guideline leftGuideline3;

  @NonNull
  public final Guideline leftGuideline4;

  @NonNull
  public final Guideline leftGuideline5;

  /**
   * Top guidelines follow the same pattern as the left ones: five entries, the first without a
   * number suffix, each found under an underscore id.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline topGuideline2;

  @NonNull
  public final Guideline topGuideline3;

  @NonNull
  public final Guideline topGuideline4;

  @NonNull
  public final Guideline topGuideline5;

  /**
   * tvDate has no suffix while the next four are numbered 2 to 5, so the first entry of each text
   * group is the unnumbered one.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final TextView tvDate5;

  /**
   * Info texts are the last group looked up, so a missing tvInfo is reported only if every earlier
   * child was found.
   */
  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvInfo4;

  @NonNull
  public final TextView tvInfo5;

  /**
   * Private, so bind is the only caller; the parameter order matches the field order and the
   * argument list in bind, and swapping two views of the same type here would compile but bind the
   * wrong view to a field.
   */
  private ItemLoaderTrackBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView cardTrack1, @NonNull MaterialCardView cardTrack2,
      @NonNull MaterialCardView cardTrack3, @NonNull MaterialCardView cardTrack4,
      @NonNull MaterialCardView cardTrack5, @NonNull ImageView ivTrackColor,
      @NonNull Guideline leftGuideline, @NonNull Guideline leftGuideline2,
      @NonNull Guideline leftGuideline3, @NonNull Guideline leftGuideline4,
      @NonNull Guideline leftGuideline5, @NonNull Guideline topGuideline,
      @NonNull Guideline topGuideline2, @NonNull Guideline topGuideline3,
      @NonNull Guideline topGuideline4, @NonNull Guideline topGuideline5, @NonNull TextView tvDate,
      @NonNull TextView tvDate2, @NonNull TextView tvDate3, @NonNull TextView tvDate4,
      @NonNull TextView tvDate5, @NonNull TextView tvInfo, @NonNull TextView tvInfo2,
      @NonNull TextView tvInfo3, @NonNull TextView tvInfo4, @NonNull TextView tvInfo5) {
    this.rootView = rootView;
    this.cardTrack1 = cardTrack1;
    this.cardTrack2 = cardTrack2;
    this.cardTrack3 = cardTrack3;
    this.cardTrack4 = cardTrack4;
    this.cardTrack5 = cardTrack5;
    this.ivTrackColor = ivTrackColor;
    this.leftGuideline = leftGuideline;
    this.leftGuideline2 = leftGuideline2;
    this.leftGuideline3 = leftGuideline3;
    this.leftGuideline4 = leftGuideline4;
    this.leftGuideline5 = leftGuideline5;
    this.topGuideline = topGuideline;
    this.topGuideline2 = topGuideline2;
    this.topGuideline3 = topGuideline3;
    this.topGuideline4 = topGuideline4;
    this.topGuideline5 = topGuideline5;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.tvDate5 = tvDate5;
    this.tvInfo = tvInfo;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvInfo4 = tvInfo4;
    this.tvInfo5 = tvInfo5;
  }

  /**
   * Returns the root typed as ShimmerFrameLayout rather than plain View, so callers can use its
   * own methods without casting.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Performs twenty-six lookups in a fixed order; with several children absent, only the earliest
   * in this order is named, e.g. missing both cardTrack3 and tvInfo2 reports cardTrack3.
   */
  @NonNull
  public static ItemLoaderTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is assigned before every lookup so that, on a break, it still holds the view that
      // failed; the exception after the block depends on this.
      id = R.id.cardTrack1;
      MaterialCardView cardTrack1 = ViewBindings.findChildViewById(rootView, id);
      if (cardTrack1 == null) {
        break missingId;
      }

      id = R.id.cardTrack2;
      MaterialCardView cardTrack2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTrack2 == null) {
        break missingId;
      }

      id = R.id.cardTrack3;
      MaterialCardView cardTrack3 = ViewBindings.findChildViewById(rootView, id);
      if (cardTrack3 == null) {
        break missingId;
      }

      id = R.id.cardTrack4;
      MaterialCardView cardTrack4 = ViewBindings.findChildViewById(rootView, id);
      if (cardTrack4 == null) {
        break missingId;
      }

      id = R.id.cardTrack5;
      MaterialCardView cardTrack5 = ViewBindings.findChildViewById(rootView, id);
      if (cardTrack5 == null) {
        break missingId;
      }

      id = R.id.ivTrackColor;
      ImageView ivTrackColor = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackColor == null) {
        break missingId;
      }

      // Layout ids with underscores are looked up here and stored in camelCase locals and fields;
      // for example R.id.left_guideline becomes leftGuideline.
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline2;
      Guideline leftGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline2 == null) {
        break missingId;
      }

      id = R.id.left_guideline3;
      Guideline leftGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline3 == null) {
        break missingId;
      }

      id = R.id.left_guideline4;
      Guideline leftGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline4 == null) {
        break missingId;
      }

      id = R.id.left_guideline5;
      Guideline leftGuideline5 = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline5 == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline2;
      Guideline topGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline2 == null) {
        break missingId;
      }

      id = R.id.top_guideline3;
      Guideline topGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline3 == null) {
        break missingId;
      }

      id = R.id.top_guideline4;
      Guideline topGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline4 == null) {
        break missingId;
      }

      id = R.id.top_guideline5;
      Guideline topGuideline5 = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline5 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tvDate3;
      TextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tvDate4;
      TextView tvDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate4 == null) {
        break missingId;
      }

      id = R.id.tvDate5;
      TextView tvDate5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate5 == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfo2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tvInfo3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.tvInfo4;
      TextView tvInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo4 == null) {
        break missingId;
      }

      id = R.id.tvInfo5;
      TextView tvInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo5 == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ShimmerFrameLayout gives ClassCastException instead of the missing-view exception.
      return new ItemLoaderTrackBinding((ShimmerFrameLayout) rootView, cardTrack1, cardTrack2,
          cardTrack3, cardTrack4, cardTrack5, ivTrackColor, leftGuideline, leftGuideline2,
          leftGuideline3, leftGuideline4, leftGuideline5, topGuideline, topGuideline2,
          topGuideline3, topGuideline4, topGuideline5, tvDate, tvDate2, tvDate3, tvDate4, tvDate5,
          tvInfo, tvInfo2, tvInfo3, tvInfo4, tvInfo5);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, e.g. a
    // missing tvDate4 yields a message ending in com.cyvafen.babytracker:id/tvDate4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
