/*
 * Binds the views of the fragment_welcome_video layout, whose root is a ConstraintLayout: a start
 * button, a thumbnail card, two images and two texts. inflate creates the tree and hands it to
 * bind. bind searches each child by ID and builds the instance only when all six are found;
 * otherwise it throws a NullPointerException naming the first missing ID. The fields are final and
 * never change after construction.
 */
package com.cyvafen.initialassessment.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cyvafen.initialassessment.R;

public final class FragmentWelcomeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialCardView cardThumbnail;

  @NonNull
  public final ImageView imgLearnIcon;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView txtVideo;

  @NonNull
  public final TextView txtWelcomeTitle;

  private FragmentWelcomeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStart, @NonNull MaterialCardView cardThumbnail,
      @NonNull ImageView imgLearnIcon, @NonNull ImageView imgThumbnail,
      @NonNull TextView txtVideo, @NonNull TextView txtWelcomeTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cardThumbnail = cardThumbnail;
    this.imgLearnIcon = imgLearnIcon;
    this.imgThumbnail = imgThumbnail;
    this.txtVideo = txtVideo;
    this.txtWelcomeTitle = txtWelcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters for the root. When attachToParent is true,
    // parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_welcome_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure path. Each step sets id before searching, so after
    // any break id identifies the view that was absent.
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cardThumbnail;
      MaterialCardView cardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbnail == null) {
        break missingId;
      }

      id = R.id.imgLearnIcon;
      ImageView imgLearnIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLearnIcon == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.txtVideo;
      TextView txtVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo == null) {
        break missingId;
      }

      id = R.id.txtWelcomeTitle;
      TextView txtWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new FragmentWelcomeVideoBinding((ConstraintLayout) rootView, btnStart, cardThumbnail,
          imgLearnIcon, imgThumbnail, txtVideo, txtWelcomeTitle);
    }
    // For example, if imgThumbnail is missing, btnStart, cardThumbnail and imgLearnIcon pass their
    // checks. The break then happens with id equal to R.id.imgThumbnail, whose resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
