/*
 * Gives typed access to the item_progress_month_divider layout. inflate builds the view tree and
 * passes it to bind, which finds the single required TextView. The root FrameLayout is stored
 * twice: as the private rootView returned by getRoot and as the public
 * containerMilestoneAreaDivider.
 */
package com.cyvafen.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.progress.R;

public final class ItemProgressMonthDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerMilestoneAreaDivider;

  @NonNull
  public final TextView tvIpsdMonthDivider;

  private ItemProgressMonthDividerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerMilestoneAreaDivider,
      @NonNull TextView tvIpsdMonthDivider) {
    this.rootView = rootView;
    this.containerMilestoneAreaDivider = containerMilestoneAreaDivider;
    this.tvIpsdMonthDivider = tvIpsdMonthDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressMonthDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the inflated layout itself and
    // not parent; parent still supplies layout params. The manual addView then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_progress_month_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressMonthDividerBinding bind(@NonNull View rootView) {
    // The container is the root itself, so it is taken by cast; a root of any other type throws
    // ClassCastException here.
    FrameLayout containerMilestoneAreaDivider = (FrameLayout) rootView;

    int id = R.id.tvIpsdMonthDivider;
    TextView tvIpsdMonthDivider = ViewBindings.findChildViewById(rootView, id);
    if (tvIpsdMonthDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ItemProgressMonthDividerBinding((FrameLayout) rootView,
        containerMilestoneAreaDivider, tvIpsdMonthDivider);
  }
}
