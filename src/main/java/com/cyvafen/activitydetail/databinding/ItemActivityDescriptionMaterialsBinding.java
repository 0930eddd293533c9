/*
 * Binds the description and materials section, whose ConstraintLayout root holds a more-items
 * button, a recycler for tab content, a tab strip and a description text. bind resolves these four
 * children in that order and throws with the name of the first missing ID. On success each field
 * stays fixed for the life of the binding.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.cyvafen.activitydetail.R;

public final class ItemActivityDescriptionMaterialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMoreItems;

  @NonNull
  public final RecyclerView rvTabsContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvDescription;

  private ItemActivityDescriptionMaterialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMoreItems, @NonNull RecyclerView rvTabsContent, @NonNull TabLayout tabs,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnMoreItems = btnMoreItems;
    this.rvTabsContent = rvTabsContent;
    this.tabs = tabs;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDescriptionMaterialsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnMoreItems;
      Button btnMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreItems == null) {
        break missingId;
      }

      id = R.id.rvTabsContent;
      RecyclerView rvTabsContent = ViewBindings.findChildViewById(rootView, id);
      if (rvTabsContent == null) {
        break missingId;
      }

      // A view with this ID but of a type other than TabLayout fails the assignment with
      // ClassCastException instead of reaching the null check.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Unlike the card bindings, no field mirrors the root, so it is reachable only through
      // getRoot.
      return new ItemActivityDescriptionMaterialsBinding((ConstraintLayout) rootView, btnMoreItems,
          rvTabsContent, tabs, tvDescription);
    }
    // For example, if tabs is missing, id still equals R.id.tabs even though btnMoreItems and
    // rvTabsContent were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
