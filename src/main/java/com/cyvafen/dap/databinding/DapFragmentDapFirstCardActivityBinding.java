/*
 * Binds a layout whose LinearLayout root contains an image view and a text view with ids circle
 * and purpose. Both are exposed as public fields once bind() confirms they exist.
 */
package com.cyvafen.dap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.dap.R;

public final class DapFragmentDapFirstCardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final TextView purpose;

  private DapFragmentDapFirstCardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView circle, @NonNull TextView purpose) {
    this.rootView = rootView;
    this.circle = circle;
    this.purpose = purpose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DapFragmentDapFirstCardActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run circle first, then purpose. If both are missing, only circle is reported,
    // because the first null breaks out with id still set to it.
    missingId: {
      id = R.id.circle;
      ImageView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.purpose;
      TextView purpose = rootView.findViewById(id);
      if (purpose == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DapFragmentDapFirstCardActivityBinding((LinearLayout) rootView, circle, purpose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
