/*
 * Asks the user whether the family of the first pending membership should become their default
 * family, then moves on to the next membership. "Sure thing" sets hasBeenAccept and asks the
 * presenter to mark the family as default. The presenter's successMarkDefaultFamily callback then
 * calls continueProcess(true). "No thanks" calls continueProcess(false) directly. continueProcess
 * drops the first membership and either passes the shorter list to PendingInviteFragment or, once
 * the list is empty, leaves the flow. The presenter is attached only between onStart and onStop;
 * detaching it disposes any request still in flight.
 */
package com.cyvafen.appkinedu.ui.pendinginvite.defaultfamily

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.FragmentPendingInviteDefFamBinding
import com.cyvafen.appkinedu.ui.pendinginvite.PendingInviteFragment
import com.cyvafen.appkinedu.util.ActivityUtils
import com.cyvafen.model.InviteEntryPoint
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.membership.Data
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.splash.SplashActivity
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PendingDefaultFamFragment : Hilt_PendingDefaultFamFragment(), PendingDefaultFamView {

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var presenter: PendingDefaultFamPresenter

    @Inject
    lateinit var disposable: CompositeDisposable

    /**
     * Read from the arguments; its memberShips list is changed in place by continueProcess and
     * handed on to the next screen.
     */
    private lateinit var memberList: Data
    /**
     * True if an invite was accepted on an earlier screen (from the arguments) or here; it decides
     * whether the flow ends by restarting from SplashActivity.
     */
    private var hasBeenAccept: Boolean = false
    private lateinit var entryPoint: InviteEntryPoint

    private var _binding: FragmentPendingInviteDefFamBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {

        fun newInstance(
            memberships: Data,
            acceptInvite: Boolean,
            entryPoint: InviteEntryPoint
        ): PendingDefaultFamFragment =
            PendingDefaultFamFragment().apply {
                // Keys must match the ones read in onCreate.
                val argsBundle = Bundle()

                argsBundle.putSerializable("pending.member.list", memberships)
                argsBundle.putBoolean("accept.invite.process", acceptInvite)
                argsBundle.putSerializable("entry.point", entryPoint)

                arguments = argsBundle
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the fragment was not built through newInstance, since the casts fail on
        // missing values.
        requireArguments().let {
            memberList = it.getSerializable("pending.member.list") as Data
            hasBeenAccept = it.getBoolean("accept.invite.process", false)
            entryPoint = it.getSerializable("entry.point") as InviteEntryPoint
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentPendingInviteDefFamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applySystemBarsPaddingFragment()

        // Requires at least one membership; the first one is the one this screen is about.
        val membership = memberList.memberShips[0]

        with(binding) {
            tvDefaultDescription.apply {
                textSize = 16f
                text = getString(
                    R.string.pending_invite_default_desc1_famName,
                    membership.familyName
                )
            }

            btnAccept.btnActionDefault.apply {
                text = getString(R.string.sure_thing)
                click().subscribe {
                    // Set before the request, but navigation waits for successMarkDefaultFamily;
                    // on error nothing advances.
                    hasBeenAccept = true
                    presenter.setDefaultFamily(membership.familyId)
                }.addTo(disposable)
            }

            tvDefaultDecline.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                text = getString(R.string.no_thanks)

                click().subscribe {
                    continueProcess(false)
                }.addTo(disposable)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Presenter callbacks can reach this view only while it is started.
        presenter.attachView(this)
    }

    override fun onStop() {
        // Detaching first clears the presenter's pending requests, so no result arrives after
        // stop.
        presenter.detachView()

        super.onStop()
    }

    override fun showErrorMarkDefaultFamily(errorType: ErrorExceptionType) {
        // Errors are not shown on this screen
    }

    override fun successMarkDefaultFamily() {
        continueProcess(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
        // clear() disposes the click subscriptions but leaves the composite usable if a new view
        // is created.
        disposable.clear()
    }

    /**
     * Example: with two memberships, declining removes the first and shows PendingInviteFragment
     * for the remaining one. With one membership, accepting empties the list and restarts at
     * SplashActivity.
     */
    private fun continueProcess(acceptedInvite: Boolean) {
        memberList.memberShips.removeAt(0)

        if (memberList.memberShips.isEmpty()) {
            // Any acceptance, now or earlier, restarts the app flow from SplashActivity.
            if (acceptedInvite || hasBeenAccept) {
                startActivity(Intent(requireActivity(), SplashActivity::class.java))
                requireActivity().finish()
            } else {
                // With no acceptance, onboarding entry goes on to family creation; other entry
                // points just close.
                if (entryPoint == InviteEntryPoint.OB_INVITE) {
                    navigator.goToOnboarding(EntryPoint.CreateFamily, true, Source.OB)
                } else {
                    requireActivity().finish()
                }
            }
        } else {
            // Replaces the whole content area with the next invite, passing the trimmed list and
            // the acceptance flag.
            ActivityUtils.switchFragmentToActivityCustomAnimate(
                requireActivity().supportFragmentManager,
                PendingInviteFragment.newInstance(
                    memberList,
                    entryPoint,
                    hasBeenAccept
                ),
                android.R.id.content
            )
        }
    }
}
