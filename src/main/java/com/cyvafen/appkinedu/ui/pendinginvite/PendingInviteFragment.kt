package com.cyvafen.appkinedu.ui.pendinginvite

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.appkinedu.ui.main.MainActivity
import com.cyvafen.appkinedu.ui.pendinginvite.defaultfamily.PendingDefaultFamFragment
import com.cyvafen.appkinedu.util.ActivityUtils
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.inapps.repository.IInappRepository
import com.cyvafen.model.InviteEntryPoint
import com.cyvafen.model.common.RoleMember
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.InviteResponse
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.membership.Data
import com.cyvafen.model.membership.InvFamStatusBody
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.splash.SplashActivity
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class PendingInviteFragment : Hilt_PendingInviteFragment(), PendingInviteView {
    private val viewModel: PendingInviteViewModel by viewModels()

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var inappRepository: IInappRepository

    @Inject lateinit var presenter: PendingInvitePresenter

    @Inject lateinit var eventLogger: IEventLogger

    private lateinit var memberList: Data
    private lateinit var entryPoint: InviteEntryPoint
    private var hasBeenAccept: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are expected from newInstance. A missing or mistyped entry throws, either
        // through !! or through the cast.
        requireArguments().run {
            // From API 33 the typed getSerializable overload is used. Older versions fall back to
            // the untyped call with a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                memberList = getSerializable("pending.member.list", Data::class.java)!!
                entryPoint =
                    getSerializable("pending.invitation", InviteEntryPoint::class.java)!!
                hasBeenAccept = getBoolean("user.has.been.accept", false)
            } else {
                memberList = getSerializable("pending.member.list") as Data
                entryPoint = getSerializable("pending.invitation") as InviteEntryPoint
                hasBeenAccept = getBoolean("user.has.been.accept", false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        (view as ComposeView).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            // The flow requires at least one membership. An empty list throws here.
            val member = memberList.memberShips[0]
            sendShownEvent(member.role)
            // The presenter is attached before any answer can be sent, so successAnswerInvite can
            // reach this fragment.
            presenter.attachView(this@PendingInviteFragment)

            setContent {
                PendingInvite(
                    member = member,
                    onAccept = {
                        presenter.answerInviteFamily(member.familyId, InvFamStatusBody("accepted"))
                        sendInviteReceivedEvent(member.role, InviteResponse.ACCEPTED.responseValue)
                    },
                    onDecline = {
                        presenter.answerInviteFamily(member.familyId, InvFamStatusBody("denied"))
                        sendInviteReceivedEvent(member.role, InviteResponse.DECLINED.responseValue)
                    }
                )
            }
        }
    }

    override fun successAnswerInvite(status: String) {
        // Only the last remaining invite ends the flow. With more invites queued, the next one is
        // shown instead.
        if (memberList.memberShips.size == 1) {
            if (status == "accepted") {
                when (entryPoint) {
                    InviteEntryPoint.DAP_INVITE -> {
                        // The family id is stored before the default family and baby are set.
                        // Splash is restarted whether the baby update succeeds or fails.
                        familyPrefs.familyId = memberList.memberShips[0].familyId
                        viewModel.setDefaultFamily(familyId = memberList.memberShips[0].familyId)
                        viewModel.setDefaultBabyAfterInvite(
                            onSuccess = {
                                startActivity(Intent(requireActivity(), SplashActivity::class.java))
                                requireActivity().finish()
                            },
                            onError = {
                                startActivity(Intent(requireActivity(), SplashActivity::class.java))
                                requireActivity().finish()
                            }
                        )
                    }
                    else -> {
                        familyPrefs.familyId = memberList.memberShips[0].familyId
                        viewModel.setDefaultFamily(familyId = memberList.memberShips[0].familyId)
                        viewModel.setDefaultBabyAfterInvite(
                            onSuccess = {
                                startActivity(Intent(requireActivity(), SplashActivity::class.java))
                                requireActivity().finish()
                            },
                            onError = {
                                startActivity(Intent(requireActivity(), SplashActivity::class.java))
                                requireActivity().finish()
                            }
                        )
                    }
                }
            } else {
                // A decline on the last invite still leads to Splash when an earlier invite in
                // this chain was accepted.
                if (hasBeenAccept) {
                    startActivity(Intent(requireActivity(), SplashActivity::class.java))
                }
                if (entryPoint == InviteEntryPoint.OB_INVITE) {
                    navigator.goToOnboarding(
                        EntryPoint.CreateFamily,
                        true,
                        Source.OB
                    )
                } else {
                    with(Intent(requireActivity(), MainActivity::class.java)) {
                        // Clearing the task leaves MainActivity as the only activity, so back
                        // cannot return to the invite screens.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(this)
                    }
                    requireActivity().finish()
                }
            }
        } else {
            loadNextInvite(memberList, status)
        }
    }

    /**
     * Each answered invite replaces this fragment with a new one built from the same Data, so
     * hasBeenAccept carries forward through the chain. removeAt(0) changes the list that
     * memberList also holds.
     */
    private fun loadNextInvite(data: Data, status: String) {
        inappRepository.snoozeInapps()
        val pendingInviteFragment: Fragment
        // From DAP, the answered head is always dropped. Otherwise only a decline drops it. An
        // accepted non-DAP invite keeps the full list and moves to PendingDefaultFamFragment.
        if (entryPoint == InviteEntryPoint.DAP_INVITE) {
            // Stays true once any invite in the chain has been accepted.
            hasBeenAccept = status == "accepted" || hasBeenAccept
            data.memberShips.removeAt(0)
            pendingInviteFragment =
                newInstance(data, entryPoint, hasBeenAccept)
        } else if (status == "denied") {
            data.memberShips.removeAt(0)
            pendingInviteFragment =
                newInstance(data, entryPoint, hasBeenAccept)
        } else {
            pendingInviteFragment =
                PendingDefaultFamFragment.newInstance(data, hasBeenAccept, entryPoint)
        }
        ActivityUtils.switchFragmentToActivityCustomAnimate(
            requireActivity().supportFragmentManager,
            pendingInviteFragment,
            android.R.id.content
        )
    }

    fun sendInviteReceivedEvent(role: Int, response: String) {
        eventLogger.logEvent(
            AnalyticEvent.INVITE_RECEIVED,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.PERMISSIONS to RoleMember.fromId(role).roleName,
                EventParam.INVITE_RESPONSE to response
            )
        )
    }

    private fun sendShownEvent(role: Int) {
        // Any entry point other than DAP_INVITE is reported as OB.
        val source = if (entryPoint == InviteEntryPoint.DAP_INVITE) Source.DAP else Source.OB
        eventLogger.logView(
            AnalyticEvent.S_INVITE_RECEIVED,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to source.value,
                EventParam.PERMISSIONS to RoleMember.fromId(role).roleName
            )
        )
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, so late answers are not
        // delivered to a destroyed view.
        presenter.detachView()
        super.onDestroyView()
        disposables.clear()
    }

    companion object {
        fun newInstance(memberships: Data,
                        type: InviteEntryPoint,
                        hasBeenAccepted: Boolean): PendingInviteFragment {
            return PendingInviteFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = bundleOf(
                    "pending.invitation" to type,
                    "pending.member.list" to memberships,
                    "user.has.been.accept" to hasBeenAccepted
                )
            }
        }
    }
}
