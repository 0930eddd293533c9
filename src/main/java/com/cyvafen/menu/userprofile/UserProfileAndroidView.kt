/*
 * Builds the profile menu screen from an inflated layout binding and passes each tap or switch
 * change on to a callback that the owner can replace. The constructor inflates the layout, wires
 * click and checked-change handlers, seeds two switches from constructor flags, and merges three
 * how-to-video label clicks into one Rx stream held by the caller's CompositeDisposable. Every
 * handler that forwards to a callback reads its field at tap time, so setters called after
 * construction take effect on the next tap. The settings and notifications sections expand and
 * collapse locally, using the current visibility of a child view as their only state.
 */
package com.cyvafen.menu.userprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.menu.databinding.MenuFragmentProfileBinding
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.cyvafen.utilitiesandroid.extensions.android.widget.vectorTint
import com.cyvafen.utilitiesandroid.howtovideo.HowToVideoType

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * The subscription for how-to-video clicks is added to the supplied disposable, so clearing or
 * disposing it stops those clicks from reaching howToVideoClickListener while the other click
 * handlers keep working.
 */
class UserProfileAndroidView(inflater: LayoutInflater,
                             container: ViewGroup?,
                             skipVideoIntro: Boolean,
                             shareDataEnabled: Boolean,
                             private val disposable: CompositeDisposable) :
        UserProfileView {
    /**
     * Each callback starts as a no-op lambda, so a tap that arrives before its setter is called
     * does nothing instead of failing on a missing handler.
     */
    private var backListener:() -> Unit = {}
    private var helpMeClickListener:() -> Unit = {}
    private var faqClickListener:() -> Unit = {}
    private var tellMyFriendsClickListener:() -> Unit = {}
    private var logoutClickListener:() -> Unit = {}
    private var editClickListener:() -> Unit = {}
    private var deleteAccountClickListener:() -> Unit = {}
    private var privacyPolicyClickListener:() -> Unit = {}
    private var termsConditionsClickListener:() -> Unit = {}
    private var accountSecurityClickListener: () -> Unit = {}
    private var changeSkipListener: (Boolean) -> Unit = {}
    private var restrictDataClickListener:() -> Unit = {}
    private var getMyAccountClickListener:() -> Unit = {}
    private var changeShareDataListener: (Boolean) -> Unit = {}
    private var promoCodeClickListener:() -> Unit = {}
    private var languageChangeListener: () -> Unit = {}
    private var howToVideoClickListener: (type: HowToVideoType) -> Unit = {}
    private var winMoneyClickListener: () -> Unit = {}
    /**
     * Inflated with attachToParent false, so container only supplies layout params and the owner
     * must add viewRoot to the hierarchy itself.
     */
    private val viewBinding: MenuFragmentProfileBinding =
            MenuFragmentProfileBinding.inflate(inflater, container, false)

    /**
     * Returns the same root object on every read because viewBinding is a val fixed at
     * construction.
     */
    override val viewRoot: View get() {
        return viewBinding.root
    }

    /**
     * Gives callers direct access to the binding's views, outside the callback setters.
     */
    fun getViewBinding() = viewBinding

    init {
        viewBinding.notificationsContainer.setOnClickListener {
            toggleNotificationMenu()
        }
        viewBinding.helpMeContainer.setOnClickListener {
            helpMeClickListener.invoke()
        }
        viewBinding.faqContainer.setOnClickListener {
            faqClickListener.invoke()
        }
        viewBinding.tellMyFriendsContainer.setOnClickListener {
            tellMyFriendsClickListener.invoke()
        }
        viewBinding.logoutContainer.setOnClickListener {
            logoutClickListener.invoke()
        }
        viewBinding.winMoneyContainer.setOnClickListener {
            winMoneyClickListener.invoke()
        }
        viewBinding.editButton.setOnClickListener {
            editClickListener.invoke()
        }
        viewBinding.tvPrivacyPolicy.setOnClickListener {
            privacyPolicyClickListener.invoke()
        }
        viewBinding.tvTermsConditions.setOnClickListener {
            termsConditionsClickListener.invoke()
        }
        viewBinding.tvDeleteAccount.setOnClickListener {
            deleteAccountClickListener.invoke()
        }
        viewBinding.tvRestrictData.setOnClickListener {
            restrictDataClickListener.invoke()
        }
        viewBinding.tvGetMyAccount.setOnClickListener {
            getMyAccountClickListener.invoke()
        }
        // The switch is seeded before its listener is attached, so the initial value does not
        // reach changeShareDataListener; only later changes do.
        viewBinding.switchShareData.isChecked = shareDataEnabled
        viewBinding.switchShareData.setOnCheckedChangeListener { _, isChecked ->
            changeShareDataListener.invoke(isChecked)
        }
        viewBinding.promoCodeContainer.setOnClickListener {
            promoCodeClickListener.invoke()
        }

        viewBinding.settingsContainer.setOnClickListener {
            toggleSettingsMenu()
        }

        viewBinding.languageContainer.setOnClickListener {
            languageChangeListener.invoke()
        }

        // RxBinding clicks() emits once per tap, and each stream is mapped to its enum, so a tap
        // on the Basic label delivers HowToVideoType.Basic to the current listener.
        Observable.merge(
                viewBinding.txtHowToVideoPremium.clicks().map { HowToVideoType.Premium },
                viewBinding.txtHowToVideoBasic.clicks().map { HowToVideoType.Basic },
                viewBinding.txtHowToVideoFreemium.clicks().map { HowToVideoType.Freemium }
        ).subscribe { type ->
            howToVideoClickListener.invoke(type)
        }.addTo(disposable)

        with (viewBinding) {
            // As with the share-data switch, the value is set before the listener, so the
            // constructor flag is not echoed back through changeSkipListener.
            skipVideoIntroSwitch.isChecked = skipVideoIntro
            skipVideoIntroSwitch.setOnCheckedChangeListener { _, isChecked ->
                changeSkipListener.invoke(isChecked)
            }

            securityContainer.apply {
                tag = false
                setOnClickListener {
                    accountSecurityClickListener.invoke()
                }
            }
            txtVersionCode.text = "2.32.0"
            // Each label's text comes from the string resource id stored on its enum constant,
            // resolved with the root view's context.
            txtHowToVideoPremium.text = root.context.getString(HowToVideoType.Premium.howToUseCyvafen)
            txtHowToVideoBasic.text = root.context.getString(HowToVideoType.Basic.howToUseCyvafen)
            txtHowToVideoFreemium.text = root.context.getString(HowToVideoType.Freemium.howToUseCyvafen)
        }
    }

    /**
     * The visibility of actionSettingsContainer is the only state kept. Anything other than
     * VISIBLE, including INVISIBLE, counts as collapsed, so the next tap expands the section.
     */
    private fun toggleSettingsMenu() {
        if (viewBinding.actionSettingsContainer.visibility == View.VISIBLE) {
            collapseSettingsMenu()
        } else {
            expandSettingsMenu()
        }
    }

    /**
     * The expanded chevron sits at -90 degrees and the collapsed one at 90, so each toggle turns
     * it through 180 degrees.
     */
    private fun expandSettingsMenu() {
        with(viewBinding) {
            settingsContainer.setBackgroundColor(root.context, R.color.deprecatedNeutralAlabaster)
            ivSettingsArrow.vectorTint(root.context, R.color.cyvafenNeutralRegentGray)
            actionSettingsContainer.visibility = View.VISIBLE
            chevronSettings.rotation = -90f
        }
    }

    private fun collapseSettingsMenu() {
        with(viewBinding) {
            settingsContainer.setBackgroundColor(root.context, R.color.cyvafenWhite)
            ivSettingsArrow.vectorTint(root.context, R.color.cyvafenNeutralGallery)
            actionSettingsContainer.visibility = View.GONE
            chevronSettings.rotation = 90f
        }
    }

    /**
     *  Displays or hides the notification menu based on its current visibility.
     */
    private fun toggleNotificationMenu() {
        // The email container's visibility decides the state. The push container is shown and
        // hidden in step with it, so the two always match after a toggle.
        if (viewBinding.emailNotificationsContainer.visibility == View.VISIBLE) {
            collapseNotificationMenu()
        } else {
            expandNotificationMenu()
        }
    }

    /**
     * Makes the notification and children menu visible, applies expanded styles
     * and rotates the chevron.
     */
    private fun expandNotificationMenu() {
        // The !! on the first use only asserts that the root view's context is present. After that
        // the compiler treats context as non-null for the following calls.
        val context = viewBinding.root.context
        with(viewBinding) {
            notificationsContainer.setBackgroundColor(context!!, R.color.deprecatedNeutralAlabaster)
            emailNotificationsContainer.setBackgroundColor(context, R.color.deprecatedNeutralAlabaster)
            pushNotificationsContainer.setBackgroundColor(context, R.color.deprecatedNeutralAlabaster)
            icNotification.vectorTint(context, R.color.cyvafenNeutralRegentGray)
            emailNotificationsContainer.visibility = View.VISIBLE
            pushNotificationsContainer.visibility = View.VISIBLE
            chevronNotification.rotation = -90f
        }
    }

    /**
     * Hides the children of the notification menu, applies collapsed styles
     * and rotates the chevron back.
     */
    private fun collapseNotificationMenu() {
        // Mirrors expandNotificationMenu in reverse: white backgrounds, the lighter icon tint,
        // both children gone and the chevron back at 90 degrees.
        val context = viewBinding.root.context
        with(viewBinding) {
            notificationsContainer.setBackgroundColor(context!!, R.color.cyvafenWhite)
            emailNotificationsContainer.setBackgroundColor(context, R.color.cyvafenWhite)
            pushNotificationsContainer.setBackgroundColor(context, R.color.cyvafenWhite)
            icNotification.vectorTint(context, R.color.cyvafenNeutralGallery)
            emailNotificationsContainer.visibility = View.GONE
            pushNotificationsContainer.visibility = View.GONE
            chevronNotification.rotation = 90f
        }
    }

    /**
     * Setting isChecked to a new value fires the checked-change listener wired in init. For
     * example, toggleShareData(false) on a checked switch unchecks it and calls
     * changeShareDataListener(false). Calling it with the value already shown returns early and
     * fires nothing.
     */
    override fun toggleShareData(enabled: Boolean) {
        if (viewBinding.switchShareData.isChecked == enabled) return
        viewBinding.switchShareData.isChecked = enabled
    }

    /**
     * Each setter replaces the previous callback, so only one handler exists per event and the
     * most recent call wins.
     */
    fun setOnBackClickListener(listener: () -> Unit) {
        backListener = listener
    }
    fun setOnHelpMeClickListener(listener: () -> Unit) {
        helpMeClickListener = listener
    }
    fun setOnFAQClickListener(listener: () -> Unit) {
        faqClickListener = listener
    }
    fun setOnTellMyFriendsClickListener(listener: () -> Unit) {
        tellMyFriendsClickListener = listener
    }
    fun setOnLogoutClickListener(listener: () -> Unit) {
        logoutClickListener = listener
    }
    fun setOnEditClickListener(listener: () -> Unit) {
        editClickListener = listener
    }
    fun setOnAccountSecurityClickListener(listener: () -> Unit) {
        accountSecurityClickListener = listener
    }
    /**
     * Receives the new checked state each time the user flips the skip-intro switch, and also
     * after any programmatic change made after construction.
     */
    fun setOnChangeSkipListener(listener: (Boolean) -> Unit) {
        changeSkipListener = listener
    }

    fun setDeleteAccountClickListener(listener: () -> Unit) {
        deleteAccountClickListener = listener
    }

    fun setOnRestrictDataClickListener(listener: () -> Unit) {
        restrictDataClickListener = listener
    }

    fun setOnGetMyAccountClickListener(listener: () -> Unit) {
        getMyAccountClickListener = listener
    }

    fun setOnPromoCodeClickListener(listener: () -> Unit) {
        promoCodeClickListener = listener
    }

    fun setOnPrivacyPolicyClickListener(listener: () -> Unit) {
        privacyPolicyClickListener = listener
    }

    fun setOnTermsConditionsClickListener(listener: () -> Unit) {
        termsConditionsClickListener = listener
    }

    fun setOnLanguageChangeListener(listener: () -> Unit) {
        languageChangeListener = listener
    }

    /**
     * Invoked for user flips and for changes made through toggleShareData, so the callback cannot
     * tell the two apart.
     */
    fun setOnChangeShareDataListener(listener: (Boolean) -> Unit) {
        changeShareDataListener = listener
    }

    /**
     * The listener receives exactly one of Premium, Basic or Freemium per tap, as mapped in the
     * merged stream in init.
     */
    fun setOnHowToVideoClickListener(listener: (type: HowToVideoType) -> Unit) {
        this.howToVideoClickListener = listener
    }

    fun setOnWinMoneyClickListener(listener: () -> Unit) {
        winMoneyClickListener = listener
    }

    companion object
}
