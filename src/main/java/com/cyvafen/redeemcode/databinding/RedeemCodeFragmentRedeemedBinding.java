/*
 * Holds typed references to the redeemed-code screen's views, including a nested binding for an
 * included loader button. inflate builds the tree from redeem_code_fragment_redeemed and hands the
 * root to bind, which resolves each child by ID. For the included button, bind delegates to
 * RedeemCodeButtonLoaderBinding.bind, so its frame, label and progress bar are reached through
 * redeemCodeRedeemedPurchaseAction. Any missing view stops construction with a
 * NullPointerException that names its ID.
 */
package com.cyvafen.redeemcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.redeemcode.R;

public final class RedeemCodeFragmentRedeemedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView redeemCodeBabyGiftOpenImage;

  @NonNull
  public final ImageButton redeemCodeBackToMenu;

  @NonNull
  public final ImageView redeemCodeConfettiCoverImage;

  @NonNull
  public final TextView redeemCodeDayTrialValue;

  @NonNull
  public final TextView redeemCodePriceText;

  /**
   * Not a View but the included layout's own binding. Its getRoot is the FrameLayout found under
   * redeemCodeRedeemedPurchaseAction, so use its fields to reach the button text or progress bar.
   */
  @NonNull
  public final RedeemCodeButtonLoaderBinding redeemCodeRedeemedPurchaseAction;

  @NonNull
  public final TextView redeemCodeRedeemedTitle;

  @NonNull
  public final TextView redeemCodeTypePlan;

  @NonNull
  public final FrameLayout redeemedCodeTopBar;

  @NonNull
  public final TextView tvRedeemedCodeTitle;

  @NonNull
  public final View viewTop;

  private RedeemCodeFragmentRedeemedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView redeemCodeBabyGiftOpenImage,
      @NonNull ImageButton redeemCodeBackToMenu,
      @NonNull ImageView redeemCodeConfettiCoverImage, @NonNull TextView redeemCodeDayTrialValue,
      @NonNull TextView redeemCodePriceText,
      @NonNull RedeemCodeButtonLoaderBinding redeemCodeRedeemedPurchaseAction,
      @NonNull TextView redeemCodeRedeemedTitle, @NonNull TextView redeemCodeTypePlan,
      @NonNull FrameLayout redeemedCodeTopBar, @NonNull TextView tvRedeemedCodeTitle,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.redeemCodeBabyGiftOpenImage = redeemCodeBabyGiftOpenImage;
    this.redeemCodeBackToMenu = redeemCodeBackToMenu;
    this.redeemCodeConfettiCoverImage = redeemCodeConfettiCoverImage;
    this.redeemCodeDayTrialValue = redeemCodeDayTrialValue;
    this.redeemCodePriceText = redeemCodePriceText;
    this.redeemCodeRedeemedPurchaseAction = redeemCodeRedeemedPurchaseAction;
    this.redeemCodeRedeemedTitle = redeemCodeRedeemedTitle;
    this.redeemCodeTypePlan = redeemCodeTypePlan;
    this.redeemedCodeTopBar = redeemedCodeTopBar;
    this.tvRedeemedCodeTitle = tvRedeemedCodeTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists here. With attachToParent true, a null parent throws
   * NullPointerException at addView, and bind receives the inflated layout root, not the parent.
   */
  @NonNull
  public static RedeemCodeFragmentRedeemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.redeem_code_fragment_redeemed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eleven lookups in declaration order, setting id before each one. On the first missing
   * view, the labeled block is left and id names that view for the exception.
   */
  @NonNull
  public static RedeemCodeFragmentRedeemedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.redeemCodeBabyGiftOpenImage;
      ImageView redeemCodeBabyGiftOpenImage = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeBabyGiftOpenImage == null) {
        break missingId;
      }

      id = R.id.redeemCodeBackToMenu;
      ImageButton redeemCodeBackToMenu = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeBackToMenu == null) {
        break missingId;
      }

      id = R.id.redeemCodeConfettiCoverImage;
      ImageView redeemCodeConfettiCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeConfettiCoverImage == null) {
        break missingId;
      }

      id = R.id.redeemCodeDayTrialValue;
      TextView redeemCodeDayTrialValue = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeDayTrialValue == null) {
        break missingId;
      }

      id = R.id.redeemCodePriceText;
      TextView redeemCodePriceText = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodePriceText == null) {
        break missingId;
      }

      id = R.id.redeemCodeRedeemedPurchaseAction;
      // Fetched as a plain View because it is the root of an included layout; its type is checked
      // only by the FrameLayout cast inside the nested bind.
      View redeemCodeRedeemedPurchaseAction = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeRedeemedPurchaseAction == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups. A child missing inside the
      // included button therefore throws from RedeemCodeButtonLoaderBinding with that inner ID,
      // even if later outer views are also missing. It treats the included view as its own root,
      // so the inner IDs are searched only under that button.
      RedeemCodeButtonLoaderBinding binding_redeemCodeRedeemedPurchaseAction = RedeemCodeButtonLoaderBinding.bind(redeemCodeRedeemedPurchaseAction);

      id = R.id.redeemCodeRedeemedTitle;
      TextView redeemCodeRedeemedTitle = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeRedeemedTitle == null) {
        break missingId;
      }

      id = R.id.redeemCodeTypePlan;
      TextView redeemCodeTypePlan = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeTypePlan == null) {
        break missingId;
      }

      id = R.id.redeemedCodeTopBar;
      FrameLayout redeemedCodeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (redeemedCodeTopBar == null) {
        break missingId;
      }

      id = R.id.tvRedeemedCodeTitle;
      TextView tvRedeemedCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemedCodeTitle == null) {
        break missingId;
      }

      // Reusing the viewTop ID name from the dialog layout is harmless because this lookup is
      // limited to the descendants of this rootView.
      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeded; a different
      // root type yields ClassCastException instead of the missing-view error.
      return new RedeemCodeFragmentRedeemedBinding((ConstraintLayout) rootView,
          redeemCodeBabyGiftOpenImage, redeemCodeBackToMenu, redeemCodeConfettiCoverImage,
          redeemCodeDayTrialValue, redeemCodePriceText, binding_redeemCodeRedeemedPurchaseAction,
          redeemCodeRedeemedTitle, redeemCodeTypePlan, redeemedCodeTopBar, tvRedeemedCodeTitle,
          viewTop);
    }
    // Reached only through a break, so id still holds the last ID assigned, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
