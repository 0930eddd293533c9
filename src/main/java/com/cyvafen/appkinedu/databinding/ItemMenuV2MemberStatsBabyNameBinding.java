/*
 * Binds a layout whose root is a single TextView, so the root and tvItemBabyName are the same
 * view. inflate creates it and hands it to bind, which checks for null and casts. There are no
 * child lookups, so no missing-id error can arise.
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

public final class ItemMenuV2MemberStatsBabyNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemBabyName;

  private ItemMenuV2MemberStatsBabyNameBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemBabyName) {
    this.rootView = rootView;
    this.tvItemBabyName = tvItemBabyName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuV2MemberStatsBabyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added to parent afterwards, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.item_menu_v2_member_stats_baby_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuV2MemberStatsBabyNameBinding bind(@NonNull View rootView) {
    // The annotation does not block a null at run time, so this check raises a
    // NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    TextView tvItemBabyName = (TextView) rootView;

    return new ItemMenuV2MemberStatsBabyNameBinding((TextView) rootView, tvItemBabyName);
  }
}
