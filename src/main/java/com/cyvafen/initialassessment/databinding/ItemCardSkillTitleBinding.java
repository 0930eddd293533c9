/*
 * Binds a card header whose root is a RelativeLayout, holding an icon, a title, an area result
 * text and a LinearLayout body container. The root is also exposed as llHeaderCard. bind searches
 * four children by ID and throws with the name of the first one it cannot find, so the lookup
 * order decides which missing ID is reported.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class ItemCardSkillTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LinearLayout llBodyContainer;

  @NonNull
  public final RelativeLayout llHeaderCard;

  @NonNull
  public final TextView tvAreaResult;

  @NonNull
  public final TextView tvTitleCard;

  private ItemCardSkillTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerIcon, @NonNull LinearLayout llBodyContainer,
      @NonNull RelativeLayout llHeaderCard, @NonNull TextView tvAreaResult,
      @NonNull TextView tvTitleCard) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.llBodyContainer = llBodyContainer;
    this.llHeaderCard = llHeaderCard;
    this.tvAreaResult = tvAreaResult;
    this.tvTitleCard = tvTitleCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object as llHeaderCard.
    return rootView;
  }

  @NonNull
  public static ItemCardSkillTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.llBodyContainer;
      LinearLayout llBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBodyContainer == null) {
        break missingId;
      }

      // This cast happens midway through the lookups. If headerIcon and llBodyContainer are found
      // but the root is not a RelativeLayout, a ClassCastException is thrown before tvAreaResult
      // and tvTitleCard are checked.
      RelativeLayout llHeaderCard = (RelativeLayout) rootView;

      id = R.id.tvAreaResult;
      TextView tvAreaResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaResult == null) {
        break missingId;
      }

      id = R.id.tvTitleCard;
      TextView tvTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCard == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llHeaderCard.
      return new ItemCardSkillTitleBinding((RelativeLayout) rootView, headerIcon, llBodyContainer,
          llHeaderCard, tvAreaResult, tvTitleCard);
    }
    // For example, if the first three views exist but tvTitleCard does not, id holds
    // R.id.tvTitleCard and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
