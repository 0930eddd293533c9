/*
 * Hosts the family menu as a Compose screen and turns its clicks into full-screen fragment
 * navigation. onCreate calls viewModel.SMenuFamilyHome once per fragment instance, while onStart
 * reloads babies, families and members whenever the fragment becomes visible. The edit and
 * settings screens read membershipRoleId from the view model's current uiState at click time. The
 * caregiver invite reads the family id and role from familyPrefs. Going back posts a fragment
 * result before leaving the screen.
 */
package com.cyvafen.menu.myFamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.menu.editPregnancy.EditPregnancyFragment
import com.cyvafen.menu.invitemember.InviteMemberFragment
import com.cyvafen.menu.myEditBaby.EditBabyFragment
import com.cyvafen.menu.nofamilyregistered.NoFamilyRegisteredFragment
import com.cyvafen.menu.settings.SettingsFragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.navigation.IMenuNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.navigation.model.menu.InviteMemberSource
import com.cyvafen.utilities.helper.UserExperienceHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment
import com.cyvafen.utilitiesandroid.extensions.android.app.loadFullScreenFragment

@AndroidEntryPoint
class MyFamilyFragment : Hilt_MyFamilyFragment() {

    @Inject
    lateinit var menuNavigationProvider: IMenuNavigationProvider

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    val viewModel by viewModels<MyFamilyViewModel>()

    /**
     * onStart also runs when this fragment becomes visible again after a screen opened from it
     * closes, so the three lists are refetched and reflect edits made there.
     */
    override fun onStart() {
        super.onStart()
        viewModel.getBabies()
        viewModel.getFamilies()
        viewModel.getFamilyMembers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.SMenuFamilyHome()
    }

    /**
     * The view is a ComposeView built in code with no XML layout, and every click callback maps to
     * a private method below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            MyFamilyScreen(
                onSettingsClick = { openSettings() },
                onBackClick = { goBack() },
                onCreateFamilyClick = { openCreateFamilyScreen() },
                onBabyClick = {
                    if(it.isPregnancy == true)
                        navigateToEditPregnancy(it)
                    else
                        navigateToEditBaby(it)
                },
                onAddCaregiverClick = { openAddCaregiverScreen() },
                onAddBabyClick = { openPP(Source.ADD_BABY.value) }
            )
        }
    }

    /**
     * The role id is read from uiState when the click happens, so it is whatever value the view
     * model holds at that moment.
     */
    private fun navigateToEditBaby(data: BabyData) {
        requireActivity().loadFullScreenFragment(
            EditBabyFragment.newInstance(Source.MY_FAMILY, viewModel.uiState.value.membershipRoleId, data),
            tag.toString()
        )
    }

    private fun navigateToEditPregnancy(data: BabyData) {
        requireActivity().loadFullScreenFragment(
            EditPregnancyFragment.newInstance(Source.MY_FAMILY, viewModel.uiState.value.membershipRoleId, data),
            tag.toString()
        )
    }

    private fun openCreateFamilyScreen() {
        requireActivity().addFullScreenFragment(NoFamilyRegisteredFragment.newInstance())
    }

    private fun openAddCaregiverScreen() {
        // Only premium users reach the invite screen, after the add-member event is sent. Other
        // users get the same PP screen as the add-baby button, tagged with ADD_MEMBER_BANNER
        // instead.
        if (userPrefsV2.isPremium()) {
            viewModel.eventAddMemberBanner()
            requireActivity().addFullScreenFragment(
                InviteMemberFragment.newInstance(
                    familyPrefs.getFamilyId(),
                    familyPrefs.getMembershipRoleId(),
                    InviteMemberSource.ADD_MEMBER_BUTTON
                )
            )
        } else {
            openPP(Source.ADD_MEMBER_BANNER.value)
        }
    }

    private fun openSettings() {
        viewModel.eventSettingsClicked()
        requireActivity().addFullScreenFragment(
            SettingsFragment.newInstance(
                viewModel.uiState.value.membershipRoleId
            )
        )
    }

    /**
     * The first and third arguments are fixed, so the two callers differ only in the source string
     * they pass.
     */
    private fun openPP(source: String) {
        requireActivity().addFullScreenFragment(
            dorneTiaNavigation.dorneTiaHomeFragment(
                "aos_pp",
                source,
                "ppPlayLearn"
            )
        )
    }

    private fun goBack() {
        // Tell the previous screen to reload the babies before leaving
        parentFragmentManager.setFragmentResult("TAP_RELOAD_BABIES", bundleOf("reload" to true))
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

}
