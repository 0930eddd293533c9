/*
 * Inflates the screen for choosing an onboarding type, then hides or shows the baby card and wires
 * the back arrow and both cards to replaceable listeners. Clicks go through the listener fields,
 * so setters called after construction still take effect.
 */
package com.cyvafen.menu.selectinvitetype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvafen.menu.databinding.MenuFragmentSelectOnboardingTypeBinding

class SelectOnboardingTypeAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    showBabyType: Boolean,
    isEditing: Boolean
) : SelectOnboardingTypeView {

    private val binding = MenuFragmentSelectOnboardingTypeBinding.inflate(
        inflater,
        container,
        false
    )

    /**
     * Both listeners start as no-ops, so clicks before a setter runs do nothing.
     */
    private var onBackToEditClickListener: () -> Unit = { }
    private var onStartCreatingListener: (Boolean) -> Unit = { }

    override fun getViewRoot(): View = binding.root

    init {
        // The baby card is shown only when showBabyType is true and isEditing is false.
        binding.cvSelectBabyType.visibility =
            if (showBabyType && !isEditing)
                View.VISIBLE
            else
                View.GONE
        binding.arrowBackToProfile.setOnClickListener {
            onBackToEditClickListener()
        }

        // The classrooms card passes true and the baby card passes false to the same listener.
        binding.cvSelectClassroomsInvite.setOnClickListener {
            onStartCreatingListener(true)
        }

        binding.cvSelectBabyType.setOnClickListener {
            onStartCreatingListener(false)
        }
    }

    fun setOnBackListener(listener: () -> Unit) {
        onBackToEditClickListener = listener
    }

    fun setOnCreateBabyListener(listener: (Boolean) -> Unit) {
        onStartCreatingListener = listener
    }

}
