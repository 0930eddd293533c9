/*
 * Wraps the select-default-family screen's view tree, inflated from
 * fragment_menu_v2_select_default_family, in one object with a final field per required view.
 * inflate creates the tree and hands its root to bind. bind looks up each view below the root in a
 * fixed order and wraps the included accept button in its own binding. A missing view makes bind
 * throw a NullPointerException that names the id, so a partial binding is never returned.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

public final class FragmentMenuV2SelectDefaultFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView actionCreateOwnFamily;

  /**
   * A binding for an included sub-layout, so the button's inner views are reached through this
   * object's fields.
   */
  @NonNull
  public final CompButtonLoaderBinding btnAccept;

  @NonNull
  public final RecyclerView rvSelectFamily;

  @NonNull
  public final TextView tvSelectFamilyDesc;

  @NonNull
  public final TextView tvSelectFamilyTitle;

  private FragmentMenuV2SelectDefaultFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull TextView actionCreateOwnFamily,
      @NonNull CompButtonLoaderBinding btnAccept, @NonNull RecyclerView rvSelectFamily,
      @NonNull TextView tvSelectFamilyDesc, @NonNull TextView tvSelectFamilyTitle) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionCreateOwnFamily = actionCreateOwnFamily;
    this.btnAccept = btnAccept;
    this.rvSelectFamily = rvSelectFamily;
    this.tvSelectFamilyDesc = tvSelectFamilyDesc;
    this.tvSelectFamilyTitle = tvSelectFamilyTitle;
  }

  /**
   * Returns the view bind was given, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuV2SelectDefaultFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root that bind searches; passing true would
    // return parent instead. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_menu_v2_select_default_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuV2SelectDefaultFamilyBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id so that, after a break, the message can name the view that was
    // not found.
    int id;
    // Each null lookup breaks out, skipping the return; with several views missing, only the first
    // in this order is reported.
    missingId: {
      id = R.id.actionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.actionCreateOwnFamily;
      TextView actionCreateOwnFamily = ViewBindings.findChildViewById(rootView, id);
      if (actionCreateOwnFamily == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      // For an include, the lookup yields the included layout's root, which is then wrapped.
      View btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }
      // The nested binding resolves the button layout's own children from the view just found.
      CompButtonLoaderBinding binding_btnAccept = CompButtonLoaderBinding.bind(btnAccept);

      id = R.id.rvSelectFamily;
      RecyclerView rvSelectFamily = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectFamily == null) {
        break missingId;
      }

      id = R.id.tvSelectFamilyDesc;
      TextView tvSelectFamilyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFamilyDesc == null) {
        break missingId;
      }

      id = R.id.tvSelectFamilyTitle;
      TextView tvSelectFamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFamilyTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentMenuV2SelectDefaultFamilyBinding((RelativeLayout) rootView, actionContainer,
          actionCreateOwnFamily, binding_btnAccept, rvSelectFamily, tvSelectFamilyDesc,
          tvSelectFamilyTitle);
    }
    // Maps the id back to a name such as com.cyvafen.appkinedu:id/btnAccept for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
