/*
 * Hosts the add-family-member Compose screen and turns its UI actions into analytics events and
 * navigation. The screen gets the baby count and the prenatal flag from family prefs, and it
 * reports taps back through dispatchUiAction. Every add action logs its event first and then
 * branches on premium status. Premium users go straight to the add-baby flow or the invite-member
 * activity. Other users get a Source published on OpenPPEventBus instead. Instances are meant to
 * come from newInstance, which sets the argument that source reads.
 */
package com.cyvafen.menu.addfamilymember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IMenuNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.menu.InviteMemberSource
import com.cyvafen.navigation.model.menu.MyFamiliesActivityEntryPoint
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.utilities.addfamilymember.AddBabyFlow
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddFamilyMemberFragment : Hilt_AddFamilyMemberFragment() {
    /**
     * Read from the arguments on first access. requireArguments throws if the fragment was built
     * without newInstance.
     */
    private val source: Source by lazy {
        requireArguments().getSerializable(SOURCE) as Source
    }

    /**
     * Hilt fills the injected fields when the fragment attaches, so they are set before
     * onCreateView uses them.
     */
    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var menuNavigationProvider: IMenuNavigationProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view even while the fragment itself is kept on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Lets composables inside the screen reach the logger without it being passed down
                // as a parameter.
                CompositionLocalProvider(
                    LocalEventLogger provides eventLogger
                ) {
                    // The pref values are plain reads taken when this content composes, not
                    // observed state.
                    AddFamilyScreen(
                        numberOfBabies = familyPrefs.numberOfBabies,
                        userCanAddANewPrenatal = familyPrefs.userCanAddANewPrenatal,
                        onUiAction = ::dispatchUiAction
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // Runs every time the view is created, so coming back to this fragment from the back stack
        // logs the view again.
        logViewEvent()
    }

    private fun dispatchUiAction(action: UiAction) {
        // Each add branch logs before navigating, so the event is recorded whether the user is
        // premium or not.
        when (action) {
            is UiAction.OnCollapse -> closeFragment()
            is UiAction.OnInviteMemberClick -> {
                addMemberFamilyEvent(AnalyticEvent.ADD_MEMBER_FAMILY)
                inviteNewMemberScreen()
            }

            is UiAction.OnAddNbyClick -> {
                addMemberFamilyEvent(AnalyticEvent.ADD_MEMBER_PRENATAL)
                initAddNewBabyFlow(isPrenataFlow = true)
            }

            is UiAction.OnAddBornBabyClick -> {
                addMemberFamilyEvent(AnalyticEvent.ADD_MEMBER_BORN_BABY)
                initAddNewBabyFlow(isPrenataFlow = false)
            }
        }
    }

    private fun logViewEvent() {
        eventLogger.logView(event = AnalyticEvent.S_ADD_MEMBER, providers = setOf(AnalyticProvider.MIXPANEL))
    }

    private fun addMemberFamilyEvent(event: AnalyticEvent) {
        eventLogger.logEvent(
            event = event,
            providers = setOf(AnalyticProvider.MIXPANEL)
        )
    }

    private fun closeFragment() {
        // requireActivity would throw once the fragment is detached, so a late collapse tap does
        // nothing.
        if (isAdded) {
            // Pops the top entry of the activity's fragment manager synchronously.
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }

    private fun initAddNewBabyFlow(isPrenataFlow: Boolean) {
        // Premium decides the path. For example, a non-premium tap on the born-baby option
        // publishes Source.ADD_BABY, while a premium tap opens add-baby with TAP_SHORTCUT_BORN.
        if (userExperienceHelper.isPremiumUser) {
            navigator.goToAddBaby(
                entryPoint = EntryPoint.AddBaby,
                skipIntro = false,
                addBabyFlow = if (isPrenataFlow) {
                    AddBabyFlow.TAP_SHORTCUT_NBY
                } else {
                    AddBabyFlow.TAP_SHORTCUT_BORN
                },
                source = Source.TAP,
                entryPointId = familyPrefs.familyId
            )
            // Keeps premium users from also reaching the event bus below.
            return
        }
        val sourcePp = if (isPrenataFlow) {
            Source.ADD_NBY
        } else {
            Source.ADD_BABY
        }
        // Publishes the chosen source to whatever listens on the bus; this fragment does not wait
        // for a result.
        openPPEventBus.accept(
            OpenPPEventBus.Params(
                source = sourcePp
            )
        )
    }

    private fun inviteNewMemberScreen() {
        if (userExperienceHelper.isPremiumUser) {
            // With no context, nothing starts, yet the method still returns, so no bus event is
            // sent either.
            context?.let {
                startActivity(
                    menuNavigationProvider.provideAddMemberActivityIntent(
                        context = it,
                        entryPoint = MyFamiliesActivityEntryPoint.INVITE_MEMBER,
                        familyId = familyPrefs.familyId,
                        memberRole = familyPrefs.membershipRoleId,
                        inviteSource = InviteMemberSource.ADD_MEMBER_BANNER
                    )
                )
            }
            return
        }
        // Non-premium users get the family-member source instead of the invite activity.
        openPPEventBus.accept(OpenPPEventBus.Params(source = Source.ADD_FAMILY_MEMBER))
    }

    companion object {
        /**
         * Bundle key shared by newInstance and the lazy source read.
         */
        private const val SOURCE = "arg.source"

        /**
         * Stores the source in the arguments so it survives fragment recreation and is there for
         * the source property to read.
         */
        fun newInstance(source: Source): AddFamilyMemberFragment {
            return AddFamilyMemberFragment().apply {
                arguments = bundleOf(SOURCE to source)
            }
        }
    }
}
