/*
 * Wraps the skill_detail_item_detail_article card with final fields for its area icon, image,
 * title and article text views. inflate creates the layout without attaching it, optionally adds
 * it to the parent, then delegates to bind. bind resolves the four children in a fixed order and
 * casts the root to CardView. It throws a NullPointerException naming the first id it could not
 * find, so a binding never holds a null field.
 */
package com.cyvafen.skilldetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.skilldetail.R;

public final class SkillDetailItemDetailArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView areaIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvArticleText;

  private SkillDetailItemDetailArticleBinding(@NonNull CardView rootView,
      @NonNull ImageView areaIcon, @NonNull ImageView image, @NonNull TextView title,
      @NonNull TextView tvArticleText) {
    this.rootView = rootView;
    this.areaIcon = areaIcon;
    this.image = image;
    this.title = title;
    this.tvArticleText = tvArticleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailItemDetailArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while still letting it use the parent for
    // layout params; the attach is done manually just below when requested, which fails if parent
    // is null.
    View root = inflater.inflate(R.layout.skill_detail_item_detail_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillDetailItemDetailArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.areaIcon;
      ImageView areaIcon = ViewBindings.findChildViewById(rootView, id);
      if (areaIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvArticleText;
      TextView tvArticleText = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleText == null) {
        break missingId;
      }

      // The root must be a CardView; a different root class in the layout makes this cast throw
      // ClassCastException.
      return new SkillDetailItemDetailArticleBinding((CardView) rootView, areaIcon, image, title,
          tvArticleText);
    }
    // id is whichever lookup broke out first. With areaIcon missing, for example, no later id is
    // checked and the message names areaIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
