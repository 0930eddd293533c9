/*
 * Binds a list card layout whose root is a MaterialCardView holding one add button, a title and
 * four label/value text pairs. The static bind method looks up each child by id in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException that names that id.
 * If every lookup succeeds, it passes the views to the private constructor, which only stores
 * them. Callers then reach each child through the public final fields and the card through
 * getRoot.
 */
package com.cyvafen.babytracker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cyvafen.babytracker.R;

/**
 * Binding for res/layout/item_list_new_track_card.xml.
 */
public final class ItemListNewTrackCardBinding implements ViewBinding {
  /**
   * Card given to bind and returned by getRoot; bind fills it and cardLastCheck from the same root
   * view, so both refer to one object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAddTrack;

  /**
   * Not found by id: bind casts the root view itself into this field, so changing it to a child
   * lookup would also change what getRoot and this field share.
   */
  @NonNull
  public final MaterialCardView cardLastCheck;

  @NonNull
  public final TextView tvMetricLabel1;

  @NonNull
  public final TextView tvMetricLabel2;

  @NonNull
  public final TextView tvMetricLabel3;

  @NonNull
  public final TextView tvMetricLabel4;

  @NonNull
  public final TextView tvMetricValue1;

  @NonNull
  public final TextView tvMetricValue2;

  @NonNull
  public final TextView tvMetricValue3;

  @NonNull
  public final TextView tvMetricValue4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; it stores the views as given and checks
   * nothing, relying on bind having already rejected every null lookup.
   */
  private ItemListNewTrackCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAddTrack, @NonNull MaterialCardView cardLastCheck,
      @NonNull TextView tvMetricLabel1, @NonNull TextView tvMetricLabel2,
      @NonNull TextView tvMetricLabel3, @NonNull TextView tvMetricLabel4,
      @NonNull TextView tvMetricValue1, @NonNull TextView tvMetricValue2,
      @NonNull TextView tvMetricValue3, @NonNull TextView tvMetricValue4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddTrack = btnAddTrack;
    this.cardLastCheck = cardLastCheck;
    this.tvMetricLabel1 = tvMetricLabel1;
    this.tvMetricLabel2 = tvMetricLabel2;
    this.tvMetricLabel3 = tvMetricLabel3;
    this.tvMetricLabel4 = tvMetricLabel4;
    this.tvMetricValue1 = tvMetricValue1;
    this.tvMetricValue2 = tvMetricValue2;
    this.tvMetricValue3 = tvMetricValue3;
    this.tvMetricValue4 = tvMetricValue4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Walks the child ids in declaration order; a child found with the wrong view type fails with
   * ClassCastException at its assignment, since findChildViewById returns a generic type.
   */
  @NonNull
  public static ItemListNewTrackCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after a break, id still holds the view that
      // failed; assigning it after the lookup would report the previous view instead.
      id = R.id.btnAddTrack;
      MaterialButton btnAddTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTrack == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only below the
      // root; a root that is not a MaterialCardView throws ClassCastException here, after
      // btnAddTrack was already found.
      MaterialCardView cardLastCheck = (MaterialCardView) rootView;

      id = R.id.tvMetricLabel1;
      TextView tvMetricLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricLabel1 == null) {
        break missingId;
      }

      id = R.id.tvMetricLabel2;
      TextView tvMetricLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricLabel2 == null) {
        break missingId;
      }

      id = R.id.tvMetricLabel3;
      TextView tvMetricLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricLabel3 == null) {
        break missingId;
      }

      id = R.id.tvMetricLabel4;
      TextView tvMetricLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricLabel4 == null) {
        break missingId;
      }

      id = R.id.tvMetricValue1;
      TextView tvMetricValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricValue1 == null) {
        break missingId;
      }

      id = R.id.tvMetricValue2;
      TextView tvMetricValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricValue2 == null) {
        break missingId;
      }

      id = R.id.tvMetricValue3;
      TextView tvMetricValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricValue3 == null) {
        break missingId;
      }

      id = R.id.tvMetricValue4;
      TextView tvMetricValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricValue4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemListNewTrackCardBinding((MaterialCardView) rootView, btnAddTrack,
          cardLastCheck, tvMetricLabel1, tvMetricLabel2, tvMetricLabel3, tvMetricLabel4,
          tvMetricValue1, tvMetricValue2, tvMetricValue3, tvMetricValue4, tvTitle);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a layout
    // without tvTitle produces a message ending in com.cyvafen.babytracker:id/tvTitle; only the
    // first missing view in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
