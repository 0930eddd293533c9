/*
 * Provides typed references to the nps_fragment_review_in_playstore layout, whose root is a
 * RelativeLayout. inflate creates the layout, optionally attaches it by hand, and delegates to
 * bind. bind checks seven children in a fixed order and returns the holder only if all of them are
 * found. A missing child ends in NullPointerException naming its resource, and a root of another
 * type ends in ClassCastException.
 */
package com.cyvafen.nps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.nps.R;

public final class NpsFragmentReviewInPlaystoreBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingIndicatorButton button;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView tvDismiss;

  /**
   * Called only from bind, after each child has been found, so none of the public fields can be
   * null.
   */
  private NpsFragmentReviewInPlaystoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingIndicatorButton button, @NonNull ImageView imageView14,
      @NonNull LinearLayout linearLayout9, @NonNull TextView textView53,
      @NonNull TextView textView55, @NonNull TextView textView56, @NonNull TextView tvDismiss) {
    this.rootView = rootView;
    this.button = button;
    this.imageView14 = imageView14;
    this.linearLayout9 = linearLayout9;
    this.textView53 = textView53;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsFragmentReviewInPlaystoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects; the
    // parent is still passed so that its layout params are applied.
    View root = inflater.inflate(R.layout.nps_fragment_review_in_playstore, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise NullPointerException
      // is thrown before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsFragmentReviewInPlaystoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss: if textView55 is absent, id stays R.id.textView55, and
    // textView56 and tvDismiss are never searched.
    missingId: {
      id = R.id.button;
      LoadingIndicatorButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all seven children have been found.
      return new NpsFragmentReviewInPlaystoreBinding((RelativeLayout) rootView, button, imageView14,
          linearLayout9, textView53, textView55, textView56, tvDismiss);
    }
    // Turns the id left by the break into its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
