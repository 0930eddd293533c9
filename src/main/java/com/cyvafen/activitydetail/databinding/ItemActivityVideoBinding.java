/*
 * Binds a video item layout holding a YouTube player, a frame for player content, a cover image,
 * several control buttons and a "have you tried it" prompt. bind resolves eleven children by id in
 * a fixed order, reuses the root as a twelfth reference, and passes all of them to the private
 * constructor. A single missing child aborts binding with an exception naming the first absent id.
 * Callers reach each view through the public final fields, and getRoot returns the same
 * ConstraintLayout that videoFrame refers to.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.activitydetail.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ItemActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMute;

  @NonNull
  public final MaterialButton btnTriedYes;

  @NonNull
  public final MaterialButton fullscreen;

  @NonNull
  public final MaterialButton goBackPlayerBtn;

  @NonNull
  public final ImageView imgVideoCover;

  @NonNull
  public final LinearLayout llHaveYouTriedIt;

  @NonNull
  public final LinearLayout playVideoLayout;

  @NonNull
  public final TextView tvHaveYouTriedMsg;

  @NonNull
  public final MaterialButton txtVelocity;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so
   * changes made through either reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout videoFrame;

  @NonNull
  public final FrameLayout videoPlayerView;

  @NonNull
  public final YouTubePlayerView videoYoutubePlayer;

  /**
   * Parameter order must match the argument order in bind's return statement. Five parameters
   * share the MaterialButton type, so a swap would still compile but would bind the wrong buttons.
   */
  private ItemActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMute, @NonNull MaterialButton btnTriedYes,
      @NonNull MaterialButton fullscreen, @NonNull MaterialButton goBackPlayerBtn,
      @NonNull ImageView imgVideoCover, @NonNull LinearLayout llHaveYouTriedIt,
      @NonNull LinearLayout playVideoLayout, @NonNull TextView tvHaveYouTriedMsg,
      @NonNull MaterialButton txtVelocity, @NonNull ConstraintLayout videoFrame,
      @NonNull FrameLayout videoPlayerView, @NonNull YouTubePlayerView videoYoutubePlayer) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.btnTriedYes = btnTriedYes;
    this.fullscreen = fullscreen;
    this.goBackPlayerBtn = goBackPlayerBtn;
    this.imgVideoCover = imgVideoCover;
    this.llHaveYouTriedIt = llHaveYouTriedIt;
    this.playVideoLayout = playVideoLayout;
    this.tvHaveYouTriedMsg = tvHaveYouTriedMsg;
    this.txtVelocity = txtVelocity;
    this.videoFrame = videoFrame;
    this.videoPlayerView = videoPlayerView;
    this.videoYoutubePlayer = videoYoutubePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityVideoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.btnMute;
      MaterialButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnTriedYes;
      MaterialButton btnTriedYes = ViewBindings.findChildViewById(rootView, id);
      if (btnTriedYes == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      MaterialButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.goBackPlayerBtn;
      MaterialButton goBackPlayerBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBackPlayerBtn == null) {
        break missingId;
      }

      id = R.id.imgVideoCover;
      ImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = R.id.llHaveYouTriedIt;
      LinearLayout llHaveYouTriedIt = ViewBindings.findChildViewById(rootView, id);
      if (llHaveYouTriedIt == null) {
        break missingId;
      }

      id = R.id.playVideoLayout;
      LinearLayout playVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (playVideoLayout == null) {
        break missingId;
      }

      id = R.id.tvHaveYouTriedMsg;
      TextView tvHaveYouTriedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveYouTriedMsg == null) {
        break missingId;
      }

      id = R.id.txtVelocity;
      MaterialButton txtVelocity = ViewBindings.findChildViewById(rootView, id);
      if (txtVelocity == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so this step can never take the missing-id path.
      // A root that is not a ConstraintLayout throws ClassCastException at this point, before the
      // last two lookups run.
      ConstraintLayout videoFrame = (ConstraintLayout) rootView;

      id = R.id.videoPlayerView;
      FrameLayout videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.videoYoutubePlayer;
      YouTubePlayerView videoYoutubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoYoutubePlayer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again. This yields the same object already held in
      // videoFrame, which makes rootView and videoFrame identical.
      return new ItemActivityVideoBinding((ConstraintLayout) rootView, btnMute, btnTriedYes,
          fullscreen, goBackPlayerBtn, imgVideoCover, llHaveYouTriedIt, playVideoLayout,
          tvHaveYouTriedMsg, txtVelocity, videoFrame, videoPlayerView, videoYoutubePlayer);
    }
    // Reached only by a break, with id left at the failed lookup. For example, if btnMute exists
    // but btnTriedYes does not, id is R.id.btnTriedYes, and its resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
