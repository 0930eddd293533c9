/*
 * Holds typed references to the views of the collection detail screen, whose root is a
 * MotionLayout. inflate builds the view tree from R.layout.catalog_fragment_collection_detail and
 * passes its root to bind. bind finds every required child by id, wraps the three included
 * sub-layouts in their own binding classes, and hands everything to the private constructor.
 * Callers can get an instance only through these two static methods, and every field is fixed
 * after construction. If any required view is absent, bind throws instead of returning a partial
 * binding.
 */
package com.cyvafen.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.cyvafen.catalog.R;

public final class CatalogFragmentCollectionDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MaterialButton activities;

  @NonNull
  public final MaterialButton activitiesAndArticles;

  @NonNull
  public final MaterialButton articles;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView collectionBadge;

  @NonNull
  public final TextView collectionDescription;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final RecyclerView contentList;

  /**
   * These are bindings of included layouts rather than raw views, so the children inside each
   * include are reached through these nested objects.
   */
  @NonNull
  public final CatalogExploreEmptyStateBinding emptyState;

  @NonNull
  public final CatalogExploreErrorBannerBinding errorBanner;

  @NonNull
  public final CatalogExploreLoadingContentListPlaceholderBinding loadingPlaceholder;

  @NonNull
  public final MaterialButtonToggleGroup sectionsToggleGroup;

  /**
   * Private, so the lookups in bind are the only way to obtain an instance; it only stores its
   * arguments.
   */
  private CatalogFragmentCollectionDetailBinding(@NonNull MotionLayout rootView,
      @NonNull MaterialButton activities, @NonNull MaterialButton activitiesAndArticles,
      @NonNull MaterialButton articles, @NonNull ImageButton backButton,
      @NonNull ImageView collectionBadge, @NonNull TextView collectionDescription,
      @NonNull TextView collectionTitle, @NonNull RecyclerView contentList,
      @NonNull CatalogExploreEmptyStateBinding emptyState,
      @NonNull CatalogExploreErrorBannerBinding errorBanner,
      @NonNull CatalogExploreLoadingContentListPlaceholderBinding loadingPlaceholder,
      @NonNull MaterialButtonToggleGroup sectionsToggleGroup) {
    this.rootView = rootView;
    this.activities = activities;
    this.activitiesAndArticles = activitiesAndArticles;
    this.articles = articles;
    this.backButton = backButton;
    this.collectionBadge = collectionBadge;
    this.collectionDescription = collectionDescription;
    this.collectionTitle = collectionTitle;
    this.contentList = contentList;
    this.emptyState = emptyState;
    this.errorBanner = errorBanner;
    this.loadingPlaceholder = loadingPlaceholder;
    this.sectionsToggleGroup = sectionsToggleGroup;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentCollectionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the call returns the
    // layout's own root instead of parent; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.catalog_fragment_collection_detail, parent, false);
    // Attaching by hand means parent must be non-null whenever attachToParent is true, otherwise
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws while root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CatalogFragmentCollectionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so on the first null the
    // break leaves id naming exactly that view and later views go unchecked; if both activities
    // and articles are absent, the error names activities.
    missingId: {
      id = R.id.activities;
      MaterialButton activities = ViewBindings.findChildViewById(rootView, id);
      if (activities == null) {
        break missingId;
      }

      id = R.id.activitiesAndArticles;
      MaterialButton activitiesAndArticles = ViewBindings.findChildViewById(rootView, id);
      if (activitiesAndArticles == null) {
        break missingId;
      }

      id = R.id.articles;
      MaterialButton articles = ViewBindings.findChildViewById(rootView, id);
      if (articles == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collectionBadge;
      ImageView collectionBadge = ViewBindings.findChildViewById(rootView, id);
      if (collectionBadge == null) {
        break missingId;
      }

      id = R.id.collectionDescription;
      TextView collectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (collectionDescription == null) {
        break missingId;
      }

      id = R.id.collectionTitle;
      TextView collectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The include is first found as a plain View and then bound by its own class, whose bind
      // does the same checks and may throw with an id from inside the include.
      CatalogExploreEmptyStateBinding binding_emptyState = CatalogExploreEmptyStateBinding.bind(emptyState);

      id = R.id.errorBanner;
      View errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }
      CatalogExploreErrorBannerBinding binding_errorBanner = CatalogExploreErrorBannerBinding.bind(errorBanner);

      id = R.id.loadingPlaceholder;
      View loadingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlaceholder == null) {
        break missingId;
      }
      CatalogExploreLoadingContentListPlaceholderBinding binding_loadingPlaceholder = CatalogExploreLoadingContentListPlaceholderBinding.bind(loadingPlaceholder);

      id = R.id.sectionsToggleGroup;
      MaterialButtonToggleGroup sectionsToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionsToggleGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MotionLayout; any other root type fails here
      // with a ClassCastException, after all lookups have passed.
      return new CatalogFragmentCollectionDetailBinding((MotionLayout) rootView, activities,
          activitiesAndArticles, articles, backButton, collectionBadge, collectionDescription,
          collectionTitle, contentList, binding_emptyState, binding_errorBanner,
          binding_loadingPlaceholder, sectionsToggleGroup);
    }
    // Reached only through a break; getResourceName turns the integer id into the
    // package:type/entry form, for example a name ending in id/sectionsToggleGroup, and that name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
