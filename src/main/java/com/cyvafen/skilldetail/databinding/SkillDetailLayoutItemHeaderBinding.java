/*
 * Wraps an inflated header layout whose root is a RelativeLayout and gives typed access to its
 * back button, progress bar and title text. bind is the only way to build one. It looks up each
 * required child by id, stops at the first one that is absent and throws an exception naming that
 * id. Otherwise it passes the found views to the private constructor. getRoot returns the same
 * view bind received, which is also stored as skillDetailHeader.
 */
package com.cyvafen.skilldetail.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skilldetail.R;

public final class SkillDetailLayoutItemHeaderBinding implements ViewBinding {
  /**
   * Same object as skillDetailHeader, because bind casts the view it was given into both fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout skillDetailHeader;

  @NonNull
  public final TextView tvSkillNameTitle;

  private SkillDetailLayoutItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout skillDetailHeader, @NonNull TextView tvSkillNameTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.progressBar = progressBar;
    this.skillDetailHeader = skillDetailHeader;
    this.tvSkillNameTitle = tvSkillNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailLayoutItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break leaves it with id still set to the lookup that just failed, so the
    // code after the block can name the missing view. A successful run returns from inside and
    // skips that code.
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself becomes skillDetailHeader, so no lookup is made. If the view passed to
      // bind is not a RelativeLayout, this cast throws ClassCastException before the title is
      // looked up.
      RelativeLayout skillDetailHeader = (RelativeLayout) rootView;

      id = R.id.tvSkillNameTitle;
      TextView tvSkillNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillNameTitle == null) {
        break missingId;
      }

      return new SkillDetailLayoutItemHeaderBinding((RelativeLayout) rootView, backBtn,
          progressBar, skillDetailHeader, tvSkillNameTitle);
    }
    // getResourceName turns the failing numeric id into its resource name for the message. For
    // example, a layout without the title reports the name of R.id.tvSkillNameTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
