/*
 * Binds a layout made of a single TextView, exposed both as the root and as
 * tvItemStatsDescription. inflate builds the view and passes it to bind, which only rejects null
 * and casts. With no child searches, the only failures are a null root or a root that is not a
 * TextView.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.appkinedu.R;

public final class ItemMenuV2MemberStatsProgressDescBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemStatsDescription;

  private ItemMenuV2MemberStatsProgressDescBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemStatsDescription) {
    this.rootView = rootView;
    this.tvItemStatsDescription = tvItemStatsDescription;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuV2MemberStatsProgressDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. attachToParent true adds it afterwards and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_v2_member_stats_progress_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuV2MemberStatsProgressDescBinding bind(@NonNull View rootView) {
    // The explicit check produces a NullPointerException naming rootView, because the annotation
    // alone enforces nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a TextView; the constructor then
    // receives the same object twice.
    TextView tvItemStatsDescription = (TextView) rootView;

    return new ItemMenuV2MemberStatsProgressDescBinding((TextView) rootView,
        tvItemStatsDescription);
  }
}
