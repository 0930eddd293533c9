package com.cyvafen.shareactivity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.shareactivity.R;

/**
 * A view binding for a share button layout.
 *
 * @see ShareActivityButtonLayoutBinding#bind(View)
 */
public final class ShareActivityButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView button;

  private ShareActivityButtonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Casts the root to FrameLayout, so a root of any other type throws ClassCastException. If no
   * child has R.id.button, a NullPointerException naming that resource is thrown.
   */
  @NonNull
  public static ShareActivityButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ShareActivityButtonLayoutBinding((FrameLayout) rootView, button);
    }
    // This is reached only through the break. At that point id still holds the lookup that failed,
    // which supplies the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
