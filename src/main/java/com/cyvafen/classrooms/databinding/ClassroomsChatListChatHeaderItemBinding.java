/*
 * Binds the chat list header row, whose root is itself the header TextView, so no child lookup is
 * needed.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the chat list header item layout.
 */
public final class ClassroomsChatListChatHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvChatHeader;

  private ClassroomsChatListChatHeaderItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvChatHeader) {
    this.rootView = rootView;
    this.tvChatHeader = tvChatHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatListChatHeaderItemBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException with the message rootView before any cast
    // is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvChatHeader are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvChatHeader = (TextView) rootView;

    return new ClassroomsChatListChatHeaderItemBinding((TextView) rootView, tvChatHeader);
  }
}
