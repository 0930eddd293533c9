/*
 * Binds a search list row whose ConstraintLayout root holds one RecyclerView. bind finds the
 * RecyclerView by id and returns it with the root, or throws a NullPointerException naming the id
 * when it is absent.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogSearchListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carouselRv;

  private CatalogSearchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carouselRv) {
    this.rootView = rootView;
    this.carouselRv = carouselRv;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogSearchListItemBinding bind(@NonNull View rootView) {
    // On a missing child, fall through to report its resource name.
    int id;
    missingId: {
      // The resource id is carousel_rv, exposed as the camel-case field carouselRv.
      id = R.id.carousel_rv;
      RecyclerView carouselRv = ViewBindings.findChildViewById(rootView, id);
      if (carouselRv == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new CatalogSearchListItemBinding((ConstraintLayout) rootView, carouselRv);
    }
    // With one lookup, a missing-view message can only name carousel_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
