/*
 * Shows a dialog that lets the user switch one family member between the Primary and Caregiver
 * roles, or remove that member. The member is read from the arguments in onCreate. onCreateDialog
 * builds the view and marks the selected role through view tags, and toggleAction repaints the
 * buttons from those tags. The update button sends the chosen role to the presenter, which is
 * attached only between onStart and onStop. A confirmed change is published on
 * changePermissionAction and closes the dialog, while removal is only published on
 * removedMemberAction.
 */
package com.cyvafen.appkinedu.ui.menuV2.memberstats.permissions

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.DialogFragmentMenuV2MemberPermissionsBinding
import com.cyvafen.menu.home.MemberModel
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.RoleMemberResources
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import com.cyvafen.utilitiesandroid.setDrawableTintList
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PermissionsDialogFragment : Hilt_PermissionsDialogFragment(), PermissionsView {

    companion object {

        private val TAG = PermissionsDialogFragment::class.java.simpleName

        /**
         * Stores the member under the key that onCreate reads back, so the two strings must match.
         */
        fun newInstance(member: MemberModel): PermissionsDialogFragment {
            return PermissionsDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("family.member.model", member)
                }
            }
        }
    }

    private var _binding: DialogFragmentMenuV2MemberPermissionsBinding? = null
    /**
     * The binding is non-null only from onCreateDialog until onDestroyView, and reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: PermissionsPresenter

    lateinit var member: MemberModel

    /**
     * These relays keep no past events, so a subscriber must attach before the event fires.
     * changePermissionAction carries the role that the repository accepted.
     */
    val changePermissionAction = PublishRelay.create<RoleMemberResources>()
    val removedMemberAction = PublishRelay.create<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(tag = TAG))
        member = requireArguments().getSerializable("family.member.model") as MemberModel
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here rather than in onCreateView because the layout becomes the AlertDialog's
        // content view.
        _binding = DialogFragmentMenuV2MemberPermissionsBinding.inflate(requireActivity().layoutInflater)

        val actionMemberCaregiver = binding.actionMemberCaregiver
        val actionMemberPrimary = binding.actionMemberPrimary
        val actionRemoveMember = binding.actionRemoveMember

        binding.imgCloseIcon.setOnClickListener {
            dismiss()
        }

        binding.tvMemberPermissionTitle.text =
            TextFormatter.from(requireContext(), getString(R.string.dialog_permission_tittle))
                .setGender(Gender.fromValue(member.relationship.gender))
                .format()

        // Each role button's tag is "SELECTED" or "UNSELECTED", and toggleAction compares these
        // exact strings. Both click handlers set the pair together so only one role is selected.
        actionMemberPrimary.tag = "UNSELECTED"

        actionMemberPrimary.setOnClickListener{
            actionMemberPrimary.tag = "SELECTED"
            actionMemberCaregiver.tag = "UNSELECTED"
            toggleAction()
        }

        actionMemberCaregiver.tag = "UNSELECTED"
        actionMemberCaregiver.setOnClickListener{
            actionMemberCaregiver.tag = "SELECTED"
            actionMemberPrimary.tag = "UNSELECTED"
            toggleAction()
        }

        actionRemoveMember.setOnClickListener {
            removedMemberAction.accept(Unit)
            dismiss()
        }

        // Any role id other than PRIMARY's starts the dialog with Caregiver selected.
        if (RoleMemberResources.PRIMARY.id == member.roleLevelResources.id){
            actionMemberPrimary.tag = "SELECTED"
        } else {
            actionMemberCaregiver.tag = "SELECTED"
        }

        toggleAction()


        // This runs after the toggleAction call above and overrides its green tint and click
        // handler. The button therefore stays grey and does nothing until a role button is tapped.
        with(binding.actionUpdatePermission.btnActionDefault) {
            text = getString(R.string.dialog_permission_change_permissions)
            textSize = 16f
            setDrawableTintList(
                requireContext(),
                background,
                com.cyvafen.utilitiesandroid.R.color.cyvafenNeutralRegentGray
            )
            setOnClickListener(null)
        }

        val builder = AlertDialog.Builder(activity).setView(binding.root)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Reads both tags to set each button's background and text colour, then tints the update
     * button green and attaches its handler. The role is read when the button is clicked, so later
     * taps change what is sent. For example, if Caregiver's tag is "SELECTED" it sends CAREGIVER,
     * and in any other state it sends PRIMARY.
     */
    private fun toggleAction(){
        val actionMemberCaregiver = binding.actionMemberCaregiver
        val actionMemberPrimary = binding.actionMemberPrimary

        val containerMemberPrimary = binding.containerMemberPrimary
        val containerMemberCaregiver = binding.tvMemberBullerCaregiver


        containerMemberCaregiver.showIf(actionMemberCaregiver.tag == "SELECTED")
        containerMemberPrimary.root.showIf(actionMemberPrimary.tag == "SELECTED")


        val selectableButtonActiveBackground = R.drawable.selectable_button_active_background
        val selectableButtonInactiveBackground = R.drawable.selectable_button_inactive_background

        actionMemberPrimary.setBackgroundResource(
            if (actionMemberPrimary.tag == "SELECTED") selectableButtonActiveBackground else selectableButtonInactiveBackground
        )

        actionMemberPrimary.setTextColor(ContextCompat.getColor(requireContext(),
            if (actionMemberPrimary.tag == "SELECTED") com.cyvafen.appkinedu.R.color.white
            else com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5))

        actionMemberCaregiver.setBackgroundResource(
            if (actionMemberCaregiver.tag == "SELECTED") selectableButtonActiveBackground  else selectableButtonInactiveBackground,
        )

        actionMemberCaregiver.setTextColor(ContextCompat.getColor(requireContext(),
            if (actionMemberCaregiver.tag == "SELECTED")  com.cyvafen.utilitiesandroid.R.color.cyvafenWhite
            else com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5))

        with(binding.actionUpdatePermission.btnActionDefault) {
            setDrawableTintList(
                requireContext(),
                background,
                R.color.lime_green
            )
            // Each call replaces the earlier listener, so handlers do not pile up.
            setOnClickListener{
                val actionRole = if (binding.actionMemberCaregiver.tag == "SELECTED") RoleMemberResources.CAREGIVER else RoleMemberResources.PRIMARY

                presenter.updateRolePermissions(
                    familyId = member.familyId,
                    memberId = member.id,
                    roleResources = actionRole
                )
            }
        }
    }


    /**
     * The presenter holds this view only while the dialog is started.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        // The presenter's detachView also clears any pending update, so no callback reaches a
        // stopped dialog.
        presenter.detachView()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Publishes the role before dismissing so that subscribers receive it.
     */
    override fun updatePermissionSuccess(roleResources: RoleMemberResources) {
        changePermissionAction.accept(roleResources)
        dismiss()
    }

    override fun updatePermissionError(error: ErrorExceptionType) {
        // Shows the message from the error's string resource id and leaves the dialog open so the
        // user can try again.
        showToast(getString(error.string))
    }

    private fun showToast(text: String) {
        Toast.makeText(requireActivity(), text, Toast.LENGTH_SHORT)
            .show()
    }

}
