/*
 * Collects the nine child views of a file-resource feed card whose root is a ConstraintLayout, so
 * callers can reach them without repeated findViewById calls. bind is the only way to build an
 * instance. It checks the children one by one in a fixed order and passes them to the private
 * constructor only if none is missing. A missing child aborts with a NullPointerException whose
 * message carries that child's resource name. Later lookups are skipped once one fails.
 */
package com.cyvafen.classrooms.dap.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.classrooms.dap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ClassroomsFeedCardResourceFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileTypeIcon;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout timeGuide;

  @NonNull
  public final TextView viewButton;

  /**
   * Callers cannot reach this constructor; bind supplies every argument after confirming it is
   * non-null.
   */
  private ClassroomsFeedCardResourceFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout card, @NonNull CircleImageView circleImage, @NonNull TextView fileName,
      @NonNull ImageView fileTypeIcon, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull TextView message, @NonNull FrameLayout timeGuide,
      @NonNull TextView viewButton) {
    this.rootView = rootView;
    this.card = card;
    this.circleImage = circleImage;
    this.fileName = fileName;
    this.fileTypeIcon = fileTypeIcon;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.message = message;
    this.timeGuide = timeGuide;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must already be inflated from the matching layout and must be a
   * ConstraintLayout, because the return statement casts it. Lookups run in field order, card
   * first and viewButton last. The error therefore always names the earliest missing id, even when
   * several are absent.
   */
  @NonNull
  public static ClassroomsFeedCardResourceFileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported when it is missing.
    int id;
    // A break from any check skips the rest of the block and reaches the exception code below. The
    // return inside the block is the only way out without throwing.
    missingId: {
      id = R.id.card;
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.circleImage;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileTypeIcon;
      ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      id = R.id.guidelineBegin;
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.timeGuide;
      FrameLayout timeGuide = ViewBindings.findChildViewById(rootView, id);
      if (timeGuide == null) {
        break missingId;
      }

      id = R.id.viewButton;
      // The generic lookup result is cast to TextView on assignment, so a view with this id of
      // some other type fails here with ClassCastException rather than breaking to the missing-id
      // path.
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      return new ClassroomsFeedCardResourceFileBinding((ConstraintLayout) rootView, card,
          circleImage, fileName, fileTypeIcon, guidelineBegin, guidelineEnd, message, timeGuide,
          viewButton);
    }
    // If card, circleImage and fileName are found but fileTypeIcon is not, id still holds
    // fileTypeIcon's id, and its resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
