/*
 * Wraps the reported-message banner whose root is a MaterialCardView, exposing only its close
 * button. bind also requires four margin guidelines and a title. All six ids must resolve under
 * the root, and the first that does not is reported in a NullPointerException.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyvafen.classrooms.R;

public final class ClassroomsChatMessageReportedLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton closeBanner;

  /**
   * bind checks the guidelines and title and passes them in, but only the root and closeBanner are
   * kept, so callers cannot reach the title through this binding.
   */
  private ClassroomsChatMessageReportedLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline bottomMarginGuideline, @NonNull ImageButton closeBanner,
      @NonNull Guideline leftMarginGuideline, @NonNull Guideline rightMarginGuideline,
      @NonNull TextView title, @NonNull Guideline topMarginGuideline) {
    this.rootView = rootView;
    this.closeBanner = closeBanner;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatMessageReportedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup in this block exits early on null, so this order, starting with
    // bottomMarginGuideline, decides which id is named when several are absent.
    missingId: {
      id = R.id.bottomMarginGuideline;
      Guideline bottomMarginGuideline = rootView.findViewById(id);
      if (bottomMarginGuideline == null) {
        break missingId;
      }

      id = R.id.closeBanner;
      ImageButton closeBanner = rootView.findViewById(id);
      if (closeBanner == null) {
        break missingId;
      }

      id = R.id.leftMarginGuideline;
      Guideline leftMarginGuideline = rootView.findViewById(id);
      if (leftMarginGuideline == null) {
        break missingId;
      }

      id = R.id.rightMarginGuideline;
      Guideline rightMarginGuideline = rootView.findViewById(id);
      if (rightMarginGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topMarginGuideline;
      Guideline topMarginGuideline = rootView.findViewById(id);
      if (topMarginGuideline == null) {
        break missingId;
      }

      // Unchecked cast: a root of any other type throws ClassCastException once all six children
      // are found.
      return new ClassroomsChatMessageReportedLayoutBinding((MaterialCardView) rootView,
          bottomMarginGuideline, closeBanner, leftMarginGuideline, rightMarginGuideline, title,
          topMarginGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
