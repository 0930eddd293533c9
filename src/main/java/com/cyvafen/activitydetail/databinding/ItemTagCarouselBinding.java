/*
 * Binds a tag item whose root view is itself the label TextView, so getRoot and tagLabel return
 * the same object.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTagCarouselBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagLabel;

  private ItemTagCarouselBinding(@NonNull TextView rootView, @NonNull TextView tagLabel) {
    this.rootView = rootView;
    this.tagLabel = tagLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagCarouselBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly instead of being searched by id, so any view that is not a
    // TextView throws a ClassCastException here.
    TextView tagLabel = (TextView) rootView;

    return new ItemTagCarouselBinding((TextView) rootView, tagLabel);
  }
}
