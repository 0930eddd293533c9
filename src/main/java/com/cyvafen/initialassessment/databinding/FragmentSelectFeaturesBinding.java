/*
 * Holds typed references to the views of the fragment_select_features layout, so callers reach
 * them without repeated lookups. inflate builds the view tree and hands it to bind. bind finds
 * each required child by ID, wraps the loading placeholder in its own binding, and passes
 * everything to the private constructor. An instance exists only when every listed view was found;
 * otherwise bind throws a NullPointerException naming the first absent ID. All fields are final
 * and set once, so the view tree must be bound again whenever it is re-created.
 */
package com.cyvafen.initialassessment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyvafen.initialassessment.R;

public final class FragmentSelectFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final Button reloadMessages;

  @NonNull
  public final TextView reloadTitle;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final TextView txtFeatureIndication;

  @NonNull
  public final TextView txtSelectFeatures;

  @NonNull
  public final LinearLayout viewError;

  /**
   * Kept as the nested binding of the included placeholder, not as a plain View, so callers reach
   * its inner views through this object.
   */
  @NonNull
  public final PlaceholderCardsLoadingBinding viewLoading;

  private FragmentSelectFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull Button reloadMessages,
      @NonNull TextView reloadTitle, @NonNull RecyclerView rvFeatures,
      @NonNull TextView txtFeatureIndication, @NonNull TextView txtSelectFeatures,
      @NonNull LinearLayout viewError, @NonNull PlaceholderCardsLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.reloadMessages = reloadMessages;
    this.reloadTitle = reloadTitle;
    this.rvFeatures = rvFeatures;
    this.txtFeatureIndication = txtFeatureIndication;
    this.txtSelectFeatures = txtSelectFeatures;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout parameters for the
    // root, and the flag below decides attachment. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Each step stores its ID in id before
    // searching, so a break leaves id holding the first missing view in the order listed here.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.reloadMessages;
      Button reloadMessages = ViewBindings.findChildViewById(rootView, id);
      if (reloadMessages == null) {
        break missingId;
      }

      id = R.id.reloadTitle;
      TextView reloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (reloadTitle == null) {
        break missingId;
      }

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.txtFeatureIndication;
      TextView txtFeatureIndication = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureIndication == null) {
        break missingId;
      }

      id = R.id.txtSelectFeatures;
      TextView txtSelectFeatures = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectFeatures == null) {
        break missingId;
      }

      id = R.id.viewError;
      LinearLayout viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The include is wrapped only after its own null check passes, so a missing include is
      // reported by its own ID.
      PlaceholderCardsLoadingBinding binding_viewLoading = PlaceholderCardsLoadingBinding.bind(viewLoading);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentSelectFeaturesBinding((ConstraintLayout) rootView, btnContinue,
          reloadMessages, reloadTitle, rvFeatures, txtFeatureIndication, txtSelectFeatures,
          viewError, binding_viewLoading);
    }
    // Reached only through a break. For example, if btnContinue and rvFeatures are both absent,
    // the first check breaks while id is still R.id.btnContinue. The message therefore names only
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
