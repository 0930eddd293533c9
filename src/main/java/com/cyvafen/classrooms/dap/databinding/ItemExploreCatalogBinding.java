/*
 * Binds a catalog banner card whose root is a MaterialCardView and exposes its explore button.
 * bind requires both a banner image and the button to be present under the root before it builds
 * the binding.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.classrooms.dap.R;

public final class ItemExploreCatalogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button exploreCatalogButton;

  private ItemExploreCatalogBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView classroomsDapCatalogBannerImage, @NonNull Button exploreCatalogButton) {
    this.rootView = rootView;
    this.exploreCatalogButton = exploreCatalogButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The banner image is looked up first, so when both views are absent the error names
   * classrooms_dap_catalog_banner_image. When only the button is missing, id has moved on to
   * R.id.exploreCatalogButton and that name is reported.
   */
  @NonNull
  public static ItemExploreCatalogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.classrooms_dap_catalog_banner_image;
      ImageView classroomsDapCatalogBannerImage = rootView.findViewById(id);
      if (classroomsDapCatalogBannerImage == null) {
        break missingId;
      }

      id = R.id.exploreCatalogButton;
      Button exploreCatalogButton = rootView.findViewById(id);
      if (exploreCatalogButton == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView.
      return new ItemExploreCatalogBinding((MaterialCardView) rootView,
          classroomsDapCatalogBannerImage, exploreCatalogButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
