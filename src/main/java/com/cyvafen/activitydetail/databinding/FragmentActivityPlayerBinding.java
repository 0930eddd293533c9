/*
 * Gives typed access to the player fragment layout. inflate builds the view tree from
 * R.layout.fragment_activity_player and passes it to bind, which looks up seven required children
 * under the ConstraintLayout root and returns them together. The lookups run in a fixed order and
 * stop at the first missing child, whose resource name goes into the thrown NullPointerException.
 * The private constructor sets every field once, and the fields are final, so a binding never
 * points at a different view tree.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.activitydetail.R;

public final class FragmentActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityPlayerErrorBanner;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView imgCatalogEmptyResultPlaceholder;

  @NonNull
  public final ProgressBar progressPlayer;

  @NonNull
  public final RecyclerView rvActivityPlayer;

  @NonNull
  public final TextView tvCatalogEmptyResultSubtitle;

  @NonNull
  public final TextView tvPlayerEmptyDetail;

  private FragmentActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityPlayerErrorBanner, @NonNull FrameLayout adsContainer,
      @NonNull ImageView imgCatalogEmptyResultPlaceholder, @NonNull ProgressBar progressPlayer,
      @NonNull RecyclerView rvActivityPlayer, @NonNull TextView tvCatalogEmptyResultSubtitle,
      @NonNull TextView tvPlayerEmptyDetail) {
    this.rootView = rootView;
    this.activityPlayerErrorBanner = activityPlayerErrorBanner;
    this.adsContainer = adsContainer;
    this.imgCatalogEmptyResultPlaceholder = imgCatalogEmptyResultPlaceholder;
    this.progressPlayer = progressPlayer;
    this.rvActivityPlayer = rvActivityPlayer;
    this.tvCatalogEmptyResultSubtitle = tvCatalogEmptyResultSubtitle;
    this.tvPlayerEmptyDetail = tvPlayerEmptyDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view, so the attach below happens at most once.
    View root = inflater.inflate(R.layout.fragment_activity_player, parent, false);
    // Passing true requires a non-null parent, which receives the inflated root here before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityPlayerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // Each step sets id before its lookup, so on a break id names the child that was missing. The
    // order only decides which missing child is reported when several are absent.
    missingId: {
      id = R.id.activityPlayerErrorBanner;
      LinearLayout activityPlayerErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerErrorBanner == null) {
        break missingId;
      }

      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.imgCatalogEmptyResultPlaceholder;
      ImageView imgCatalogEmptyResultPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogEmptyResultPlaceholder == null) {
        break missingId;
      }

      id = R.id.progressPlayer;
      ProgressBar progressPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressPlayer == null) {
        break missingId;
      }

      id = R.id.rvActivityPlayer;
      RecyclerView rvActivityPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityPlayer == null) {
        break missingId;
      }

      id = R.id.tvCatalogEmptyResultSubtitle;
      TextView tvCatalogEmptyResultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogEmptyResultSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerEmptyDetail;
      TextView tvPlayerEmptyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerEmptyDetail == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a ConstraintLayout. Any other root
      // type throws ClassCastException, and only after all seven children were found.
      return new FragmentActivityPlayerBinding((ConstraintLayout) rootView,
          activityPlayerErrorBanner, adsContainer, imgCatalogEmptyResultPlaceholder, progressPlayer,
          rvActivityPlayer, tvCatalogEmptyResultSubtitle, tvPlayerEmptyDetail);
    }
    // For example, if adsContainer is absent, id equals R.id.adsContainer, and getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
