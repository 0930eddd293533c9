/*
 * Binds an activity card whose root is a MaterialCardView and whose thirteen required children are
 * of mixed types, including buttons, texts, images, a Guideline, and a video area built from a
 * LinearLayout, a FrameLayout and a YouTubePlayerView. Callers get an instance only through bind.
 * It resolves each child by id beneath the given root and then passes all of them to the private
 * constructor in one call. Every field is final, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.classrooms.dap.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ItemCustomActivityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView activityCover;

  @NonNull
  public final Button btnClassroomsDapViewCustomActivity;

  @NonNull
  public final Button classroomsDapCustomActivityCompleted;

  @NonNull
  public final ImageView classroomsDapCustomActivityHeader;

  @NonNull
  public final ImageView classroomsDapCustomActivityIcon;

  @NonNull
  public final TextView classroomsDapCustomActivityNumber;

  @NonNull
  public final TextView classroomsDapCustomActivityPurpose;

  @NonNull
  public final TextView classroomsDapCustomActivityTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout playVideoLayout;

  /**
   * A Guideline draws nothing and only gives constrained views a position to anchor to. Holding it
   * here lets a caller change its offset at run time, which moves whatever is constrained to it.
   */
  @NonNull
  public final Guideline topMarginGuideline;

  /**
   * This is held as a plain FrameLayout, separate from videoYoutubePlayer below; the binding
   * records nothing about how the two are nested.
   */
  @NonNull
  public final FrameLayout videoPlayerView;

  /**
   * The field is typed as the library's YouTubePlayerView, so callers reach its player API
   * straight from the binding without a cast.
   */
  @NonNull
  public final YouTubePlayerView videoYoutubePlayer;

  /**
   * The constructor is private, so each instance comes from bind with all fourteen references
   * non-null. Its parameter order must match the argument order of the single call in bind.
   */
  private ItemCustomActivityBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView activityCover, @NonNull Button btnClassroomsDapViewCustomActivity,
      @NonNull Button classroomsDapCustomActivityCompleted,
      @NonNull ImageView classroomsDapCustomActivityHeader,
      @NonNull ImageView classroomsDapCustomActivityIcon,
      @NonNull TextView classroomsDapCustomActivityNumber,
      @NonNull TextView classroomsDapCustomActivityPurpose,
      @NonNull TextView classroomsDapCustomActivityTitle, @NonNull ImageView imageView2,
      @NonNull LinearLayout playVideoLayout, @NonNull Guideline topMarginGuideline,
      @NonNull FrameLayout videoPlayerView, @NonNull YouTubePlayerView videoYoutubePlayer) {
    this.rootView = rootView;
    this.activityCover = activityCover;
    this.btnClassroomsDapViewCustomActivity = btnClassroomsDapViewCustomActivity;
    this.classroomsDapCustomActivityCompleted = classroomsDapCustomActivityCompleted;
    this.classroomsDapCustomActivityHeader = classroomsDapCustomActivityHeader;
    this.classroomsDapCustomActivityIcon = classroomsDapCustomActivityIcon;
    this.classroomsDapCustomActivityNumber = classroomsDapCustomActivityNumber;
    this.classroomsDapCustomActivityPurpose = classroomsDapCustomActivityPurpose;
    this.classroomsDapCustomActivityTitle = classroomsDapCustomActivityTitle;
    this.imageView2 = imageView2;
    this.playVideoLayout = playVideoLayout;
    this.topMarginGuideline = topMarginGuideline;
    this.videoPlayerView = videoPlayerView;
    this.videoYoutubePlayer = videoYoutubePlayer;
  }

  /**
   * Returns the card passed to bind, typed as MaterialCardView so card features such as stroke or
   * elevation are reachable without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Once a lookup fails, later ids are never searched and id still holds the one that failed,
    // which the throw after this block reports.
    missingId: {
      // Lookups run in this fixed order. If several children are missing, only the first in this
      // order appears in the message; for example, a missing activityCover is reported ahead of
      // missing buttons.
      id = R.id.activityCover;
      ImageView activityCover = ViewBindings.findChildViewById(rootView, id);
      if (activityCover == null) {
        break missingId;
      }

      id = R.id.btn_classrooms_dap_view_custom_activity;
      Button btnClassroomsDapViewCustomActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnClassroomsDapViewCustomActivity == null) {
        break missingId;
      }

      id = R.id.classrooms_dap_custom_activity_completed;
      Button classroomsDapCustomActivityCompleted = ViewBindings.findChildViewById(rootView, id);
      if (classroomsDapCustomActivityCompleted == null) {
        break missingId;
      }

      id = R.id.classrooms_dap_custom_activity_header;
      ImageView classroomsDapCustomActivityHeader = ViewBindings.findChildViewById(rootView, id);
      if (classroomsDapCustomActivityHeader == null) {
        break missingId;
      }

      id = R.id.classrooms_dap_custom_activity_icon;
      ImageView classroomsDapCustomActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (classroomsDapCustomActivityIcon == null) {
        break missingId;
      }

      id = R.id.classrooms_dap_custom_activity_number;
      TextView classroomsDapCustomActivityNumber = ViewBindings.findChildViewById(rootView, id);
      if (classroomsDapCustomActivityNumber == null) {
        break missingId;
      }

      id = R.id.classrooms_dap_custom_activity_purpose;
      TextView classroomsDapCustomActivityPurpose = ViewBindings.findChildViewById(rootView, id);
      if (classroomsDapCustomActivityPurpose == null) {
        break missingId;
      }

      id = R.id.classrooms_dap_custom_activity_title;
      TextView classroomsDapCustomActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (classroomsDapCustomActivityTitle == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.playVideoLayout;
      LinearLayout playVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (playVideoLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is assigned without an explicit cast. A view
      // of another type under this id would still fail here with ClassCastException.
      id = R.id.topMarginGuideline;
      Guideline topMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topMarginGuideline == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      FrameLayout videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.videoYoutubePlayer;
      // This method only locates the player view and performs no player setup.
      YouTubePlayerView videoYoutubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoYoutubePlayer == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed. A wrong root type therefore
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ItemCustomActivityBinding((MaterialCardView) rootView, activityCover,
          btnClassroomsDapViewCustomActivity, classroomsDapCustomActivityCompleted,
          classroomsDapCustomActivityHeader, classroomsDapCustomActivityIcon,
          classroomsDapCustomActivityNumber, classroomsDapCustomActivityPurpose,
          classroomsDapCustomActivityTitle, imageView2, playVideoLayout, topMarginGuideline,
          videoPlayerView, videoYoutubePlayer);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message ends
    // in a readable entry such as videoYoutubePlayer instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
