/*
 * Runs the screen where the user types a code. Validating that code is handed to a callback set by
 * the caller, and the results come back through updateUi. The three listener fields start as
 * no-ops and are replaced by the setters, so a click that happens before a setter runs does
 * nothing. Tapping validate with non-blank text shows progress, clears the error and passes the
 * text on. updateUi then sets the progress state, shows a formatted error, or forwards the
 * returned data together with the field's current text.
 */
package com.cyvafen.onboarding.classroomsinvite.linkbycode

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvafen.model.common.Gender
import com.cyvafen.model.onboarding.ClassroomsCodeValidationData
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.databinding.FragmentClassroomsInviteByCodeBinding
import com.cyvafen.utilitiesandroid.TextFormatter

class ClassroomInviteByCodeAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?,
) : ClassroomsInviteByCodeView {

    private val binding = FragmentClassroomsInviteByCodeBinding.inflate(inflater, container, false)

    /**
     * The empty default lambdas let clicks and updates run before any setter is called, with no
     * effect.
     */
    private var onValidateClickListener: (String) -> Unit = {}
    private var onShowCodeConfirmationClickListener: (ClassroomsCodeValidationData, String) -> Unit =
        { _, _ -> }

    private var onBackClickListener: () -> Unit = {}

    override fun getViewRoot(): View = binding.root

    private val context: Context get() = getViewRoot().context

    init {
        // The bitwise or adds underlining and keeps the paint flags already set.
        binding.btnClassroomsByCodeNoLink.paintFlags =
            binding.btnClassroomsByCodeNoLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The error is cleared before the back callback runs, so the field does not keep a stale
        // message.
        binding.btnClassroomsByCodeNoLink.setOnClickListener {
            onClearErrorUi()
            onBackClickListener()
        }
        binding.btnClassroomsByCodeValidate.setOnClickListener {
            validateCode()
        }
        binding.etClassroomsByCodeInputId.requestFocus()

        binding.etClassroomsByCodeInputId.setOnClickListener {
            onClearErrorUi()
        }
    }

    override fun updateUi(uiModel: ClassroomInviteByCodeUiModel) {
        // Visibility follows only the loading flag, so a model with loading false hides the
        // spinner that showProgress turned on.
        binding.classroomsByCodeProgress.visibility = if (uiModel.loading) View.VISIBLE else View.GONE

        // Both conditions must hold. The code that is passed on is read from the field at render
        // time, not saved from the validate click.
        if (uiModel.success && uiModel.classroomsData != null) {
            onShowCodeConfirmationClickListener(
                uiModel.classroomsData!!,
                binding.etClassroomsByCodeInputId.text.toString()
            )
        }

        if (uiModel.error) {
            showError(uiModel.errorCode)
        }
    }

    private fun showError(code: Int) {
        val errorFormat =
            context.getString(R.string.ob_create_classrooms_invalid_code_error_info)
        // The integer errorCode is inserted into the placeholder of the resource string by
        // String.format.
        val errorMsg = String.format(errorFormat, code)
        showInvalidCodeError(errorMsg)
    }

    fun setBabyData(name: CharSequence, gender: Gender, locale: String) {
        binding.tvClassroomsByCodeTitle.text =
            TextFormatter.from(
                context,
                context.getString(R.string.ob_create_classrooms_by_code, name)
            )
                .setGender(gender)
                .format()
        binding.tvClassroomsByCodeMsg.text =
            TextFormatter.from(
                context,
                context.getString(R.string.ob_create_classrooms_by_code_msg)
            )
                .setGender(gender)
                .format()
    }

    fun setOnClassroomData(listener: (ClassroomsCodeValidationData, code: String) -> Unit) {
        onShowCodeConfirmationClickListener = listener
    }

    fun setOnValidateCodeId(listener: (code: String) -> Unit) {
        onValidateClickListener = listener
    }

    fun setNoLinkAccountClickListener(listener: () -> Unit) {
        onBackClickListener = listener
    }

    private fun validateCode() {
        binding.apply {
            val inputCode = etClassroomsByCodeInputId.text.toString()
            // Blank or whitespace-only input never reaches the callback and gets the generic
            // invalid-code message instead.
            if (inputCode.isNotBlank()) {
                showProgress()
                // Passing null removes any error left from an earlier attempt.
                showInvalidCodeError(null)
                onValidateClickListener(inputCode)
            } else {
                showInvalidCodeError(context.getString(R.string.ob_create_classrooms_invalid_code_error))
            }
        }
    }

    private fun showProgress() {
        binding.classroomsByCodeProgress.visibility = View.VISIBLE
    }

    private fun onClearErrorUi() {
        binding.tiClassroomsByCodeInput.error = null
        binding.etClassroomsByCodeInputId.background.clearColorFilter()
    }

    private fun showInvalidCodeError(message: String?) {
        binding.tiClassroomsByCodeInput.error = message
        binding.etClassroomsByCodeInputId.background.clearColorFilter()
    }

    companion object
}
