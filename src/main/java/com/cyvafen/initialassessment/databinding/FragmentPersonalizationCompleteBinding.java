/*
 * Maps the fragment_personalization_complete layout onto a RelativeLayout root and five required
 * children: an included button layout wrapped as CompButtonLoaderBinding, an ImageView and three
 * TextViews. inflate creates the tree and passes it to bind, and bind resolves every child before
 * the private constructor stores them.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class FragmentPersonalizationCompleteBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CompButtonLoaderBinding btnLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView personalizationCompleteText;

  @NonNull
  public final TextView title;

  private FragmentPersonalizationCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull CompButtonLoaderBinding btnLayout, @NonNull TextView content,
      @NonNull ImageView image, @NonNull TextView personalizationCompleteText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.content = content;
    this.image = image;
    this.personalizationCompleteText = personalizationCompleteText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_personalization_complete, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationCompleteBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnLayout;
      View btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }
      // btnLayout is the first lookup, so its nested binding is created before content, image and
      // the two TextViews are checked.
      CompButtonLoaderBinding binding_btnLayout = CompButtonLoaderBinding.bind(btnLayout);

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.personalizationCompleteText;
      TextView personalizationCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (personalizationCompleteText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout.
      return new FragmentPersonalizationCompleteBinding((RelativeLayout) rootView,
          binding_btnLayout, content, image, personalizationCompleteText, title);
    }
    // For example, if personalizationCompleteText is absent, id stays
    // R.id.personalizationCompleteText and getResourceName gives the
    // package:id/personalizationCompleteText text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
