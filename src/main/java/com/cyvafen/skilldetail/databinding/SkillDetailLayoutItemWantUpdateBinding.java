/*
 * Gives typed access to a want-update section layout rooted at a LinearLayout: an icon, title and
 * subtitle texts, and an action card. bind finds the four children by id and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it builds the binding, with
 * the root also stored as wantUpdateSection. getRoot returns that same root.
 */
package com.cyvafen.skilldetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skilldetail.R;

public final class SkillDetailLayoutItemWantUpdateBinding implements ViewBinding {
  /**
   * Same object as wantUpdateSection, because bind stores the one view it received in both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icoSkillDetailSection;

  @NonNull
  public final TextView tvWantUpdateSubtitle;

  @NonNull
  public final TextView tvWantUpdateTitle;

  /**
   * findChildViewById is generic, so assigning its result to CardView in bind inserts a cast. A
   * view with this id of another class fails there with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final CardView wantUpdateActionCard;

  @NonNull
  public final LinearLayout wantUpdateSection;

  private SkillDetailLayoutItemWantUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icoSkillDetailSection, @NonNull TextView tvWantUpdateSubtitle,
      @NonNull TextView tvWantUpdateTitle, @NonNull CardView wantUpdateActionCard,
      @NonNull LinearLayout wantUpdateSection) {
    this.rootView = rootView;
    this.icoSkillDetailSection = icoSkillDetailSection;
    this.tvWantUpdateSubtitle = tvWantUpdateSubtitle;
    this.tvWantUpdateTitle = tvWantUpdateTitle;
    this.wantUpdateActionCard = wantUpdateActionCard;
    this.wantUpdateSection = wantUpdateSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailLayoutItemWantUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break leaves id set to the child that was not found, for the message built
    // after the block. Success returns from inside the block.
    missingId: {
      id = R.id.icoSkillDetailSection;
      ImageView icoSkillDetailSection = ViewBindings.findChildViewById(rootView, id);
      if (icoSkillDetailSection == null) {
        break missingId;
      }

      id = R.id.tvWantUpdateSubtitle;
      TextView tvWantUpdateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWantUpdateSubtitle == null) {
        break missingId;
      }

      id = R.id.tvWantUpdateTitle;
      TextView tvWantUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWantUpdateTitle == null) {
        break missingId;
      }

      id = R.id.wantUpdateActionCard;
      CardView wantUpdateActionCard = ViewBindings.findChildViewById(rootView, id);
      if (wantUpdateActionCard == null) {
        break missingId;
      }

      // This cast comes only after all four lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      LinearLayout wantUpdateSection = (LinearLayout) rootView;

      return new SkillDetailLayoutItemWantUpdateBinding((LinearLayout) rootView,
          icoSkillDetailSection, tvWantUpdateSubtitle, tvWantUpdateTitle, wantUpdateActionCard,
          wantUpdateSection);
    }
    // Turns the failing numeric id into its resource name, so the message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
