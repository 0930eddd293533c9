/*
 * Wraps the view tree of the fragment_menu_v2_weird_case layout in an object with final fields for
 * its button, image and two texts. inflate creates the tree and passes its root to bind, which
 * finds each view below the root and throws a NullPointerException naming the first missing id.
 */
package com.cyvafen.appkinedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.appkinedu.R;

public final class FragmentMenuV2WeirdCaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain Button here, not a nested binding, so it is stored exactly as found.
   */
  @NonNull
  public final Button btnActionDefault;

  @NonNull
  public final ImageView ivBabyWeird;

  @NonNull
  public final TextView tvTitleWeird;

  @NonNull
  public final TextView tvWeirdDesc;

  private FragmentMenuV2WeirdCaseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActionDefault, @NonNull ImageView ivBabyWeird,
      @NonNull TextView tvTitleWeird, @NonNull TextView tvWeirdDesc) {
    this.rootView = rootView;
    this.btnActionDefault = btnActionDefault;
    this.ivBabyWeird = ivBabyWeird;
    this.tvTitleWeird = tvTitleWeird;
    this.tvWeirdDesc = tvWeirdDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuV2WeirdCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns the new root for bind; if attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_menu_v2_weird_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuV2WeirdCaseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failing view can be named after a break.
    int id;
    // A null lookup breaks out of this block; the lookups run in a fixed order, and the first
    // missing id is the one reported.
    missingId: {
      id = R.id.btnActionDefault;
      Button btnActionDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDefault == null) {
        break missingId;
      }

      id = R.id.ivBabyWeird;
      ImageView ivBabyWeird = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyWeird == null) {
        break missingId;
      }

      id = R.id.tvTitleWeird;
      TextView tvTitleWeird = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWeird == null) {
        break missingId;
      }

      id = R.id.tvWeirdDesc;
      TextView tvWeirdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeirdDesc == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentMenuV2WeirdCaseBinding((RelativeLayout) rootView, btnActionDefault,
          ivBabyWeird, tvTitleWeird, tvWeirdDesc);
    }
    // Turns the id into a name such as com.cyvafen.appkinedu:id/tvWeirdDesc for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
