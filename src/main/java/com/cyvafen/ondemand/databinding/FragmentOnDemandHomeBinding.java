/*
 * Binds the on-demand home layout to typed fields: a ConstraintLayout root and the RecyclerView
 * listContent. inflate builds the view tree and passes it to bind. bind looks up the list by id
 * and returns a binding only when the list is found; otherwise it throws a NullPointerException
 * that names the missing resource.
 */
package com.cyvafen.ondemand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.ondemand.R;

public final class FragmentOnDemandHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listContent;

  private FragmentOnDemandHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listContent) {
    this.rootView = rootView;
    this.listContent = listContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnDemandHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build the root's layout params, and
    // the root is added by hand below; when attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_on_demand_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnDemandHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.listContent;
      RecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentOnDemandHomeBinding((ConstraintLayout) rootView, listContent);
    }
    // id still holds the last id looked up, which is the one that failed, because each lookup sets
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
