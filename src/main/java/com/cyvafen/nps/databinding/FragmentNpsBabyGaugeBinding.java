/*
 * Holds typed references to the views of the fragment_nps_baby_gauge layout. Callers either use
 * inflate, which builds the layout and passes its root to bind, or call bind on a root they
 * already have. bind looks up the six required children in a fixed order and creates the holder
 * only when all of them are found. Otherwise it throws, naming the first missing id. The root must
 * be a ConstraintLayout, because bind casts it.
 */
package com.cyvafen.nps.databinding;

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

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.nps.R;

public final class FragmentNpsBabyGaugeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingIndicatorButton button;

  @NonNull
  public final ImageView ivBabyGauge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView tvLegendTap;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * non-null view under the root.
   */
  private FragmentNpsBabyGaugeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingIndicatorButton button, @NonNull ImageView ivBabyGauge,
      @NonNull ImageView ivClose, @NonNull TextView textView48, @NonNull TextView textView49,
      @NonNull TextView tvLegendTap) {
    this.rootView = rootView;
    this.button = button;
    this.ivBabyGauge = ivBabyGauge;
    this.ivClose = ivClose;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.tvLegendTap = tvLegendTap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNpsBabyGaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root and not the parent,
    // which bind needs for its lookups and cast; the parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_nps_baby_gauge, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNpsBabyGaugeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view; for
    // example, if iv_close is absent, id equals R.id.iv_close and the last three lookups never
    // run.
    missingId: {
      id = R.id.button;
      LoadingIndicatorButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ivBabyGauge;
      ImageView ivBabyGauge = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyGauge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.tvLegendTap;
      TextView tvLegendTap = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendTap == null) {
        break missingId;
      }

      return new FragmentNpsBabyGaugeBinding((ConstraintLayout) rootView, button, ivBabyGauge,
          ivClose, textView48, textView49, tvLegendTap);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable name
    // instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
