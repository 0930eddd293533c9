/*
 * Binds the video player layout. bind looks up each required child of a ConstraintLayout root in a
 * fixed order and builds the nested track-selector binding from the included view. It then returns
 * one object holding every view. inflate creates the layout from its resource and passes the new
 * root to bind. The first missing view stops the lookup and raises a NullPointerException that
 * names that view's resource.
 */
package com.cyvafen.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.cyvafen.videoplayer.R;

public final class VideoplayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnChangeActivity;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialButton btnSkipIntro;

  /**
   * Wraps the included bottom sheet, so callers reach its list through this binding and need no
   * second lookup.
   */
  @NonNull
  public final BottomSheetTrackSelectorBinding include;

  @NonNull
  public final ImageView ivCloseVideo;

  /**
   * Holds the same object as the root, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final PlayerView videoView;

  private VideoplayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnChangeActivity, @NonNull MaterialButton btnPlay,
      @NonNull MaterialButton btnSkipIntro, @NonNull BottomSheetTrackSelectorBinding include,
      @NonNull ImageView ivCloseVideo, @NonNull ConstraintLayout relativeLayout,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.btnChangeActivity = btnChangeActivity;
    this.btnPlay = btnPlay;
    this.btnSkipIntro = btnSkipIntro;
    this.include = include;
    this.ivCloseVideo = ivCloseVideo;
    this.relativeLayout = relativeLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated detached, because inflating with attach set to true would return
   * the parent rather than the new root. The root is added only when asked; parent gives the
   * layout parameters and may be null when the root is not attached.
   */
  @NonNull
  public static VideoplayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videoplayer_view, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoplayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so after a break id names the first missing view.
    // The order of these steps decides which view is reported when several are absent.
    missingId: {
      id = R.id.btnChangeActivity;
      MaterialButton btnChangeActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeActivity == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSkipIntro;
      MaterialButton btnSkipIntro = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipIntro == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the include here means a missing list inside it throws from the nested bind, with
      // its own message, before the later views are checked.
      BottomSheetTrackSelectorBinding binding_include = BottomSheetTrackSelectorBinding.bind(include);

      id = R.id.ivCloseVideo;
      ImageView ivCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVideo == null) {
        break missingId;
      }

      // No lookup happens for this field. It reuses the root, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoplayerViewBinding((ConstraintLayout) rootView, btnChangeActivity, btnPlay,
          btnSkipIntro, binding_include, ivCloseVideo, relativeLayout, videoView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
