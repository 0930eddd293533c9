/*
 * Shows the screen that confirms joining a classroom by code. setClassroomsData fills in the baby,
 * center and group text and the logo, and stores the code and the user and baby flags. A tap on
 * the join button shows progress and passes the stored code to the validate callback. updateUi
 * then turns each ui model into progress visibility, a next-step callback on success, or an error
 * toast. Setters replace the no-op default listeners, and the join button does nothing until
 * setClassroomsData has run.
 */
package com.cyvafen.onboarding.classroomsinvite.confirmlinkbycode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import coil.load
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.databinding.FragmentConfirmJoinByCodeBinding

class ClassroomsConfirmJoinByCodeAndroidView(inflater: LayoutInflater, group: ViewGroup?) :
    ClassroomsConfirmJoinByCodeView {

    /**
     * attachToParent is false, so the root is not added to group and the caller attaches
     * getViewRoot() itself.
     */
    private val binding = FragmentConfirmJoinByCodeBinding.inflate(inflater, group, false)
    /**
     * Every listener starts as a no-op lambda, so a callback that was never registered is simply
     * ignored.
     */
    private var onValidateClickListener: (String) -> Unit = {}
    private var onCreateBabyClickListener: () -> Unit = {}
    private var onBackToEditClickListener: () -> Unit = {}
    private var onSuccessValidationListener: () -> Unit = {}
    private var onConfirmCodeListener: (String) -> Unit = {}
    /**
     * Stays empty until setClassroomsData stores it, and is then the value passed to the validate
     * and confirm callbacks.
     */
    private var codeToConfirm = ""
    private var newUser = false
    private var newBaby = false

    init {
        binding.btnClassroomsJoinByCodeEdit.setOnClickListener {
            onBackToEditClickListener()
        }

        // Placeholder image shown until setClassroomsData loads the real logo or the default one.
        binding.ivClassroomsByCodeImg.load(
            R.drawable.create_classrooms_profile_select
        )
    }

    override fun getViewRoot(): View = binding.root

    fun setClassroomsData(
        babyName: String,
        groupName: String,
        center: String,
        organization: String,
        logo: String,
        code: String,
        newUser: Boolean,
        newBaby: Boolean
    ) {
        codeToConfirm = code
        this.newUser = newUser
        this.newBaby = newBaby

        // Each resource string is used as a format pattern, with the given value as its argument.
        binding.tvClassroomsByCodeBabyName.text =
            context.getString(R.string.ob_create_classrooms_join_by_code_baby_name)
                .format(babyName)

        binding.tvClassroomsByCodeCenterName.text =
            context.getString(R.string.ob_create_classrooms_join_by_code_center).format(center)

        binding.tvClassroomsByCodeGroupName.text =
            context.getString(R.string.ob_create_classrooms_join_by_code_group).format(groupName)

        // An empty logo falls back to the bundled center logo drawable.
        if (logo.isEmpty()) {
            binding.ivClassroomsByCodeImg.load(R.drawable.classrooms_center_logo)
        } else {
            binding.ivClassroomsByCodeImg.load(logo)
        }

        binding.btnClassroomsJoinByCodeEdit.setOnClickListener {
            onBackToEditClickListener()
        }

        // Progress is shown at once, before any ui model arrives.
        binding.btnClassroomsJoinByCode.setOnClickListener {
            showProgress()
            onValidateClickListener(codeToConfirm)
        }
    }

    /**
     * Resolved from the inflated root on every access, so it works from construction onward.
     */
    private val context: Context
        get() = getViewRoot().context

    override fun updateUi(uiModel: ClassroomsConfirmJoinByCodeUiModel) {
        // This overrides what showProgress set, so a model with loading false hides the spinner.
        binding.classroomsJoinByCodeProgress.isVisible = uiModel.loading

        // success and error are checked independently, so a model with both set runs both
        // branches.
        if (uiModel.success) {
            validateSuccessResponse(uiModel.babyCreated, uiModel.codeConfirmed)
        }

        if (uiModel.error) {
            showError(uiModel.errorCode)
        }
    }

    /**
     * True only for an existing user adding a new baby, meaning newUser is false and newBaby is
     * true.
     */
    private fun shouldCreateBaby(): Boolean = !newUser && newBaby

    // A pending baby creation goes first; otherwise finish or ask to confirm the code.
    private fun validateSuccessResponse(babyCreated: Boolean, codeConfirmed: Boolean) {
        // For example, an existing user with newBaby true and babyCreated false gets the
        // create-baby callback. A later success with babyCreated true and codeConfirmed false asks
        // to confirm the stored code.
        if (shouldCreateBaby() && !babyCreated) {
            onCreateBabyClickListener()
        } else if (codeConfirmed) {
            onSuccessValidationListener()
        } else {
            onConfirmCodeListener(codeToConfirm)
        }
    }

    /**
     * Each setter replaces the earlier listener, so only one callback of each kind is held.
     */
    fun setOnValidateCodeId(listener: (String) -> Unit) {
        onValidateClickListener = listener
    }

    fun setOnBackToCodeId(listener: () -> Unit) {
        onBackToEditClickListener = listener
    }

    fun setOnSuccessValidation(listener: () -> Unit) {
        onSuccessValidationListener = listener
    }

    fun setOnCreateBabyListener(listener: () -> Unit) {
        onCreateBabyClickListener = listener
    }

    fun setOnConfirmCode(listener: (String) -> Unit) {
        onConfirmCodeListener = listener
    }

    private fun showProgress() {
        binding.classroomsJoinByCodeProgress.visibility = View.VISIBLE
    }

    /**
     * The error code is passed as the format argument, and the message is shown in a short toast.
     */
    private fun showError(errorCode: Int) {
        val errorMessage =
            if (errorCode == 409)
                context.getString(R.string.ob_create_classrooms_invalid_code_error_info)
                    .format(errorCode)
            else
                context.getString(R.string.ob_create_classrooms_invalid_code_error_info)
                    .format(errorCode)

        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    companion object
}
