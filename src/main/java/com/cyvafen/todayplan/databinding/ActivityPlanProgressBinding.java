/*
 * Holds typed references to the percentage text, donut progress view and star image of the
 * activity_plan_progress layout. inflate builds the view tree and hands it to bind. bind looks up
 * each child by ID once, then either returns the binding or throws if a required child is absent.
 */
package com.cyvafen.todayplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.futured.donut.DonutProgressView;

import com.cyvafen.todayplan.R;

public final class ActivityPlanProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final DonutProgressView pvDonut;

  @NonNull
  public final ImageView star;

  private ActivityPlanProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView percentage, @NonNull DonutProgressView pvDonut, @NonNull ImageView star) {
    this.rootView = rootView;
    this.percentage = percentage;
    this.pvDonut = pvDonut;
    this.star = star;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params only; attaching
    // happens below, so a null parent fails at addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plan_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanProgressBinding bind(@NonNull View rootView) {
    // The current ID is stored before each lookup, so a break from the labeled block leaves it
    // naming the first missing child; the order is percentage, pv_donut, star.
    int id;
    missingId: {
      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.pv_donut;
      DonutProgressView pvDonut = ViewBindings.findChildViewById(rootView, id);
      if (pvDonut == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPlanProgressBinding((ConstraintLayout) rootView, percentage, pvDonut,
          star);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
