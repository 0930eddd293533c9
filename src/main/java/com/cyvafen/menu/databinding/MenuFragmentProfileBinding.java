/*
 * Binds the profile screen layout to typed references. inflate turns the layout resource into a
 * view tree, optionally adds it to a parent, and hands the tree's root to bind. bind looks up each
 * required child by resource id. It stops at the first one that is absent and throws with that
 * id's resource name; otherwise it passes every found view to the private constructor. The
 * resulting object holds the ScrollView root, one final field per child and a nested toolbar
 * binding, so callers read widgets as fields instead of searching the tree. Nothing is looked up
 * again after construction.
 */
package com.cyvafen.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cyvafen.menu.R;

/**
 * Instances come only from bind, because the constructor is private and inflate also routes
 * through bind. A binding keeps the views of the one tree it was built from, so a fresh tree needs
 * a new inflate or bind call.
 */
public final class MenuFragmentProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot to meet the ViewBinding
   * contract. bind casts the passed root to ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is final and set once by the constructor. bind checks each lookup for
   * null before calling the constructor, so none of these fields can hold null in a built
   * instance.
   */
  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final LinearLayout accountTypeContainer;

  @NonNull
  public final TextView accountTypeInfo;

  @NonNull
  public final TextView accountTypeSeeMore;

  @NonNull
  public final ConstraintLayout actionHowToVideoContainer;

  @NonNull
  public final LinearLayout actionSecurityContainer;

  @NonNull
  public final ConstraintLayout actionSettingsContainer;

  @NonNull
  public final ImageView chevronNotification;

  @NonNull
  public final ImageView chevronSecurity;

  @NonNull
  public final ImageView chevronSettings;

  @NonNull
  public final ImageView chevronTellMyFriends;

  @NonNull
  public final ImageView dollarSign;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView emailNotifications;

  @NonNull
  public final RelativeLayout emailNotificationsContainer;

  /**
   * emailSwitch, pushSwitch and skipVideoIntroSwitch use the platform Switch type, while
   * switchShareData uses SwitchMaterial. Each field type must match the widget class in the
   * layout, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Switch emailSwitch;

  @NonNull
  public final RelativeLayout faqContainer;

  @NonNull
  public final RelativeLayout helpMeContainer;

  @NonNull
  public final ImageView icFaq;

  @NonNull
  public final ImageView icHelp;

  @NonNull
  public final ImageView icLanguage;

  @NonNull
  public final ImageView icLogout;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final ImageView icSecurity;

  @NonNull
  public final ImageView icTellMyFriends;

  @NonNull
  public final ImageView ivSettingsArrow;

  @NonNull
  public final ImageView ivSettingsIcon;

  @NonNull
  public final RelativeLayout languageContainer;

  @NonNull
  public final RelativeLayout logoutContainer;

  @NonNull
  public final RelativeLayout notificationsContainer;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final ImageView profilePromoCodeImgTag;

  @NonNull
  public final TextView profilePromoCodeText;

  @NonNull
  public final ProgressBar progressCancellation;

  @NonNull
  public final LinearLayout promoCodeContainer;

  @NonNull
  public final RelativeLayout pushNotificationsContainer;

  @NonNull
  public final Switch pushSwitch;

  @NonNull
  public final RelativeLayout securityContainer;

  @NonNull
  public final RelativeLayout settingsContainer;

  @NonNull
  public final TextView skipVideoIntro;

  @NonNull
  public final Switch skipVideoIntroSwitch;

  @NonNull
  public final SwitchMaterial switchShareData;

  @NonNull
  public final RelativeLayout tellMyFriendsContainer;

  /**
   * Unlike the other fields, this holds the binding of the toolbar subtree rather than a view.
   * bind builds it from the view with id toolbar, and the toolbar's own widgets are reached
   * through its fields.
   */
  @NonNull
  public final MenuSimpleToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvGetMyAccount;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRestrictData;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView txtHowToVideoBasic;

  @NonNull
  public final TextView txtHowToVideoFreemium;

  @NonNull
  public final TextView txtHowToVideoPremium;

  @NonNull
  public final TextView txtVersionCode;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RelativeLayout winMoneyContainer;

  /**
   * Stores each reference as given and checks nothing itself. bind passes the root and 58 further
   * arguments by position, and many neighbors share a type, so swapping two arguments would still
   * compile yet wire a field to the wrong widget.
   */
  private MenuFragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout accountContainer, @NonNull TextView accountType,
      @NonNull LinearLayout accountTypeContainer, @NonNull TextView accountTypeInfo,
      @NonNull TextView accountTypeSeeMore,
      @NonNull ConstraintLayout actionHowToVideoContainer,
      @NonNull LinearLayout actionSecurityContainer,
      @NonNull ConstraintLayout actionSettingsContainer,
      @NonNull ImageView chevronNotification, @NonNull ImageView chevronSecurity,
      @NonNull ImageView chevronSettings, @NonNull ImageView chevronTellMyFriends,
      @NonNull ImageView dollarSign, @NonNull ImageView editButton,
      @NonNull TextView emailNotifications,
      @NonNull RelativeLayout emailNotificationsContainer, @NonNull Switch emailSwitch,
      @NonNull RelativeLayout faqContainer, @NonNull RelativeLayout helpMeContainer,
      @NonNull ImageView icFaq, @NonNull ImageView icHelp, @NonNull ImageView icLanguage,
      @NonNull ImageView icLogout, @NonNull ImageView icNotification,
      @NonNull ImageView icSecurity, @NonNull ImageView icTellMyFriends,
      @NonNull ImageView ivSettingsArrow, @NonNull ImageView ivSettingsIcon,
      @NonNull RelativeLayout languageContainer, @NonNull RelativeLayout logoutContainer,
      @NonNull RelativeLayout notificationsContainer, @NonNull ImageView profilePhoto,
      @NonNull ImageView profilePromoCodeImgTag, @NonNull TextView profilePromoCodeText,
      @NonNull ProgressBar progressCancellation, @NonNull LinearLayout promoCodeContainer,
      @NonNull RelativeLayout pushNotificationsContainer, @NonNull Switch pushSwitch,
      @NonNull RelativeLayout securityContainer, @NonNull RelativeLayout settingsContainer,
      @NonNull TextView skipVideoIntro, @NonNull Switch skipVideoIntroSwitch,
      @NonNull SwitchMaterial switchShareData, @NonNull RelativeLayout tellMyFriendsContainer,
      @NonNull MenuSimpleToolbarLayoutBinding toolbar, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvGetMyAccount, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRestrictData, @NonNull TextView tvTermsConditions,
      @NonNull TextView txtHowToVideoBasic, @NonNull TextView txtHowToVideoFreemium,
      @NonNull TextView txtHowToVideoPremium, @NonNull TextView txtVersionCode,
      @NonNull TextView userEmail, @NonNull TextView userName, @NonNull View view,
      @NonNull RelativeLayout winMoneyContainer) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.accountType = accountType;
    this.accountTypeContainer = accountTypeContainer;
    this.accountTypeInfo = accountTypeInfo;
    this.accountTypeSeeMore = accountTypeSeeMore;
    this.actionHowToVideoContainer = actionHowToVideoContainer;
    this.actionSecurityContainer = actionSecurityContainer;
    this.actionSettingsContainer = actionSettingsContainer;
    this.chevronNotification = chevronNotification;
    this.chevronSecurity = chevronSecurity;
    this.chevronSettings = chevronSettings;
    this.chevronTellMyFriends = chevronTellMyFriends;
    this.dollarSign = dollarSign;
    this.editButton = editButton;
    this.emailNotifications = emailNotifications;
    this.emailNotificationsContainer = emailNotificationsContainer;
    this.emailSwitch = emailSwitch;
    this.faqContainer = faqContainer;
    this.helpMeContainer = helpMeContainer;
    this.icFaq = icFaq;
    this.icHelp = icHelp;
    this.icLanguage = icLanguage;
    this.icLogout = icLogout;
    this.icNotification = icNotification;
    this.icSecurity = icSecurity;
    this.icTellMyFriends = icTellMyFriends;
    this.ivSettingsArrow = ivSettingsArrow;
    this.ivSettingsIcon = ivSettingsIcon;
    this.languageContainer = languageContainer;
    this.logoutContainer = logoutContainer;
    this.notificationsContainer = notificationsContainer;
    this.profilePhoto = profilePhoto;
    this.profilePromoCodeImgTag = profilePromoCodeImgTag;
    this.profilePromoCodeText = profilePromoCodeText;
    this.progressCancellation = progressCancellation;
    this.promoCodeContainer = promoCodeContainer;
    this.pushNotificationsContainer = pushNotificationsContainer;
    this.pushSwitch = pushSwitch;
    this.securityContainer = securityContainer;
    this.settingsContainer = settingsContainer;
    this.skipVideoIntro = skipVideoIntro;
    this.skipVideoIntroSwitch = skipVideoIntroSwitch;
    this.switchShareData = switchShareData;
    this.tellMyFriendsContainer = tellMyFriendsContainer;
    this.toolbar = toolbar;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvGetMyAccount = tvGetMyAccount;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestrictData = tvRestrictData;
    this.tvTermsConditions = tvTermsConditions;
    this.txtHowToVideoBasic = txtHowToVideoBasic;
    this.txtHowToVideoFreemium = txtHowToVideoFreemium;
    this.txtHowToVideoPremium = txtHowToVideoPremium;
    this.txtVersionCode = txtVersionCode;
    this.userEmail = userEmail;
    this.userName = userName;
    this.view = view;
    this.winMoneyContainer = winMoneyContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView captured at construction. For inflate this is the freshly inflated
    // layout root; for bind it is whatever view the caller passed.
    return rootView;
  }

  /**
   * Inflates the profile layout and binds it. Pass attachToParent true only with a non-null
   * parent, because the parent is then used directly. With false, a non-null parent only supplies
   * layout parameters to the inflater, and the view is returned detached for the caller to add.
   */
  @NonNull
  public static MenuFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, and that root is the view bind needs. Attaching is then done by hand, so both
    // modes bind the same view.
    View root = inflater.inflate(R.layout.menu_fragment_profile, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the parent's last child; a null parent here throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the inflated view is already inside the
    // parent when the exception leaves.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in turn and builds the binding only when all of them
   * are present. It does no inflating, so it expects a view tree already inflated from this
   * layout.
   */
  @NonNull
  public static MenuFragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step sets it before searching, so when the
    // block is left early it still names the view that was not found, and the code after the block
    // reports that id.
    int id;
    // The labeled block gives every failed lookup a single exit: break jumps past the return to
    // the error path. Lookups run in the order written, so if accountType and userName are both
    // absent, only accountType is reported. The String after the block reuses the label's name,
    // which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.accountContainer;
      // findChildViewById searches the children of rootView and returns null when no view has this
      // id. Its result is cast to the declared type on assignment, so a widget of another class
      // throws a ClassCastException instead of breaking out of the block.
      LinearLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.accountType;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.accountTypeContainer;
      LinearLayout accountTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeContainer == null) {
        break missingId;
      }

      id = R.id.accountTypeInfo;
      TextView accountTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeInfo == null) {
        break missingId;
      }

      id = R.id.accountTypeSeeMore;
      TextView accountTypeSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeSeeMore == null) {
        break missingId;
      }

      id = R.id.actionHowToVideoContainer;
      ConstraintLayout actionHowToVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionHowToVideoContainer == null) {
        break missingId;
      }

      id = R.id.actionSecurityContainer;
      LinearLayout actionSecurityContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionSecurityContainer == null) {
        break missingId;
      }

      id = R.id.actionSettingsContainer;
      ConstraintLayout actionSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionSettingsContainer == null) {
        break missingId;
      }

      id = R.id.chevronNotification;
      ImageView chevronNotification = ViewBindings.findChildViewById(rootView, id);
      if (chevronNotification == null) {
        break missingId;
      }

      id = R.id.chevronSecurity;
      ImageView chevronSecurity = ViewBindings.findChildViewById(rootView, id);
      if (chevronSecurity == null) {
        break missingId;
      }

      id = R.id.chevronSettings;
      ImageView chevronSettings = ViewBindings.findChildViewById(rootView, id);
      if (chevronSettings == null) {
        break missingId;
      }

      id = R.id.chevronTellMyFriends;
      ImageView chevronTellMyFriends = ViewBindings.findChildViewById(rootView, id);
      if (chevronTellMyFriends == null) {
        break missingId;
      }

      id = R.id.dollarSign;
      ImageView dollarSign = ViewBindings.findChildViewById(rootView, id);
      if (dollarSign == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.emailNotifications;
      TextView emailNotifications = ViewBindings.findChildViewById(rootView, id);
      if (emailNotifications == null) {
        break missingId;
      }

      id = R.id.emailNotificationsContainer;
      RelativeLayout emailNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationsContainer == null) {
        break missingId;
      }

      id = R.id.emailSwitch;
      Switch emailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.faqContainer;
      RelativeLayout faqContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqContainer == null) {
        break missingId;
      }

      id = R.id.helpMeContainer;
      RelativeLayout helpMeContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpMeContainer == null) {
        break missingId;
      }

      id = R.id.icFaq;
      ImageView icFaq = ViewBindings.findChildViewById(rootView, id);
      if (icFaq == null) {
        break missingId;
      }

      id = R.id.icHelp;
      ImageView icHelp = ViewBindings.findChildViewById(rootView, id);
      if (icHelp == null) {
        break missingId;
      }

      id = R.id.icLanguage;
      ImageView icLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icLanguage == null) {
        break missingId;
      }

      id = R.id.icLogout;
      ImageView icLogout = ViewBindings.findChildViewById(rootView, id);
      if (icLogout == null) {
        break missingId;
      }

      id = R.id.icNotification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.icSecurity;
      ImageView icSecurity = ViewBindings.findChildViewById(rootView, id);
      if (icSecurity == null) {
        break missingId;
      }

      id = R.id.icTellMyFriends;
      ImageView icTellMyFriends = ViewBindings.findChildViewById(rootView, id);
      if (icTellMyFriends == null) {
        break missingId;
      }

      id = R.id.ivSettingsArrow;
      ImageView ivSettingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsArrow == null) {
        break missingId;
      }

      id = R.id.ivSettingsIcon;
      ImageView ivSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsIcon == null) {
        break missingId;
      }

      id = R.id.languageContainer;
      RelativeLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.logoutContainer;
      RelativeLayout logoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoutContainer == null) {
        break missingId;
      }

      id = R.id.notificationsContainer;
      RelativeLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profilePromoCodeImgTag;
      ImageView profilePromoCodeImgTag = ViewBindings.findChildViewById(rootView, id);
      if (profilePromoCodeImgTag == null) {
        break missingId;
      }

      id = R.id.profilePromoCodeText;
      TextView profilePromoCodeText = ViewBindings.findChildViewById(rootView, id);
      if (profilePromoCodeText == null) {
        break missingId;
      }

      id = R.id.progressCancellation;
      ProgressBar progressCancellation = ViewBindings.findChildViewById(rootView, id);
      if (progressCancellation == null) {
        break missingId;
      }

      id = R.id.promoCodeContainer;
      LinearLayout promoCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeContainer == null) {
        break missingId;
      }

      id = R.id.pushNotificationsContainer;
      RelativeLayout pushNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsContainer == null) {
        break missingId;
      }

      id = R.id.pushSwitch;
      Switch pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.securityContainer;
      RelativeLayout securityContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityContainer == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      RelativeLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.skipVideoIntro;
      TextView skipVideoIntro = ViewBindings.findChildViewById(rootView, id);
      if (skipVideoIntro == null) {
        break missingId;
      }

      id = R.id.skipVideoIntroSwitch;
      Switch skipVideoIntroSwitch = ViewBindings.findChildViewById(rootView, id);
      if (skipVideoIntroSwitch == null) {
        break missingId;
      }

      id = R.id.switchShareData;
      SwitchMaterial switchShareData = ViewBindings.findChildViewById(rootView, id);
      if (switchShareData == null) {
        break missingId;
      }

      id = R.id.tellMyFriendsContainer;
      RelativeLayout tellMyFriendsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tellMyFriendsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it roots a separately bound subtree; its presence is
      // checked here like any other id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding, so its children are resolved against that
      // subtree. This runs before the remaining lookups, so anything it throws takes precedence
      // over a later missing id such as tvDeleteAccount.
      MenuSimpleToolbarLayoutBinding binding_toolbar = MenuSimpleToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvGetMyAccount;
      TextView tvGetMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMyAccount == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRestrictData;
      TextView tvRestrictData = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictData == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.txtHowToVideoBasic;
      TextView txtHowToVideoBasic = ViewBindings.findChildViewById(rootView, id);
      if (txtHowToVideoBasic == null) {
        break missingId;
      }

      id = R.id.txtHowToVideoFreemium;
      TextView txtHowToVideoFreemium = ViewBindings.findChildViewById(rootView, id);
      if (txtHowToVideoFreemium == null) {
        break missingId;
      }

      id = R.id.txtHowToVideoPremium;
      TextView txtHowToVideoPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtHowToVideoPremium == null) {
        break missingId;
      }

      id = R.id.txtVersionCode;
      TextView txtVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionCode == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view;
      // Matches the field's plain View type, so a widget of any class carrying this id is
      // accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.winMoneyContainer;
      // Last required lookup; getting past its check means every id above was resolved.
      RelativeLayout winMoneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (winMoneyContainer == null) {
        break missingId;
      }

      // Every lookup succeeded, so the constructor receives only non-null references. The root
      // cast throws a ClassCastException if the passed view is not a ScrollView, for example a
      // view from another layout whose children happen to use these same ids.
      return new MenuFragmentProfileBinding((ScrollView) rootView, accountContainer, accountType,
          accountTypeContainer, accountTypeInfo, accountTypeSeeMore, actionHowToVideoContainer,
          actionSecurityContainer, actionSettingsContainer, chevronNotification, chevronSecurity,
          chevronSettings, chevronTellMyFriends, dollarSign, editButton, emailNotifications,
          emailNotificationsContainer, emailSwitch, faqContainer, helpMeContainer, icFaq, icHelp,
          icLanguage, icLogout, icNotification, icSecurity, icTellMyFriends, ivSettingsArrow,
          ivSettingsIcon, languageContainer, logoutContainer, notificationsContainer, profilePhoto,
          profilePromoCodeImgTag, profilePromoCodeText, progressCancellation, promoCodeContainer,
          pushNotificationsContainer, pushSwitch, securityContainer, settingsContainer,
          skipVideoIntro, skipVideoIntroSwitch, switchShareData, tellMyFriendsContainer,
          binding_toolbar, tvDeleteAccount, tvGetMyAccount, tvPrivacyPolicy, tvRestrictData,
          tvTermsConditions, txtHowToVideoBasic, txtHowToVideoFreemium, txtHowToVideoPremium,
          txtVersionCode, userEmail, userName, view, winMoneyContainer);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns the
    // numeric id into its full name of the form package:id/entry, so the message names the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is signalled as a NullPointerException and no partial binding is returned,
    // so a caller that must tolerate a mismatched layout has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
