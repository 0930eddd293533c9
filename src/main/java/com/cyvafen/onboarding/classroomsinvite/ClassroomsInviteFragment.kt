/*
 * Shows a classroom invitation built from the Membership in the fragment arguments, then sends the
 * user on once they accept or decline. onCreate unpacks the Membership and both destinations into
 * lateinit fields. onViewCreated fills the view, wires the buttons to the view model and
 * subscribes to its streams, which drive navigation or an error toast. Accepting logs an event and
 * calls the view model at once. Declining first opens a confirmation dialog, and that dialog's
 * negative button logs the event and calls onInviteRejectedClick.
 */
package com.cyvafen.onboarding.classroomsinvite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.RoleMember
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.InviteResponse
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.membership.Baby
import com.cyvafen.model.membership.Membership
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.onboarding.classrooms.AcceptedDestination
import com.cyvafen.navigation.model.onboarding.classrooms.RejectedDestination
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.classroomsinvite.util.ClassroomsBabiesToIABabiesTransformer
import com.cyvafen.onboarding.createfamily.CreateFamilyFragment
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.common.TopImageTwoButtonInfoCardDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint
class ClassroomsInviteFragment : Hilt_ClassroomsInviteFragment() {
    companion object {
        private val TAG = ClassroomsInviteFragment::class.java.simpleName

        /**
         * onCreate reads these values back with getSerializable under the same string keys and
         * casts them, so the keys here and there must match exactly.
         */
        fun newInstance(
            membership: Membership,
            acceptedDestination: AcceptedDestination,
            rejectedDestination: RejectedDestination,
        ) = ClassroomsInviteFragment().apply {
            arguments = bundleOf(
                "MEMBERSHIP" to membership,
                "ACCEPTED_DESTINATION" to acceptedDestination,
                "REJECTED_DESTINATION" to rejectedDestination,
            )
        }
    }

    private val viewModel: ClassroomsInviteViewModel by viewModels()

    @Inject lateinit var navigator: INavigator

    @Inject lateinit var classroomsBabiesToIABabiesTransformer: ClassroomsBabiesToIABabiesTransformer

    @Inject lateinit var disposables: CompositeDisposable

    @Inject lateinit var babyPrefs: IBabyPrefs

    @Inject lateinit var iaNavProvider: IIANavigationProvider

    @Inject lateinit var eventLogger: IEventLogger

    /**
     * Used by both invite-response events. onResume builds an equal set of its own instead of
     * reusing this one.
     */
    private val eventProviders = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)

    private lateinit var acceptedDestination: AcceptedDestination
    private lateinit var rejectedDestination: RejectedDestination
    private lateinit var classroomsInviteView: ClassroomsInviteView
    private lateinit var centerName: String
    private lateinit var classroomsMembership: ClassroomsMembership
    private lateinit var babies: List<Baby>
    /**
     * Picks the twin layout or the single-baby layout in onViewCreated. A null twins flag on the
     * membership counts as false.
     */
    private var hasTwins = false
    private lateinit var role: RoleMember
    private lateinit var membership: Membership

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must come from newInstance, or requireArguments throws. newUserData and
        // babies must be non-null, or the !! throws here. babies must also be non-empty, because
        // later code calls first() on it.
        with(requireArguments().getSerializable("MEMBERSHIP") as Membership) {
            membership = this
            centerName = membership.newUserData!!.organizationName
            classroomsMembership = ClassroomsMembership.fromKey(newUserData!!.subscriptionType)
            this@ClassroomsInviteFragment.babies = membership.babies!!
            hasTwins = membership.twins ?: false
            this@ClassroomsInviteFragment.role = RoleMember.fromId(membership.role)
        }
        acceptedDestination = requireArguments()
            .getSerializable("ACCEPTED_DESTINATION") as AcceptedDestination
        rejectedDestination = requireArguments()
            .getSerializable("REJECTED_DESTINATION") as RejectedDestination
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Kept in a field because onViewCreated and the loading observer use this same view
        // instance.
        classroomsInviteView = ClassroomsInviteAndroidView(inflater, container)
        return classroomsInviteView.getRootView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(classroomsInviteView) {
            setAcceptButtonClickListener {
                eventLogger.logEvent(
                    event = AnalyticEvent.INVITE_RECEIVED,
                    providers = eventProviders,
                    params = mapOf(
                        EventParam.PERMISSIONS to role.roleName,
                        EventParam.INVITE_RESPONSE to InviteResponse.ACCEPTED.responseValue,
                    )
                )
                // The view model receives only the first baby, even when hasTwins is true.
                viewModel.onInviteAcceptedClick(
                    centerName = centerName,
                    classroomsMembership = classroomsMembership.toPrefsMembership(),
                    baby = babies.first(),
                    membership = membership
                )
            }

            setRejectButtonClickListener { showConfirmationDialog() }
            setClassroomsMembershipType(classroomsMembership)
            setCenterName(centerName)
            if (hasTwins) {
                // Reaching this branch requires two babies with a shared birthday, otherwise
                // findTwins throws.
                findTwins().also { setTwins(it.first, it.second) }
            } else {
                setBaby(babies.first())
            }
        }

        with(viewModel) {
            onInviteAccepted
                .subscribe {
                    // Only CLASSROOMS_HOME navigates. Any other accepted destination leaves the
                    // user on this screen.
                    when (acceptedDestination) {
                        AcceptedDestination.CLASSROOMS_HOME -> openClassroomsHome()
                        else -> {}
                    }
                }
                .addTo(disposables)

            onInviteRejected
                .subscribe {
                    when (rejectedDestination) {
                        // CONTINUE_OB_FLOW stays inside this activity, while DAP_HOME leaves
                        // through the navigator. Other values do nothing.
                        RejectedDestination.CONTINUE_OB_FLOW -> continueOBFlow()
                        RejectedDestination.DAP_HOME -> openDapHome()
                        else -> {}
                    }
                }
                .addTo(disposables)

            showErrorMessage
                .subscribe {
                    Toast.makeText(
                        requireContext(),
                        com.cyvafen.utilitiesandroid.R.string.something_went_wrong,
                        Toast.LENGTH_SHORT
                    ).show()
                }.addTo(disposables)

            // Observed with the view lifecycle owner, so this observer stops with the view without
            // manual clearing, unlike the Rx subscriptions above.
            loading.observe(viewLifecycleOwner) { loading ->
                classroomsInviteView.setLoading(loading)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the view again.
        eventLogger.logView(
            event = AnalyticEvent.S_INVITE_RECEIVED,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.SOURCE to Source.CLASSROOMS.value,
                EventParam.PERMISSIONS to role.roleName,
            )
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but, unlike dispose(), keeps the container
        // usable. If the view is recreated, onViewCreated can add new subscriptions to it.
        disposables.clear()
        super.onDestroyView()
    }

    // Twins are the first two babies that share a birthday.
    private fun findTwins(): Pair<Baby, Baby> {
        // For each baby, collects every baby with the same birthday and returns the first two of
        // the first group that has two or more, in list order. Example: birthdays [Mar, Jun, Jun]
        // give a group of one for Mar, then [2nd, 3rd] for Jun, so the result is the 2nd and 3rd
        // babies.
        babies.forEach {
            val matches = babies.filter { baby -> baby.birthday == it.birthday }

            if (matches.size >= 2) return matches[0] to matches[1]
        }

        // Throws IllegalStateException when the twins flag is set but no two birthdays match.
        // Because this is called from onViewCreated, the throw happens while the screen is being
        // built.
        error("No twins found")
    }

    private fun openClassroomsHome() {
        navigator.goToMain("https://learning-app.example/classrooms")
    }

    private fun openDapHome() {
        navigator.goToMain("https://learning-app.example/activity_plans")
    }

    private fun continueOBFlow() {
        // Swaps whatever fills the activity's content container for CreateFamilyFragment.
        // commitAllowingStateLoss lets this run even after state was saved, but then the swap may
        // be lost when that state is restored.
        parentFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, CreateFamilyFragment.newInstance())
            .commitAllowingStateLoss()
    }

    private fun showConfirmationDialog() {
        // The title is filled in with the center name. The body names the first baby and passes
        // that baby's gender to TextFormatter for its gendered wording.
        TopImageTwoButtonInfoCardDialogFragment.newInstance(
            image = R.drawable.ob_classrooms_invite_decline_baby,
            title = getString(R.string.ob_class_invitation_confirmation_dialog_title, centerName),
            body = TextFormatter.from(
                context = requireContext(),
                template = getString(
                    R.string.ob_class_invitation_confirmation_dialog_body,
                    babies.first().name,
                )
            ).setGender(Gender.fromValue(babies.first().gender)).format(),
            positiveText = getString(R.string.ob_class_invitation_confirmation_dialog_positive),
            negativeText = getString(R.string.ob_class_invitation_confirmation_dialog_negative),
            showCloseIcon = false
        ).also { dialog ->
            dialog.show(childFragmentManager, null)
            // Only the negative button is wired here. Its click is what declines the invitation.
            dialog.setOnNegativeButtonClickListener {
                eventLogger.logEvent(
                    event = AnalyticEvent.INVITE_RECEIVED,
                    providers = eventProviders,
                    params = mapOf(
                        EventParam.PERMISSIONS to role.roleName,
                        EventParam.INVITE_RESPONSE to InviteResponse.DECLINED.responseValue,
                    )
                )
                // The navigation after a decline is not done here. It comes from the
                // onInviteRejected subscription set up in onViewCreated.
                viewModel.onInviteRejectedClick(membership)
            }
        }
    }
}
