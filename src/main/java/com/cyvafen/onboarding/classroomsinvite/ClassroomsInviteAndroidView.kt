/*
 * Renders a classroom invitation screen from an inflated layout binding: a title with the center
 * name colored, four benefit bullets, and accept and reject taps. The bullet texts depend on state
 * set by three setters: the membership type, and either one baby or a pair of twins. Each of those
 * setters calls updateBullets, which does nothing until both a first baby and a membership are
 * present, so they can arrive in either order. A loading flag swaps the content for a progress
 * bar.
 */
package com.cyvafen.onboarding.classroomsinvite

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.cyvafen.model.common.Gender
import com.cyvafen.model.membership.Baby
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.databinding.ClassroomsInviteLayoutBinding
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.TextFormatter

class ClassroomsInviteAndroidView(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : ClassroomsInviteView {

    /**
     * baby2 is non-null only after setTwins, and its presence alone selects the twins bullet
     * texts.
     */
    private var baby1: Baby? = null
    private var baby2: Baby? = null
    /**
     * Stays null until setClassroomsMembershipType is called; while it is null, the bullets are
     * left untouched.
     */
    private var membership: ClassroomsMembership? = null

    /**
     * Inflated with attachToParent false, so the caller must add getRootView() to a parent itself.
     */
    private val binding: ClassroomsInviteLayoutBinding =
        ClassroomsInviteLayoutBinding.inflate(inflater, parent, false)

    override fun getRootView(): View {
        return binding.root
    }

    private val context: Context
        get() = getRootView().context

    /**
     * Starts with the content shown and the progress bar hidden.
     */
    init {
        setLoading(false)
    }

    override fun setClassroomsMembershipType(type: ClassroomsMembership) {
        membership = type
        updateBullets()
    }

    /**
     * Formats the title resource with the center name, then colors the first place the name
     * occurs; for example, if the title read "Join Sunny Hill", the span would run from 5 to 5 +
     * 10 = 15.
     */
    override fun setCenterName(centerName: String) {
        val inviteTitle = context.getString(R.string.ob_class_invitation_title, centerName)

        val spannableString =
            SpannableString(inviteTitle).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, UtilitiesR.color.cyvafenMainShade2)
                    ),
                    inviteTitle.indexOf(centerName),
                    inviteTitle.indexOf(centerName) + centerName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        binding.tvInvitationTitle.text = spannableString
    }

    /**
     * Clears baby2 so that an earlier setTwins call no longer selects the twins texts.
     */
    override fun setBaby(baby: Baby) {
        this.baby1 = baby
        this.baby2 = null
        updateBullets()
    }

    override fun setTwins(baby1: Baby, baby2: Baby) {
        this.baby1 = baby1
        this.baby2 = baby2
        updateBullets()
    }

    /**
     * Each click passes Unit to the listener; calling this again replaces the previous click
     * listener.
     */
    override fun setAcceptButtonClickListener(listener: (Unit) -> Unit) {
        binding.btnAccept.setOnClickListener { listener(Unit) }
    }

    override fun setRejectButtonClickListener(listener: (Unit) -> Unit) {
        binding.tvNotRecognize.setOnClickListener { listener(Unit) }
    }

    /**
     * The content and progress bar are always opposite: loading true shows only the progress bar.
     */
    override fun setLoading(loading: Boolean) {
        binding.content.visibility = if (!loading) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun updateBullets() {
        // Returns early until both a baby and a membership have been set; for example, setBaby
        // before setClassroomsMembershipType changes nothing until the membership arrives.
        val baby1 = baby1 ?: return
        val membership = membership ?: return

        // Twins path: both names and both genders go into the first bullet, and fixed twins
        // strings fill the rest, whatever the membership value.
        baby2?.let { baby2 ->
            binding.tvAccessUpdates.text =
                TextFormatter.from(context, context.getString(R.string.ob_class_invitation_bullet_1_twins, baby1.name, baby2.name))
                    .setGenderForTwins(Gender.fromValue(baby1.gender), Gender.fromValue(baby2.gender))
                    .format()

            binding.tvAccessTracking.text = getString(R.string.ob_class_invitation_bullet_2_twins)
            binding.tvAccessPersonalized.text = getString(R.string.ob_class_invitation_bullet_3_twins)
            binding.tvAccessInsights.text = getString(R.string.ob_class_invitation_bullet_4_twins)

            // Returns from updateBullets, so the single-baby branch below is skipped.
            return
        } ?: run {
            // Single baby: every bullet is gendered by baby1; BASIC and PLUS differ only in their
            // string resources, and any other membership value keeps the previous texts.
            when (membership) {
                ClassroomsMembership.BASIC -> {
                    binding.tvAccessUpdates.text =
                        TextFormatter.from(context, context.getString(R.string.ob_class_invitation_bullet_1_basic, baby1.name))
                            .setGender(Gender.fromValue(baby1.gender))
                            .format()

                    binding.tvAccessTracking.text =
                        TextFormatter.from(context, getString(R.string.ob_class_invitation_bullet_2_basic))
                            .setGender(Gender.fromValue(baby1.gender))
                            .format()

                    binding.tvAccessPersonalized.text =
                        TextFormatter.from(context, getString(R.string.ob_class_invitation_bullet_3_basic))
                            .setGender(Gender.fromValue(baby1.gender))
                            .format()

                    binding.tvAccessInsights.text =
                        TextFormatter.from(context, getString(R.string.ob_class_invitation_bullet_4_basic))
                            .setGender(Gender.fromValue(baby1.gender))
                            .format()
                }
                ClassroomsMembership.PLUS -> {
                    binding.tvAccessUpdates.text =
                        TextFormatter.from(context, context.getString(R.string.ob_class_invitation_bullet_1_plus, baby1.name))
                            .setGender(Gender.fromValue(baby1.gender))
                            .format()

                    binding.tvAccessTracking.text =
                        TextFormatter.from(context, getString(R.string.ob_class_invitation_bullet_2_plus))
                            .setGender(Gender.fromValue(baby1.gender))
                            .format()

                    binding.tvAccessPersonalized.text =
                        TextFormatter.from(context, getString(R.string.ob_class_invitation_bullet_3_plus))
                            .setGender(Gender.fromValue(baby1.gender))
                            .format()

                    binding.tvAccessInsights.text =
                        TextFormatter.from(context, getString(R.string.ob_class_invitation_bullet_4_plus))
                            .setGender(Gender.fromValue(baby1.gender))
                            .format()
                }
                else -> {}
            }
        }
    }

    /**
     * Shorthand for context.getString without format arguments.
     */
    private fun getString(@StringRes resId: Int) = context.getString(resId)
}
