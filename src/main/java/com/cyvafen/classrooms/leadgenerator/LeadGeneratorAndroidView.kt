/*
 * Renders the classroom lead generator screen from an inflated binding and forwards user clicks
 * and text edits to listeners set by the caller. The click and text handlers wired while the
 * binding is created call lateinit listener fields, so each set...Listener method must run before
 * the user can interact with the view. Text change subscriptions go into the caller's
 * CompositeDisposable, which decides how long they live. setBabyData fills the title, bullets and
 * invite texts with gender-aware formatting, while the other methods let the caller toggle and
 * tint the invite button, show or clear the email error, and reset both inputs.
 */
package com.cyvafen.classrooms.leadgenerator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsLeadGeneratorBinding
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.extensions.android.view.loadDrawable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class LeadGeneratorAndroidView(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val disposables: CompositeDisposable,
    private val isToddler: Boolean,
) : LeadGeneratorView {
    /**
     * The click and text lambdas read the lateinit listener fields only when an event arrives, so
     * the fields can be set after inflation; an event before the matching setter throws
     * UninitializedPropertyAccessException.
     */
    private val binding: ClassroomsLeadGeneratorBinding =
        ClassroomsLeadGeneratorBinding
            .inflate(inflater, parent, false).apply {
                // The invite button starts disabled and only setInviteButtonEnabled turns it on.
                inviteButton.isEnabled = false
                inviteButton.setOnClickListener {
                    onInviteButtonClickListener(Unit)
                }
                learnMoreButton.setOnClickListener {
                    onLearnMoreButtonClickListener(Unit)
                }
                inviteByCodeCard.setOnClickListener {
                    onJoinByCode(Unit)
                }
                // skipInitialValue drops the text emitted on subscribe, so listeners see only
                // edits; disposing the caller's CompositeDisposable stops these events.
                nameEditText.textChanges()
                    .skipInitialValue()
                    .subscribe { name -> onNameInputTextChangeListener(name) }
                    .addTo(disposables)

                emailEditText.textChanges()
                    .skipInitialValue()
                    .subscribe { email -> onEmailInputTextChangeListener(email) }
                    .addTo(disposables)

                (if (isToddler) TODDLER_LEAD_IMAGE else BABY_LEAD_IMAGE)
                    .also { bannerImage.loadDrawable(it) }
            }

    val context: Context get() = getRootView().context
    /**
     * Resolved once at construction, which works only because binding is declared above it, since
     * context reads binding.root.
     */
    private val emailInputError = context.getString(R.string.classrooms_lead_generator_invalid_email)

    private lateinit var onInviteButtonClickListener: (Unit) -> Unit
    private lateinit var onJoinByCode: (Unit) -> Unit
    private lateinit var onLearnMoreButtonClickListener: (Unit) -> Unit

    private lateinit var onNameInputTextChangeListener: (CharSequence) -> Unit
    private lateinit var onEmailInputTextChangeListener: (CharSequence) -> Unit

    override fun getRootView(): View = binding.root

    /**
     * Every text is formatted through TextFormatter with the same gender, and name is passed into
     * the string resources that take it.
     */
    override fun setBabyData(name: CharSequence, gender: Gender, locale: String) = with(binding) {
        title.text = TextFormatter
            .from(context, context.getString(R.string.classrooms_lead_generator_title))
            .apply { setGender(gender) }
            .format()
        // Only "en" and "pt" get a first bullet containing the name; any other locale, for example
        // "es", uses the generic string with no name.
        when(locale){
            "en" -> {
                firstBulletText.text = TextFormatter
                    .from(context, context.getString(R.string.classrooms_lead_generator_bullet_1_en, name))
                    .apply { setGender(gender) }
                    .format()
            }
            "pt" -> {
                firstBulletText.text = TextFormatter
                    .from(context, context.getString(R.string.classrooms_lead_generator_bullet_1_pt, name))
                    .apply { setGender(gender) }
                    .format()
            }else -> {
            firstBulletText.text = TextFormatter
                .from(context, context.getString(R.string.classrooms_lead_generator_bullet_1))
                .apply { setGender(gender) }
                .format()
            }
        }

        secondBulletText.text = TextFormatter
            .from(context, context.getString(R.string.classrooms_lead_generator_bullet_2))
            .apply { setGender(gender) }
            .format()
        thirdBulletText.text = TextFormatter
            .from(context, context.getString(R.string.classrooms_lead_generator_bullet_3, name))
            .apply { setGender(gender) }
            .format()
        inviteDirector.text = TextFormatter
            .from(context, context.getString(R.string.classrooms_lead_generator_invite_director, name))
            .apply { setGender(gender) }
            .format()

        tvInviteCardMsg.text = TextFormatter
            .from(
                context,
                context.getString(R.string.classrooms_lead_generator_invite_by_code_text, name)
            )
            .apply { setGender(gender) }
            .format()
    }

    override fun setOnNameInputTextChangeListener(listener: (CharSequence) -> Unit) {
        onNameInputTextChangeListener = listener
    }

    override fun setOnEmailInputTextChangeListener(listener: (CharSequence) -> Unit) {
        onEmailInputTextChangeListener = listener
    }

    override fun showEmailInputError() {
        binding.emailEditText.error = emailInputError
    }

    override fun clearEmailInputError() {
        binding.emailEditText.error = null
    }

    override fun setInviteButtonEnabled(enabled: Boolean) {
        binding.inviteButton.isEnabled = enabled
        // Tints the button green when enabled and regent gray when disabled, so the colour always
        // follows the enabled state.
        binding.inviteButton.setColor(ContextCompat.getColor(
            context,
            if (enabled) R.color.cyvafenGreen else R.color.cyvafenNeutralRegentGray,
        ))
    }

    override fun setInviteButtonClickListener(listener: (Unit) -> Unit) {
        onInviteButtonClickListener = listener
    }

    override fun setInviteButtonLoading(loading: Boolean) {
        binding.inviteButton.setLoading(loading)
    }

    override fun clearInputData() {
        // Clearing the text fires textChanges, so the name and email listeners each receive an
        // empty value.
        binding.nameEditText.text?.clear()
        binding.emailEditText.text?.clear()
    }

    override fun setLearnMoreButtonClickListener(listener: (Unit) -> Unit) {
        onLearnMoreButtonClickListener = listener
    }

    override fun setOnJoinByCodeClickListener(listener: (Unit) -> Unit) {
        onJoinByCode = listener
    }

    private companion object {
        @DrawableRes val TODDLER_LEAD_IMAGE = R.drawable.classrooms_player_teacher_toddler
        @DrawableRes val BABY_LEAD_IMAGE = R.drawable.classrooms_player_teacher_baby
    }
}
