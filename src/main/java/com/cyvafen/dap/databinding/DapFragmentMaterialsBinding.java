/*
 * Typed view holder for the materials screen layout. inflate() builds the layout, adds it to a
 * parent only on request, and passes the root to bind(). bind() requires a back button, a list, a
 * title and a toolbar, checked in that order, and returns a binding that holds them with the
 * ConstraintLayout root. The first child that is missing stops binding with an exception naming
 * its id.
 */
package com.cyvafen.dap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.dap.R;

public final class DapFragmentMaterialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final RecyclerView materialsList;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private DapFragmentMaterialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBack, @NonNull RecyclerView materialsList, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.materialsList = materialsList;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DapFragmentMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the new root; if it were true, inflate would
    // return the parent and bind() would search the wrong tree.
    View root = inflater.inflate(R.layout.dap_fragment_materials, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DapFragmentMaterialsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // Checked first, so if several views are absent the back button's id is the one reported.
      id = R.id.arrowBack;
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.materialsList;
      RecyclerView materialsList = ViewBindings.findChildViewById(rootView, id);
      if (materialsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all four children were
      // found.
      return new DapFragmentMaterialsBinding((ConstraintLayout) rootView, arrowBack, materialsList,
          title, toolbar);
    }
    // id is left at the id that failed, and getResourceName gives its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
