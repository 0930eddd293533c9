/*
 * Inflates and binds the deep-link promo screen, a ConstraintLayout holding a header image, title
 * and message texts, a back button, a prices progress bar, an action-button container and a nested
 * button loader. inflate builds the view tree from the layout resource and hands its root to bind.
 * bind looks up each required child in a fixed order and wraps the nested button through
 * DeepLinkButtonLoaderBinding.bind. The first absent ID ends binding with a NullPointerException
 * naming it.
 */
package com.cyvafen.deeplink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.deeplink.R;

public final class DeepLinkFragmentDeepLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the nested binding rather than a raw View, so the button's text, progress bar and
   * frame are reached as actionButton.btnText and so on.
   */
  @NonNull
  public final DeepLinkButtonLoaderBinding actionButton;

  @NonNull
  public final LinearLayout deepLinkActionBtnContainer;

  @NonNull
  public final ImageView deepLinkHeaderImage;

  @NonNull
  public final ProgressBar deepLinkPricesLoader;

  @NonNull
  public final TextView deepLinkPromoMsg;

  @NonNull
  public final TextView deepLinkPromoTitle;

  @NonNull
  public final ImageButton promoArrowBack;

  private DeepLinkFragmentDeepLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeepLinkButtonLoaderBinding actionButton,
      @NonNull LinearLayout deepLinkActionBtnContainer, @NonNull ImageView deepLinkHeaderImage,
      @NonNull ProgressBar deepLinkPricesLoader, @NonNull TextView deepLinkPromoMsg,
      @NonNull TextView deepLinkPromoTitle, @NonNull ImageButton promoArrowBack) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.deepLinkActionBtnContainer = deepLinkActionBtnContainer;
    this.deepLinkHeaderImage = deepLinkHeaderImage;
    this.deepLinkPricesLoader = deepLinkPricesLoader;
    this.deepLinkPromoMsg = deepLinkPromoMsg;
    this.deepLinkPromoTitle = deepLinkPromoTitle;
    this.promoArrowBack = promoArrowBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepLinkFragmentDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root while still letting parent
    // supply matching layout params. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.deep_link_fragment_deep_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view error is thrown with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DeepLinkFragmentDeepLinkBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so breaking out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.action_button;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and throws its own NullPointerException
      // for a missing child inside the button, naming that inner ID instead of breaking out here.
      DeepLinkButtonLoaderBinding binding_actionButton = DeepLinkButtonLoaderBinding.bind(actionButton);

      id = R.id.deepLinkActionBtnContainer;
      LinearLayout deepLinkActionBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkActionBtnContainer == null) {
        break missingId;
      }

      id = R.id.deepLinkHeaderImage;
      ImageView deepLinkHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkHeaderImage == null) {
        break missingId;
      }

      id = R.id.deepLinkPricesLoader;
      ProgressBar deepLinkPricesLoader = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkPricesLoader == null) {
        break missingId;
      }

      id = R.id.deepLinkPromoMsg;
      TextView deepLinkPromoMsg = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkPromoMsg == null) {
        break missingId;
      }

      id = R.id.deepLinkPromoTitle;
      TextView deepLinkPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkPromoTitle == null) {
        break missingId;
      }

      id = R.id.promoArrowBack;
      ImageButton promoArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (promoArrowBack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed; any other root type
      // throws ClassCastException rather than the missing-view error.
      return new DeepLinkFragmentDeepLinkBinding((ConstraintLayout) rootView, binding_actionButton,
          deepLinkActionBtnContainer, deepLinkHeaderImage, deepLinkPricesLoader, deepLinkPromoMsg,
          deepLinkPromoTitle, promoArrowBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
