/*
 * Holds typed references to the fragment_ia_update layout: its RelativeLayout root plus ten
 * children, among them two CardViews, two RelativeLayouts, a RecyclerView and five TextViews.
 * inflate creates the tree and defers to bind, and bind may also be called alone on an existing
 * tree. Every field here is a plain view with no nested binding, and all are filled once by the
 * private constructor.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class FragmentIaUpdateBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvUpdateAccept;

  @NonNull
  public final CardView cvUpdateDecline;

  @NonNull
  public final RelativeLayout fullBtn;

  @NonNull
  public final RecyclerView rvIAUpdate;

  @NonNull
  public final RelativeLayout skipBtn;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView tvBtnAcceptActionSubText;

  @NonNull
  public final TextView tvIAUpdateSubtitle;

  @NonNull
  public final TextView tvIAUpdateTitle;

  @NonNull
  public final TextView tvIaUpdateText;

  private FragmentIaUpdateBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvUpdateAccept,
      @NonNull CardView cvUpdateDecline, @NonNull RelativeLayout fullBtn,
      @NonNull RecyclerView rvIAUpdate, @NonNull RelativeLayout skipBtn,
      @NonNull TextView skipText, @NonNull TextView tvBtnAcceptActionSubText,
      @NonNull TextView tvIAUpdateSubtitle, @NonNull TextView tvIAUpdateTitle,
      @NonNull TextView tvIaUpdateText) {
    this.rootView = rootView;
    this.cvUpdateAccept = cvUpdateAccept;
    this.cvUpdateDecline = cvUpdateDecline;
    this.fullBtn = fullBtn;
    this.rvIAUpdate = rvIAUpdate;
    this.skipBtn = skipBtn;
    this.skipText = skipText;
    this.tvBtnAcceptActionSubText = tvBtnAcceptActionSubText;
    this.tvIAUpdateSubtitle = tvIAUpdateSubtitle;
    this.tvIAUpdateTitle = tvIAUpdateTitle;
    this.tvIaUpdateText = tvIaUpdateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
    // parent, when given, still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_ia_update, parent, false);
    // addView is called on parent directly, so attachToParent may be true only when parent is
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIaUpdateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block; the only way past its end is one of
    // those breaks, because full success returns from inside it.
    missingId: {
      // The order here sets which ID is reported when several are absent: with both
      // cvUpdateDecline and skipText missing, the method stops at cvUpdateDecline and never checks
      // skipText.
      id = R.id.cvUpdateAccept;
      CardView cvUpdateAccept = ViewBindings.findChildViewById(rootView, id);
      if (cvUpdateAccept == null) {
        break missingId;
      }

      id = R.id.cvUpdateDecline;
      CardView cvUpdateDecline = ViewBindings.findChildViewById(rootView, id);
      if (cvUpdateDecline == null) {
        break missingId;
      }

      id = R.id.fullBtn;
      RelativeLayout fullBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullBtn == null) {
        break missingId;
      }

      id = R.id.rvIAUpdate;
      RecyclerView rvIAUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rvIAUpdate == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      RelativeLayout skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tvBtnAcceptActionSubText;
      TextView tvBtnAcceptActionSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAcceptActionSubText == null) {
        break missingId;
      }

      id = R.id.tvIAUpdateSubtitle;
      TextView tvIAUpdateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIAUpdateSubtitle == null) {
        break missingId;
      }

      id = R.id.tvIAUpdateTitle;
      TextView tvIAUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIAUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tvIaUpdateText;
      TextView tvIaUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (tvIaUpdateText == null) {
        break missingId;
      }

      // The cast is the only check on the root's type and throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new FragmentIaUpdateBinding((RelativeLayout) rootView, cvUpdateAccept,
          cvUpdateDecline, fullBtn, rvIAUpdate, skipBtn, skipText, tvBtnAcceptActionSubText,
          tvIAUpdateSubtitle, tvIAUpdateTitle, tvIaUpdateText);
    }
    // getResourceName turns the stored int into package:type/name text, so a missing
    // tvIaUpdateText produces a message ending in its id/tvIaUpdateText name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
