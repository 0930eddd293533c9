/*
 * Binds the YouTube player layout to a typed holder. inflate builds the view tree, and bind looks
 * up the single required child, a YouTubePlayerView, throwing at once if the layout lacks it.
 */
package com.cyvafen.activitydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.activitydetail.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityYoutubePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YouTubePlayerView videoYoutubePlayer;

  private ActivityYoutubePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull YouTubePlayerView videoYoutubePlayer) {
    this.rootView = rootView;
    this.videoYoutubePlayer = videoYoutubePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so root is always
    // the layout's own root and never the parent, while parent still supplies layout params. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding bind(@NonNull View rootView) {
    int id;
    // When the child is missing, the break leaves this block with id still holding the looked-up
    // id, which the lines after the block turn into an error message.
    missingId: {
      id = R.id.videoYoutubePlayer;
      YouTubePlayerView videoYoutubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoYoutubePlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityYoutubePlayerBinding((ConstraintLayout) rootView, videoYoutubePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
