/*
 * Wraps the family list screen's view tree, inflated from fragment_menu_v2_list_families, in an
 * object with one final field per required view. inflate creates the tree and passes its root to
 * bind. bind finds the four views below the root and wraps the included toolbar in its own
 * binding. If one is missing, bind throws a NullPointerException naming its id.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

public final class FragmentMenuV2ListFamiliesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pgbListFamilies;

  @NonNull
  public final RecyclerView rvFamilies;

  /**
   * A binding for the included toolbar sub-layout, not a plain view.
   */
  @NonNull
  public final SimpleToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvListFamilyTitle;

  private FragmentMenuV2ListFamiliesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pgbListFamilies, @NonNull RecyclerView rvFamilies,
      @NonNull SimpleToolbarLayoutBinding toolbar, @NonNull TextView tvListFamilyTitle) {
    this.rootView = rootView;
    this.pgbListFamilies = pgbListFamilies;
    this.rvFamilies = rvFamilies;
    this.toolbar = toolbar;
    this.tvListFamilyTitle = tvListFamilyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuV2ListFamiliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns the new root for bind; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_menu_v2_list_families, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuV2ListFamiliesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a failed lookup can be named after the break.
    int id;
    // Any null result leaves this block; lookups run in a fixed order, and the first missing id is
    // the one reported.
    missingId: {
      id = R.id.pgbListFamilies;
      ProgressBar pgbListFamilies = ViewBindings.findChildViewById(rootView, id);
      if (pgbListFamilies == null) {
        break missingId;
      }

      id = R.id.rvFamilies;
      RecyclerView rvFamilies = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilies == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding reaches the toolbar's inner views from the view found above.
      SimpleToolbarLayoutBinding binding_toolbar = SimpleToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvListFamilyTitle;
      TextView tvListFamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListFamilyTitle == null) {
        break missingId;
      }

      // Reached only if all four lookups succeeded; the cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new FragmentMenuV2ListFamiliesBinding((RelativeLayout) rootView, pgbListFamilies,
          rvFamilies, binding_toolbar, tvListFamilyTitle);
    }
    // Turns the id into a name such as com.cyvafen.appkinedu:id/rvFamilies, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
