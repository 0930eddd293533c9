/*
 * Binds a bottom-sheet layout whose root is a CoordinatorLayout and exposes its quality ListView.
 * bind looks up that child by ID, then either returns a binding holding the root and list or
 * throws when the child is absent.
 */
package com.cyvafen.videoplayer.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.videoplayer.R;

public final class BottomSheetTrackSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView lvTrackQuality;

  private BottomSheetTrackSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView lvTrackQuality) {
    this.rootView = rootView;
    this.lvTrackQuality = lvTrackQuality;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTrackSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.lvTrackQuality;
      ListView lvTrackQuality = ViewBindings.findChildViewById(rootView, id);
      if (lvTrackQuality == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a CoordinatorLayout.
      return new BottomSheetTrackSelectorBinding((CoordinatorLayout) rootView, lvTrackQuality);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
