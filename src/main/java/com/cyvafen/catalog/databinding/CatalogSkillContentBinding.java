/*
 * Builds the view holder for a skill content screen under a ConstraintLayout root: a back button,
 * two placeholder layouts, an error banner, a keyword container, a result list and a skill name.
 * inflate creates the layout from R.layout.catalog_skill_content, optionally adds it to a parent,
 * and hands the root to bind. bind looks up each id in a fixed order. For the two placeholders it
 * wraps the found view in its own binding type before moving on, and the first missing id ends the
 * search with a NullPointerException naming it.
 */
package com.cyvafen.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.catalog.R;

public final class CatalogSkillContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowBackSearchResult;

  /**
   * A nested binding rather than a raw view: bind finds the placeholder view by id and then passes
   * it to CatalogSearchEmptyResultPlaceholderBinding.bind.
   */
  @NonNull
  public final CatalogSearchEmptyResultPlaceholderBinding emptyResultPlaceholder;

  @NonNull
  public final CatalogExploreLoadingContentListPlaceholderBinding loadingResultPlaceholder;

  @NonNull
  public final LinearLayout searchResultErrorBanner;

  @NonNull
  public final LinearLayout searchResultKeywordContainer;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TextView skillName;

  private CatalogSkillContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBackSearchResult,
      @NonNull CatalogSearchEmptyResultPlaceholderBinding emptyResultPlaceholder,
      @NonNull CatalogExploreLoadingContentListPlaceholderBinding loadingResultPlaceholder,
      @NonNull LinearLayout searchResultErrorBanner,
      @NonNull LinearLayout searchResultKeywordContainer, @NonNull RecyclerView searchResultList,
      @NonNull TextView skillName) {
    this.rootView = rootView;
    this.arrowBackSearchResult = arrowBackSearchResult;
    this.emptyResultPlaceholder = emptyResultPlaceholder;
    this.loadingResultPlaceholder = loadingResultPlaceholder;
    this.searchResultErrorBanner = searchResultErrorBanner;
    this.searchResultKeywordContainer = searchResultKeywordContainer;
    this.searchResultList = searchResultList;
    this.skillName = skillName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is added
   * with parent.addView. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static CatalogSkillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without attaching yet. Attaching separately below means inflate returns the
    // inflated root, never the parent, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.catalog_skill_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogSkillContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.arrowBackSearchResult;
      ImageButton arrowBackSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackSearchResult == null) {
        break missingId;
      }

      id = R.id.emptyResultPlaceholder;
      View emptyResultPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultPlaceholder == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, so this nested binding is created even
      // if a later lookup fails and the method throws.
      CatalogSearchEmptyResultPlaceholderBinding binding_emptyResultPlaceholder = CatalogSearchEmptyResultPlaceholderBinding.bind(emptyResultPlaceholder);

      id = R.id.loadingResultPlaceholder;
      View loadingResultPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (loadingResultPlaceholder == null) {
        break missingId;
      }
      // Bound the same way as the empty placeholder: the view is found by id and then handed to
      // CatalogExploreLoadingContentListPlaceholderBinding.bind.
      CatalogExploreLoadingContentListPlaceholderBinding binding_loadingResultPlaceholder = CatalogExploreLoadingContentListPlaceholderBinding.bind(loadingResultPlaceholder);

      id = R.id.searchResultErrorBanner;
      LinearLayout searchResultErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (searchResultErrorBanner == null) {
        break missingId;
      }

      id = R.id.searchResultKeywordContainer;
      LinearLayout searchResultKeywordContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultKeywordContainer == null) {
        break missingId;
      }

      id = R.id.searchResultList;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.skillName;
      TextView skillName = ViewBindings.findChildViewById(rootView, id);
      if (skillName == null) {
        break missingId;
      }

      // Passes the nested placeholder bindings, not the raw placeholder views, which is why those
      // two fields are typed by their binding classes.
      return new CatalogSkillContentBinding((ConstraintLayout) rootView, arrowBackSearchResult,
          binding_emptyResultPlaceholder, binding_loadingResultPlaceholder, searchResultErrorBanner,
          searchResultKeywordContainer, searchResultList, skillName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
