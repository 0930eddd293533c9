/*
 * Hosts a Compose invite-member screen inside a fragment. It reads the family id, role id and
 * invite source from its arguments in onCreate and passes them, with the view model and email
 * validator, to the screen. Once the view exists it logs a view event and collects the view
 * model's effects: an error becomes a snackbar, and a successful invite triggers navigation. On
 * success it either replaces the activity content with a success fragment carrying the same three
 * values, or, for a payment-confirmation source, opens the main screen and finishes the activity.
 */
package com.cyvafen.menu.invitemember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.menu.invitemember.success.InviteMemberSuccessFragment
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IMainNavigationProvider
import com.cyvafen.navigation.model.menu.InviteMemberSource
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilitiesandroid.validation.EmailValidator
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class InviteMemberFragment : Hilt_InviteMemberFragment() {

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var mainNavProvider: IMainNavigationProvider

    @Inject
    lateinit var emailValidator: EmailValidator

    @Inject
    lateinit var prefs: IUserPrefsV2

    internal val vm by viewModels<InviteMemberViewModel>()
    /**
     * These defaults hold only until onCreate overwrites them from the arguments. onCreateView
     * runs after onCreate, so the composable receives the real values.
     */
    private var familyId: Int = -1
    private var roleId: Int = -1
    private var inviteSource: InviteMemberSource = InviteMemberSource.NONE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the composition is
            // released when this fragment's view is destroyed, for example when the success
            // fragment replaces it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AddMemberScreen(
                    viewModel = vm,
                    familyId = familyId,
                    currentUserRoleId = roleId,
                    emailValidator = emailValidator,
                    onBackClick = { validateOnBack() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applySystemBarsPaddingFragment()

        logViewEvent()

        // Waits until the fragment is first resumed. Then repeatOnLifecycle restarts collection
        // each time the view reaches STARTED and cancels it when the view drops below STARTED.
        // Effect types other than the two handled ones are ignored.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vm.effect.collect { effect ->
                        when (effect) {
                            is Effect.ShowError -> showErrorRetryAction(CommonError.fromThrowable(effect.error))
                            is Effect.SuccessInvite -> showViewInviteSuccess()
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    fun showViewInviteSuccess() {
        // Every source except payment confirmation stays in this activity, and Back returns here
        // from the success fragment through the back stack.
        if (inviteSource != InviteMemberSource.PAYMENT_CONFIRMATION) {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    InviteMemberSuccessFragment.newInstance(
                        familyId = familyId,
                        roleId = roleId,
                        inviteSource = inviteSource
                    )
                )
                .addToBackStack(null)
                .commit()
        } else {
            // Starting the main screen and then finishing removes this activity, so the invite
            // flow is left behind rather than kept underneath.
            requireActivity().startActivity(mainNavProvider.intentToMainScreen(requireContext()))
            requireActivity().finish()
        }
    }

    internal fun validateOnBack() {
        // Pops the top entry of the activity's fragment back stack. If the stack is empty, nothing
        // is popped.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun logViewEvent() {
        // The source parameter is always MENU here, whatever inviteSource holds.
        eventLogger.logView(
            event = AnalyticEvent.S_MENU_FAMILY_INVITE,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.SOURCE to Source.MENU.value
            )
        )
    }

    fun showErrorRetryAction(errorType: CommonError) {
        Timber.e("InviteMember error : ${errorType.name}")
        // The snackbar is anchored to the focused view. If nothing has focus, only the log line is
        // written.
        requireActivity().currentFocus?.run {
            Snackbar.make(this, errorType.name, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            // getInt returns 0 when a key is absent. The cast on the source throws if the key is
            // missing, because null cannot become the non-null InviteMemberSource.
            familyId = it.getInt(FAMILY_ID_SUCCESS)
            roleId = it.getInt(FAMILY_ROLE_MEMBER)
            inviteSource = it.getSerializable(INVITE_MEMBER_SOURCE) as InviteMemberSource
        }
    }

    companion object {
        const val FAMILY_ID_SUCCESS = "family.id.success"
        const val FAMILY_ROLE_MEMBER = "family.role.member"
        const val INVITE_MEMBER_SOURCE = "invite.member.source"
        /**
         * Writes exactly the three keys onCreate reads back.
         */
        fun newInstance(familyId: Int, roleId: Int, inviteSource: InviteMemberSource) =
            InviteMemberFragment().apply {
                arguments = Bundle().apply {
                    putInt(FAMILY_ID_SUCCESS, familyId)
                    putInt(FAMILY_ROLE_MEMBER, roleId)
                    putSerializable(INVITE_MEMBER_SOURCE, inviteSource)
                }
            }
    }
}
