/*
 * Shows the invitation-sent screen in a ComposeView and turns its single action into navigation. A
 * tap goes to the view model, which emits on a shared flow. The fragment collects that flow while
 * its view is started, then replaces itself with a new invite form. The form is built from the
 * family id, role id and source this fragment was given. Those values travel only in the
 * arguments, so the fragment has to be built through newInstance; requireArguments throws when
 * none were set.
 */
package com.cyvafen.menu.invitemember.success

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
import com.cyvafen.menu.invitemember.InviteMemberFragment
import com.cyvafen.navigation.model.menu.InviteMemberSource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Shown after an invitation was sent. "Invite another caregiver" opens the invite form again for
 * the same family and role, in place of this screen.
 */
@AndroidEntryPoint
class InviteMemberSuccessFragment : Hilt_InviteMemberSuccessFragment() {

    private val viewModel by viewModels<InviteMemberSuccessViewModel>()

    /**
     * Read from the arguments on each access; a missing key gives 0, since that is getInt's
     * default.
     */
    private val familyId: Int get() = requireArguments().getInt(FAMILY_ID)
    private val roleId: Int get() = requireArguments().getInt(ROLE_ID)
    /**
     * A missing value, or one of another type, falls back to InviteMemberSource.NONE through the
     * safe cast.
     */
    private val inviteSource: InviteMemberSource
        get() = requireArguments().getSerializable(INVITE_SOURCE) as? InviteMemberSource
            ?: InviteMemberSource.NONE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed even if the fragment itself lives on.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            InvitationSent(onInviteAnotherCaregiver = viewModel::onInviteAnotherCaregiver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs only while the view is at least STARTED. The view model's flow has no
        // replay, so a tap emitted while nothing collects is dropped rather than delivered later.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.inviteAnother.collect { openInviteMember() }
            }
        }
    }

    private fun openInviteMember() {
        // Puts the invite form in the activity's content container in place of this screen.
        // Without addToBackStack, back does not return here.
        parentFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                InviteMemberFragment.newInstance(familyId, roleId, inviteSource)
            )
            .commit()
    }

    companion object {
        /**
         * Argument keys, written only by newInstance and read by the getters above.
         */
        private const val FAMILY_ID = "invite.success.family.id"
        private const val ROLE_ID = "invite.success.role.id"
        private const val INVITE_SOURCE = "invite.success.source"

        fun newInstance(familyId: Int, roleId: Int, inviteSource: InviteMemberSource) =
            InviteMemberSuccessFragment().apply {
                arguments = Bundle().apply {
                    putInt(FAMILY_ID, familyId)
                    putInt(ROLE_ID, roleId)
                    // Stored as Serializable; the inviteSource getter reads it back with a safe
                    // cast.
                    putSerializable(INVITE_SOURCE, inviteSource)
                }
            }
    }
}
