/*
 * Binds the item_empty_play_plans card layout, exposing its explore button, empty-state image,
 * description text and title text as typed fields. inflate creates the view and passes it to bind.
 * bind resolves all four children by ID and returns a binding whose root is the MaterialCardView,
 * or throws naming the first child it could not find.
 */
package com.cyvafen.todayplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cyvafen.todayplan.R;

public final class ItemEmptyPlayPlansBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnExploreCatalog;

  @NonNull
  public final ImageView imgEmptyStatePlay;

  @NonNull
  public final TextView txtEmptyStateDesc;

  @NonNull
  public final TextView txtEmptyStateTitle;

  private ItemEmptyPlayPlansBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnExploreCatalog, @NonNull ImageView imgEmptyStatePlay,
      @NonNull TextView txtEmptyStateDesc, @NonNull TextView txtEmptyStateTitle) {
    this.rootView = rootView;
    this.btnExploreCatalog = btnExploreCatalog;
    this.imgEmptyStatePlay = imgEmptyStatePlay;
    this.txtEmptyStateDesc = txtEmptyStateDesc;
    this.txtEmptyStateTitle = txtEmptyStateTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyPlayPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true a null parent fails at
    // addView, and with it false the caller must attach the root itself.
    View root = inflater.inflate(R.layout.item_empty_play_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyPlayPlansBinding bind(@NonNull View rootView) {
    // Children are checked in order btnExploreCatalog, imgEmptyStatePlay, txtEmptyStateDesc,
    // txtEmptyStateTitle. If both the description and the title were missing, the message would
    // name txtEmptyStateDesc, because the block exits at the first null.
    int id;
    missingId: {
      id = R.id.btnExploreCatalog;
      MaterialButton btnExploreCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreCatalog == null) {
        break missingId;
      }

      id = R.id.imgEmptyStatePlay;
      ImageView imgEmptyStatePlay = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyStatePlay == null) {
        break missingId;
      }

      id = R.id.txtEmptyStateDesc;
      TextView txtEmptyStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyStateDesc == null) {
        break missingId;
      }

      id = R.id.txtEmptyStateTitle;
      TextView txtEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyStateTitle == null) {
        break missingId;
      }

      // The cast expects a MaterialCardView root; a layout with another root type throws
      // ClassCastException here.
      return new ItemEmptyPlayPlansBinding((MaterialCardView) rootView, btnExploreCatalog,
          imgEmptyStatePlay, txtEmptyStateDesc, txtEmptyStateTitle);
    }
    // getResourceName turns the stored ID back into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
