/*
 * Holds typed references to the views of a search form: a back button, a text input, an options
 * list, a reset label and an apply button, all inside a card container. inflate creates the tree
 * from the search layout and delegates to bind. bind resolves all six children in order and only
 * then calls the private constructor, so a returned binding never has a null field.
 */
package com.cyvafen.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class CatalogFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowBackSearch;

  @NonNull
  public final Button btnSearchApply;

  @NonNull
  public final LinearLayout cardSearchContainer;

  @NonNull
  public final RecyclerView recyclerSearchOptions;

  @NonNull
  public final EditText searchViewInput;

  @NonNull
  public final TextView tvCatalogSearchReset;

  /**
   * The constructor is private, so bind, which has already checked every view for null, is the
   * only way to build an instance.
   */
  private CatalogFragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBackSearch, @NonNull Button btnSearchApply,
      @NonNull LinearLayout cardSearchContainer, @NonNull RecyclerView recyclerSearchOptions,
      @NonNull EditText searchViewInput, @NonNull TextView tvCatalogSearchReset) {
    this.rootView = rootView;
    this.arrowBackSearch = arrowBackSearch;
    this.btnSearchApply = btnSearchApply;
    this.cardSearchContainer = cardSearchContainer;
    this.recyclerSearchOptions = recyclerSearchOptions;
    this.searchViewInput = searchViewInput;
    this.tvCatalogSearchReset = tvCatalogSearchReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching. When attachToParent is true the root is added below, so the
    // returned binding always wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.catalog_fragment_search, parent, false);
    // A true attachToParent with a null parent fails at addView, so parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogFragmentSearchBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // On any null lookup, the break skips the return and falls through to the throw, with id left
    // at the failing lookup.
    missingId: {
      id = R.id.arrowBackSearch;
      ImageButton arrowBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchApply;
      Button btnSearchApply = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchApply == null) {
        break missingId;
      }

      id = R.id.cardSearchContainer;
      LinearLayout cardSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchContainer == null) {
        break missingId;
      }

      id = R.id.recyclerSearchOptions;
      RecyclerView recyclerSearchOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchOptions == null) {
        break missingId;
      }

      id = R.id.searchViewInput;
      EditText searchViewInput = ViewBindings.findChildViewById(rootView, id);
      if (searchViewInput == null) {
        break missingId;
      }

      id = R.id.tvCatalogSearchReset;
      TextView tvCatalogSearchReset = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogSearchReset == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded; the cast requires the root view to be
      // a ConstraintLayout.
      return new CatalogFragmentSearchBinding((ConstraintLayout) rootView, arrowBackSearch,
          btnSearchApply, cardSearchContainer, recyclerSearchOptions, searchViewInput,
          tvCatalogSearchReset);
    }
    // For a layout that lacks searchViewInput but has the four views before it, id is
    // R.id.searchViewInput here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
