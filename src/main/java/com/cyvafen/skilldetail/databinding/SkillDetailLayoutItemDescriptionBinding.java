/*
 * Binds the description section, a LinearLayout whose root doubles as
 * skillDetailDescriptionSection, holding a title text and a summary text. bind is the only
 * factory. It casts the root, looks up the two text views by id in order, and stores all of them
 * in final fields through the private constructor. A missing text view ends in a
 * NullPointerException naming its id.
 */
package com.cyvafen.skilldetail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skilldetail.R;

public final class SkillDetailLayoutItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout skillDetailDescriptionSection;

  @NonNull
  public final TextView tvDescriptionSectionTitle;

  @NonNull
  public final TextView tvSkillDescriptionSummary;

  private SkillDetailLayoutItemDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout skillDetailDescriptionSection,
      @NonNull TextView tvDescriptionSectionTitle, @NonNull TextView tvSkillDescriptionSummary) {
    this.rootView = rootView;
    this.skillDetailDescriptionSection = skillDetailDescriptionSection;
    this.tvDescriptionSectionTitle = tvDescriptionSectionTitle;
    this.tvSkillDescriptionSummary = tvSkillDescriptionSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailLayoutItemDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // The section reference is the root itself. This cast runs first, so a root of another type
      // throws ClassCastException before any lookup.
      LinearLayout skillDetailDescriptionSection = (LinearLayout) rootView;

      id = R.id.tvDescriptionSectionTitle;
      TextView tvDescriptionSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvSkillDescriptionSummary;
      TextView tvSkillDescriptionSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillDescriptionSummary == null) {
        break missingId;
      }

      // rootView and skillDetailDescriptionSection come from the same object, so getRoot() and the
      // section field always match.
      return new SkillDetailLayoutItemDescriptionBinding((LinearLayout) rootView,
          skillDetailDescriptionSection, tvDescriptionSectionTitle, tvSkillDescriptionSummary);
    }
    // Only the title or the summary id can reach this point. If both are missing, the title is
    // named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
