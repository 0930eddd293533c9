/*
 * Wraps an inflated sleep detail layout: one image view and eight text views, held as non-null
 * final fields next to a private root. bind searches the root for each of the nine ids in
 * declaration order and builds the object only when all are found. Otherwise it throws with the
 * first missing view's resource name. The binding keeps no other state.
 */
package com.cyvafen.babytracker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.babytracker.R;

public final class ItemSleepDetailBinding implements ViewBinding {
  /**
   * Top-level view, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBabyCategory;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteValue;

  @NonNull
  public final TextView tvSleptFor;

  @NonNull
  public final TextView tvSleptForValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleValue;

  @NonNull
  public final TextView tvWokeUpAt;

  @NonNull
  public final TextView tvWokeUpAtValue;

  /**
   * Private so that instances come only from bind, after every view has been null-checked.
   */
  private ItemSleepDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBabyCategory, @NonNull TextView tvNote, @NonNull TextView tvNoteValue,
      @NonNull TextView tvSleptFor, @NonNull TextView tvSleptForValue, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleValue, @NonNull TextView tvWokeUpAt,
      @NonNull TextView tvWokeUpAtValue) {
    this.rootView = rootView;
    this.ivBabyCategory = ivBabyCategory;
    this.tvNote = tvNote;
    this.tvNoteValue = tvNoteValue;
    this.tvSleptFor = tvSleptFor;
    this.tvSleptForValue = tvSleptForValue;
    this.tvTitle = tvTitle;
    this.tvTitleValue = tvTitleValue;
    this.tvWokeUpAt = tvWokeUpAt;
    this.tvWokeUpAtValue = tvWokeUpAtValue;
  }

  /**
   * Gives back the exact root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout containing all nine ids. A missing one throws
   * NullPointerException, and a root of another type throws ClassCastException at the cast below.
   */
  @NonNull
  public static ItemSleepDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ivBabyCategory;
      ImageView ivBabyCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyCategory == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteValue;
      TextView tvNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteValue == null) {
        break missingId;
      }

      id = R.id.tvSleptFor;
      TextView tvSleptFor = ViewBindings.findChildViewById(rootView, id);
      if (tvSleptFor == null) {
        break missingId;
      }

      id = R.id.tvSleptForValue;
      TextView tvSleptForValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSleptForValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // With only tvTitleValue absent, six views have already been found, id is R.id.tvTitleValue,
      // and tvWokeUpAt and tvWokeUpAtValue are never looked up.
      id = R.id.tvTitleValue;
      TextView tvTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValue == null) {
        break missingId;
      }

      id = R.id.tvWokeUpAt;
      TextView tvWokeUpAt = ViewBindings.findChildViewById(rootView, id);
      if (tvWokeUpAt == null) {
        break missingId;
      }

      id = R.id.tvWokeUpAtValue;
      TextView tvWokeUpAtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWokeUpAtValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so no constructor argument is null.
      return new ItemSleepDetailBinding((ConstraintLayout) rootView, ivBabyCategory, tvNote,
          tvNoteValue, tvSleptFor, tvSleptForValue, tvTitle, tvTitleValue, tvWokeUpAt,
          tvWokeUpAtValue);
    }
    // Resolves the failed id to its package:type/entry name so the message identifies the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
