/*
 * Binds the item_progress_cta_go_premium layout: a cover image and three text views under a
 * LinearLayout root. inflate takes a non-null parent, inflates without attaching, attaches only on
 * request, and then calls bind. bind fetches imvCoverFreemiumProgress, tvPgdCtaAction,
 * tvPgdCtaDesc and tvPgdCtaTitle in that order and throws a NullPointerException with the resource
 * name of the first view not found.
 */
package com.cyvafen.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.progress.R;

public final class ItemProgressCtaGoPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCoverFreemiumProgress;

  @NonNull
  public final TextView tvPgdCtaAction;

  @NonNull
  public final TextView tvPgdCtaDesc;

  @NonNull
  public final TextView tvPgdCtaTitle;

  private ItemProgressCtaGoPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvCoverFreemiumProgress, @NonNull TextView tvPgdCtaAction,
      @NonNull TextView tvPgdCtaDesc, @NonNull TextView tvPgdCtaTitle) {
    this.rootView = rootView;
    this.imvCoverFreemiumProgress = imvCoverFreemiumProgress;
    this.tvPgdCtaAction = tvPgdCtaAction;
    this.tvPgdCtaDesc = tvPgdCtaDesc;
    this.tvPgdCtaTitle = tvPgdCtaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressCtaGoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-appropriate layout params
    // without adding it; the explicit addView below handles attaching.
    View root = inflater.inflate(R.layout.item_progress_cta_go_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressCtaGoPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id pointing at the
    // missing view for the message after the block.
    missingId: {
      id = R.id.imvCoverFreemiumProgress;
      ImageView imvCoverFreemiumProgress = ViewBindings.findChildViewById(rootView, id);
      if (imvCoverFreemiumProgress == null) {
        break missingId;
      }

      id = R.id.tvPgdCtaAction;
      TextView tvPgdCtaAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPgdCtaAction == null) {
        break missingId;
      }

      id = R.id.tvPgdCtaDesc;
      TextView tvPgdCtaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPgdCtaDesc == null) {
        break missingId;
      }

      id = R.id.tvPgdCtaTitle;
      TextView tvPgdCtaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPgdCtaTitle == null) {
        break missingId;
      }

      // All four views are known to be non-null here; only the root cast remains, and it throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ItemProgressCtaGoPremiumBinding((LinearLayout) rootView, imvCoverFreemiumProgress,
          tvPgdCtaAction, tvPgdCtaDesc, tvPgdCtaTitle);
    }
    // Converts the saved ID into its resource name. For example, if tvPgdCtaDesc and tvPgdCtaTitle
    // are both absent, only tvPgdCtaDesc is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
