/*
 * Binds an interest card whose root is a MaterialCardView and which requires one child, the title
 * text view. bind casts the root first, then looks up tv_title below it and throws, naming it, if
 * it is absent.
 */
package com.cyvafen.catalog.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.catalog.R;

public final class CatalogItemInterestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvCardBg;

  @NonNull
  public final TextView tvTitle;

  private CatalogItemInterestBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvCardBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvCardBg = cvCardBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemInterestBinding bind(@NonNull View rootView) {
    // cvCardBg is the root itself rather than a child lookup, so it and getRoot refer to the same
    // card. The cast runs before the title check, so a non-card root fails with ClassCastException
    // even when tv_title is also missing.
    MaterialCardView cvCardBg = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CatalogItemInterestBinding((MaterialCardView) rootView, cvCardBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
