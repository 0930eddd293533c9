/*
 * Binds the fragment_iaready_to_start layout, whose root is a ScrollView, to five required
 * children: one included button layout wrapped in CompButtonLoaderBinding and four TextViews.
 * inflate builds the tree and delegates to bind, which fills every field before the private
 * constructor runs.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class FragmentIareadyToStartBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CompButtonLoaderBinding compButtonLoader;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView readyStartTitle;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  private FragmentIareadyToStartBinding(@NonNull ScrollView rootView,
      @NonNull CompButtonLoaderBinding compButtonLoader, @NonNull TextView content2,
      @NonNull TextView readyStartTitle, @NonNull TextView subtitle1, @NonNull TextView subtitle2) {
    this.rootView = rootView;
    this.compButtonLoader = compButtonLoader;
    this.content2 = content2;
    this.readyStartTitle = readyStartTitle;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIareadyToStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the ScrollView root itself; parent only lends
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_iaready_to_start, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIareadyToStartBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.compButtonLoader;
      View compButtonLoader = ViewBindings.findChildViewById(rootView, id);
      if (compButtonLoader == null) {
        break missingId;
      }
      // The include is wrapped first, before content2 and the rest are looked up, so
      // compButtonLoader exposes the nested binding's fields instead of a bare View.
      CompButtonLoaderBinding binding_compButtonLoader = CompButtonLoaderBinding.bind(compButtonLoader);

      id = R.id.content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.readyStartTitle;
      TextView readyStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (readyStartTitle == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ScrollView.
      return new FragmentIareadyToStartBinding((ScrollView) rootView, binding_compButtonLoader,
          content2, readyStartTitle, subtitle1, subtitle2);
    }
    // id keeps the last value assigned before the break; with subtitle2 absent, for instance, the
    // message ends with the id/subtitle2 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
