/*
 * Gives typed access to the views of the skill_detail_item_detail_activity card: two text views
 * (title, age range) and three image views (area icon, main image, play icon). inflate builds the
 * layout and passes its root to bind. bind looks up each child by id, casts the root to CardView
 * and fills the final fields through the private constructor. Instances come only from these two
 * static methods. If any of the five ids is absent, bind throws instead of returning a partial
 * binding.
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

public final class SkillDetailItemDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ageRange;

  @NonNull
  public final ImageView areaIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView title;

  private SkillDetailItemDetailActivityBinding(@NonNull CardView rootView,
      @NonNull TextView ageRange, @NonNull ImageView areaIcon, @NonNull ImageView image,
      @NonNull ImageView playIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.ageRange = ageRange;
    this.areaIcon = areaIcon;
    this.image = image;
    this.playIcon = playIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillDetailItemDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root with matching layout params;
    // attaching happens in the explicit addView below. So a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.skill_detail_item_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object always refers to the same root that
    // was added to the parent.
    return bind(root);
  }

  @NonNull
  public static SkillDetailItemDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.ageRange;
      TextView ageRange = ViewBindings.findChildViewById(rootView, id);
      if (ageRange == null) {
        break missingId;
      }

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

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new SkillDetailItemDetailActivityBinding((CardView) rootView, ageRange, areaIcon,
          image, playIcon, title);
    }
    // Reached only through a break, with id still holding the first lookup that failed. For
    // example, if image and title are both absent, the sequence stops at image, and the message
    // names it in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
