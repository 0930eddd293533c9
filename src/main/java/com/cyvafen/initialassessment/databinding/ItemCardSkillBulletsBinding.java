/*
 * Binds a LinearLayout row holding two TextViews, one of them tvBullets. The root view is also
 * exposed as llItemBulletSkill, so getRoot and llItemBulletSkill always return the same object.
 * Only bind is offered, and it throws with the resource name of the first child ID it cannot find.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class ItemCardSkillBulletsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemBulletSkill;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView tvBullets;

  private ItemCardSkillBulletsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemBulletSkill, @NonNull TextView textView54,
      @NonNull TextView tvBullets) {
    this.rootView = rootView;
    this.llItemBulletSkill = llItemBulletSkill;
    this.textView54 = textView54;
    this.tvBullets = tvBullets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to LinearLayout before any lookup. A root of another type therefore fails
   * with ClassCastException before any missing child is checked.
   */
  @NonNull
  public static ItemCardSkillBulletsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llItemBulletSkill = (LinearLayout) rootView;

    int id;
    // Only the two TextViews are searched by ID, because the root already serves as
    // llItemBulletSkill.
    missingId: {
      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.tvBullets;
      TextView tvBullets = ViewBindings.findChildViewById(rootView, id);
      if (tvBullets == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as llItemBulletSkill.
      return new ItemCardSkillBulletsBinding((LinearLayout) rootView, llItemBulletSkill, textView54,
          tvBullets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
