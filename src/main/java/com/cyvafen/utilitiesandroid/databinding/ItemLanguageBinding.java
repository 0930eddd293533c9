/*
 * Binds a language list item. Its root must itself be a MaterialCardView, and bind looks up the
 * two required TextView children by id. It wraps the three views in a holder whose getRoot returns
 * the card. If a child is missing, binding stops with a NullPointerException naming that child's
 * resource.
 */
package com.cyvafen.utilitiesandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.utilitiesandroid.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView languageItem;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtTranslation;

  private ItemLanguageBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView languageItem,
      @NonNull TextView txtLanguage, @NonNull TextView txtTranslation) {
    this.rootView = rootView;
    this.languageItem = languageItem;
    this.txtLanguage = txtLanguage;
    this.txtTranslation = txtTranslation;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast with no check, so a root that is not a MaterialCardView fails here with
      // ClassCastException before any child lookup; languageItem and rootView end up as the same
      // object.
      MaterialCardView languageItem = (MaterialCardView) rootView;

      id = R.id.txtLanguage;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txtTranslation;
      TextView txtTranslation = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslation == null) {
        break missingId;
      }

      return new ItemLanguageBinding((MaterialCardView) rootView, languageItem, txtLanguage,
          txtTranslation);
    }
    // Reached only through a break, so id still holds the last id searched. If txtLanguage is
    // found but txtTranslation is not, the message names txtTranslation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
