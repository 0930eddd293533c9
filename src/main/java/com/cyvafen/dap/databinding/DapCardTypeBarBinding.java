/*
 * Typed view holder for the card type bar: bind() checks that the icon and text children exist
 * under a LinearLayout root and returns a binding holding all three. If either child is missing it
 * throws, naming that child's resource id.
 */
package com.cyvafen.dap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.dap.R;

public final class DapCardTypeBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardTypeBar;

  @NonNull
  public final ImageView cardTypeIcon;

  @NonNull
  public final TextView cardTypeText;

  private DapCardTypeBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardTypeBar, @NonNull ImageView cardTypeIcon,
      @NonNull TextView cardTypeText) {
    this.rootView = rootView;
    this.cardTypeBar = cardTypeBar;
    this.cardTypeIcon = cardTypeIcon;
    this.cardTypeText = cardTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DapCardTypeBarBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // Also the root; a root that is not a LinearLayout fails this cast before any child is
      // looked up.
      LinearLayout cardTypeBar = (LinearLayout) rootView;

      // The icon is checked before the text, so if both are missing the message names the icon.
      id = R.id.cardTypeIcon;
      ImageView cardTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeIcon == null) {
        break missingId;
      }

      id = R.id.cardTypeText;
      TextView cardTypeText = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeText == null) {
        break missingId;
      }

      return new DapCardTypeBarBinding((LinearLayout) rootView, cardTypeBar, cardTypeIcon,
          cardTypeText);
    }
    // id is the id that was not found, and getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
