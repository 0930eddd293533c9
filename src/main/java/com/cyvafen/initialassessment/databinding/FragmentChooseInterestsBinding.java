/*
 * Binds the interest-selection screen. It holds two MaterialButtons, a reload Button and title, a
 * RecyclerView, two text views, an error LinearLayout and an included loading view wrapped in
 * PlaceholderCardsLoadingBinding. inflate builds the tree from fragment_choose_interests and
 * passes it to bind, which fetches nine children by id and constructs the binding only when every
 * one is found. A missing child ends binding with a NullPointerException naming its resource, so
 * ids in the layout and in this class must match.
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

public final class FragmentChooseInterestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final Button reloadMessages;

  @NonNull
  public final TextView reloadTitle;

  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final TextView txtChooseInterests;

  @NonNull
  public final TextView txtInterestsLimit;

  /**
   * Kept as its own field. reloadMessages and reloadTitle are looked up from the root directly,
   * not through this container.
   */
  @NonNull
  public final LinearLayout viewError;

  /**
   * Wraps the view found by id viewLoading, and its getRoot is that included view rather than this
   * screen's root.
   */
  @NonNull
  public final PlaceholderCardsLoadingBinding viewLoading;

  private FragmentChooseInterestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnSkip,
      @NonNull Button reloadMessages, @NonNull TextView reloadTitle,
      @NonNull RecyclerView rvInterests, @NonNull TextView txtChooseInterests,
      @NonNull TextView txtInterestsLimit, @NonNull LinearLayout viewError,
      @NonNull PlaceholderCardsLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.reloadMessages = reloadMessages;
    this.reloadTitle = reloadTitle;
    this.rvInterests = rvInterests;
    this.txtChooseInterests = txtChooseInterests;
    this.txtInterestsLimit = txtInterestsLimit;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attachment happens just below when
    // requested; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseInterestsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnContinue to viewLoading in this order, so when several views are absent
    // the message names the earliest. For example, with both btnSkip and rvInterests missing,
    // btnSkip is reported.
    missingId: {
      id = R.id.btnContinue;
      // The generic lookup takes its type from the variable, so a view with this id that is not a
      // MaterialButton throws ClassCastException at this assignment instead of reaching the null
      // check.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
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

      id = R.id.rvInterests;
      RecyclerView rvInterests = ViewBindings.findChildViewById(rootView, id);
      if (rvInterests == null) {
        break missingId;
      }

      id = R.id.txtChooseInterests;
      TextView txtChooseInterests = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseInterests == null) {
        break missingId;
      }

      id = R.id.txtInterestsLimit;
      TextView txtInterestsLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtInterestsLimit == null) {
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
      // Wrapping happens only after the null check, so the view passed here is never null.
      PlaceholderCardsLoadingBinding binding_viewLoading = PlaceholderCardsLoadingBinding.bind(viewLoading);

      return new FragmentChooseInterestsBinding((ConstraintLayout) rootView, btnContinue, btnSkip,
          reloadMessages, reloadTitle, rvInterests, txtChooseInterests, txtInterestsLimit,
          viewError, binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
