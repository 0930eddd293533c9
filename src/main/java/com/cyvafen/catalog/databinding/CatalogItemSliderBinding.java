/*
 * Binds a LinearLayout-rooted slider row. bind locates a SeekBarRangedView and two header
 * TextViews by id, throwing NullPointerException that names the first id not found. It then wraps
 * them with the root in a holder whose fields are fixed after construction.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.guilhe.views.SeekBarRangedView;
import com.cyvafen.catalog.R;

public final class CatalogItemSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The holder only stores this reference; range setup and listeners are left to callers.
   */
  @NonNull
  public final SeekBarRangedView sliderCatalogAges;

  @NonNull
  public final TextView tvCatalogSliderHeaderAges;

  @NonNull
  public final TextView tvCatalogSliderHeaderTitle;

  private CatalogItemSliderBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBarRangedView sliderCatalogAges, @NonNull TextView tvCatalogSliderHeaderAges,
      @NonNull TextView tvCatalogSliderHeaderTitle) {
    this.rootView = rootView;
    this.sliderCatalogAges = sliderCatalogAges;
    this.tvCatalogSliderHeaderAges = tvCatalogSliderHeaderAges;
    this.tvCatalogSliderHeaderTitle = tvCatalogSliderHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Unlike the ConstraintLayout-rooted holders, the root here is cast to LinearLayout. This bind
    // therefore throws ClassCastException for any other root type, even when all three ids are
    // present.
    missingId: {
      id = R.id.sliderCatalogAges;
      SeekBarRangedView sliderCatalogAges = ViewBindings.findChildViewById(rootView, id);
      if (sliderCatalogAges == null) {
        break missingId;
      }

      id = R.id.tvCatalogSliderHeaderAges;
      TextView tvCatalogSliderHeaderAges = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogSliderHeaderAges == null) {
        break missingId;
      }

      id = R.id.tvCatalogSliderHeaderTitle;
      TextView tvCatalogSliderHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogSliderHeaderTitle == null) {
        break missingId;
      }

      // Runs only after the header title, the last id checked, was found; the order of checks is
      // slider, ages header, then title header.
      return new CatalogItemSliderBinding((LinearLayout) rootView, sliderCatalogAges,
          tvCatalogSliderHeaderAges, tvCatalogSliderHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
