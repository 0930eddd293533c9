/*
 * Binds a question item whose whole layout is one TextView. bind does no child lookups, and title
 * and getRoot are the same view.
 */
package com.cyvafen.onboarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PageQuestionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private PageQuestionItemBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageQuestionItemBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts below and produce a binding with null
    // fields. A root that is not a TextView throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView title = (TextView) rootView;

    return new PageQuestionItemBinding((TextView) rootView, title);
  }
}
