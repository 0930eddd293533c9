/*
 * Gives direct access to the two TextViews of the item_label_out_family layout under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up tvHaveNoFamily
 * and then tvOtherFamily, and throws a NullPointerException naming the first one missing. Only
 * when both exist does it cast the root and build the object.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

public final class ItemLabelOutFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHaveNoFamily;

  @NonNull
  public final TextView tvOtherFamily;

  private ItemLabelOutFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHaveNoFamily, @NonNull TextView tvOtherFamily) {
    this.rootView = rootView;
    this.tvHaveNoFamily = tvHaveNoFamily;
    this.tvOtherFamily = tvOtherFamily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelOutFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the view is added
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_label_out_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelOutFamilyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If tvHaveNoFamily is absent, tvOtherFamily is never checked, so only the first gap is
    // reported.
    missingId: {
      id = R.id.tvHaveNoFamily;
      TextView tvHaveNoFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveNoFamily == null) {
        break missingId;
      }

      id = R.id.tvOtherFamily;
      TextView tvOtherFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFamily == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both lookups
      // have passed.
      return new ItemLabelOutFamilyBinding((LinearLayout) rootView, tvHaveNoFamily, tvOtherFamily);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
