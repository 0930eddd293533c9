/*
 * Binds the views of the fragment_skill_result_calculated layout, whose root is a ScrollView: a
 * nested button-loader binding, an icon, six section texts and a title. inflate creates the tree
 * and delegates to bind. bind searches each child by ID in a fixed order and builds the instance
 * only if all are found. A missing child ends the search at once with a NullPointerException
 * carrying that child's resource name, so no partly filled binding is ever returned.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.initialassessment.R;

public final class FragmentSkillResultCalculatedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Held as CompButtonLoaderBinding rather than as a View, so the include's own children come
   * through that nested object.
   */
  @NonNull
  public final CompButtonLoaderBinding compButtonLoader;

  @NonNull
  public final ImageView ivSkillResultCalculateIcon;

  @NonNull
  public final TextView tvSection1;

  @NonNull
  public final TextView tvSection2;

  @NonNull
  public final TextView tvSection3;

  @NonNull
  public final TextView tvSection4;

  @NonNull
  public final TextView tvSection5;

  @NonNull
  public final TextView tvSection6;

  @NonNull
  public final TextView tvTitle;

  private FragmentSkillResultCalculatedBinding(@NonNull ScrollView rootView,
      @NonNull CompButtonLoaderBinding compButtonLoader,
      @NonNull ImageView ivSkillResultCalculateIcon, @NonNull TextView tvSection1,
      @NonNull TextView tvSection2, @NonNull TextView tvSection3, @NonNull TextView tvSection4,
      @NonNull TextView tvSection5, @NonNull TextView tvSection6, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.compButtonLoader = compButtonLoader;
    this.ivSkillResultCalculateIcon = ivSkillResultCalculateIcon;
    this.tvSection1 = tvSection1;
    this.tvSection2 = tvSection2;
    this.tvSection3 = tvSection3;
    this.tvSection4 = tvSection4;
    this.tvSection5 = tvSection5;
    this.tvSection6 = tvSection6;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillResultCalculatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout parameters but not attached. Attachment happens
    // only through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_skill_result_calculated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillResultCalculatedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all lookups one exit. id always holds the ID being searched, so
    // after a break it names the view that was absent.
    missingId: {
      id = R.id.compButtonLoader;
      View compButtonLoader = ViewBindings.findChildViewById(rootView, id);
      if (compButtonLoader == null) {
        break missingId;
      }
      // The include's binding is created right after its null check and before the other lookups,
      // so it is ready when the constructor runs.
      CompButtonLoaderBinding binding_compButtonLoader = CompButtonLoaderBinding.bind(compButtonLoader);

      id = R.id.ivSkillResultCalculateIcon;
      ImageView ivSkillResultCalculateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSkillResultCalculateIcon == null) {
        break missingId;
      }

      id = R.id.tvSection1;
      TextView tvSection1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection1 == null) {
        break missingId;
      }

      id = R.id.tvSection2;
      TextView tvSection2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection2 == null) {
        break missingId;
      }

      id = R.id.tvSection3;
      TextView tvSection3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection3 == null) {
        break missingId;
      }

      id = R.id.tvSection4;
      TextView tvSection4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection4 == null) {
        break missingId;
      }

      id = R.id.tvSection5;
      TextView tvSection5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection5 == null) {
        break missingId;
      }

      id = R.id.tvSection6;
      TextView tvSection6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection6 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ScrollView assumes that is the layout's root type; a different root throws
      // ClassCastException.
      return new FragmentSkillResultCalculatedBinding((ScrollView) rootView,
          binding_compButtonLoader, ivSkillResultCalculateIcon, tvSection1, tvSection2, tvSection3,
          tvSection4, tvSection5, tvSection6, tvTitle);
    }
    // For example, if tvSection3 is absent, the break happens with id equal to R.id.tvSection3.
    // tvSection4 through tvTitle are never searched, so the message names only tvSection3 even if
    // those are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
