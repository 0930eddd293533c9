/*
 * Binds the item_progress_baby_roadmap layout, exposing its image and two text views under a
 * LinearLayout root. Unlike the fragment bindings above, inflate declares parent as non-null.
 * inflate inflates without attaching, adds the root to parent only when asked, and then calls
 * bind. bind checks the three views in order and throws with the name of the first missing ID.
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

public final class ItemProgressBabyRoadmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBabyBannerImg;

  @NonNull
  public final TextView tvBabyBannerDesc;

  @NonNull
  public final TextView tvBabyBannerTitle;

  private ItemProgressBabyRoadmapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBabyBannerImg, @NonNull TextView tvBabyBannerDesc,
      @NonNull TextView tvBabyBannerTitle) {
    this.rootView = rootView;
    this.ivBabyBannerImg = ivBabyBannerImg;
    this.tvBabyBannerDesc = tvBabyBannerDesc;
    this.tvBabyBannerTitle = tvBabyBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBabyRoadmapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout params; the view is added to it below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_progress_baby_roadmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBabyRoadmapBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this block on a null leaves it naming
    // the missing view.
    missingId: {
      id = R.id.ivBabyBannerImg;
      ImageView ivBabyBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyBannerImg == null) {
        break missingId;
      }

      id = R.id.tvBabyBannerDesc;
      TextView tvBabyBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyBannerDesc == null) {
        break missingId;
      }

      id = R.id.tvBabyBannerTitle;
      TextView tvBabyBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyBannerTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemProgressBabyRoadmapBinding((LinearLayout) rootView, ivBabyBannerImg,
          tvBabyBannerDesc, tvBabyBannerTitle);
    }
    // Resolves the saved ID to its resource name for the message, e.g. a missing tvBabyBannerDesc
    // yields a name ending in id/tvBabyBannerDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
