/*
 * Gives typed access to the icon and label of one row in a file-picker list; bind takes an
 * inflated LinearLayout row and finds both children by id before building the binding through the
 * private constructor.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.R;

public final class ClassroomsChatAttachmentFilePickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final TextView listLabel;

  private ClassroomsChatAttachmentFilePickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listIcon, @NonNull TextView listLabel) {
    this.rootView = rootView;
    this.listIcon = listIcon;
    this.listLabel = listLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up listIcon before listLabel, so if both are missing only listIcon is reported, because
   * the first failed lookup breaks straight to the throw.
   */
  @NonNull
  public static ClassroomsChatAttachmentFilePickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listIcon;
      ImageView listIcon = ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = R.id.listLabel;
      TextView listLabel = ViewBindings.findChildViewById(rootView, id);
      if (listLabel == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the row root is not a LinearLayout, even if both
      // children were found.
      return new ClassroomsChatAttachmentFilePickerItemBinding((LinearLayout) rootView, listIcon,
          listLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
