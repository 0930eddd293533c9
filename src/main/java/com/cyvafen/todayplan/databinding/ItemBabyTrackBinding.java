/*
 * Wraps an inflated row layout whose root is a ConstraintLayout and holds typed references to its
 * divider, icon and label children. Callers pass the already inflated root to bind, which finds
 * each child by ID once. After that the public fields give direct access without further lookups,
 * and getRoot returns the root for adding to a parent.
 */
package com.cyvafen.todayplan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.todayplan.R;

public final class ItemBabyTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLineTrack;

  @NonNull
  public final ImageView iconTrack;

  @NonNull
  public final TextView labelTrack;

  /**
   * Private, so instances only come from bind, which has already checked that every field is
   * non-null.
   */
  private ItemBabyTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLineTrack, @NonNull ImageView iconTrack,
      @NonNull TextView labelTrack) {
    this.rootView = rootView;
    this.dividerLineTrack = dividerLineTrack;
    this.iconTrack = iconTrack;
    this.labelTrack = labelTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBabyTrackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block therefore
    // leaves the ID of the first missing child for the error message below.
    missingId: {
      id = R.id.dividerLineTrack;
      View dividerLineTrack = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineTrack == null) {
        break missingId;
      }

      id = R.id.iconTrack;
      ImageView iconTrack = ViewBindings.findChildViewById(rootView, id);
      if (iconTrack == null) {
        break missingId;
      }

      id = R.id.labelTrack;
      TextView labelTrack = ViewBindings.findChildViewById(rootView, id);
      if (labelTrack == null) {
        break missingId;
      }

      return new ItemBabyTrackBinding((ConstraintLayout) rootView, dividerLineTrack, iconTrack,
          labelTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
