/*
 * Screen where the user picks girl or boy, a birth date and a weeks-of-gestation value, then hands
 * them to CreateVidasBabyProfileViewModel. Taps on the two option views go through one Rx stream
 * that toggles selectedProfileOption, repaints the borders and pings a relay. That relay and the
 * birthday field's text changes both recompute whether Continue is enabled. The date picker writes
 * into the shared birthDate calendar and sets birthDaySelected before filling the field. Injection
 * happens in onAttach before anything reads the injected fields, and navigation comes back from
 * the view model through three streams observed in onActivityCreated.
 */
package com.cyvafen.onboarding.vidasexperience

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.LoadingIndicatorButton
import com.cyvafen.baseandroid.extensions.android.material.textfield.FixedTextInputEditText
import com.cyvafen.baseandroid.extensions.androidx.lifecycle.reObserve
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.navigation.IAuthNavigationProvider
import com.cyvafen.navigation.IOnboardingNavigationProvider
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.vidasexperience.observer.GoToDemoAuthScreenObserver
import com.cyvafen.onboarding.vidasexperience.observer.GoToNewsletterScreenObserver
import com.cyvafen.onboarding.vidasexperience.observer.GoToPrematureScreenObserver
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.Calendar

import javax.inject.Inject

class CreateVidasBabyProfileFragment : Fragment() {

    companion object {
        private val TAG = CreateVidasBabyProfileFragment::class.java.simpleName
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var authNavigationProvider: IAuthNavigationProvider

    @Inject
    lateinit var obNavigationProvider: IOnboardingNavigationProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    private lateinit var viewModel: CreateVidasBabyProfileViewModel


    /**
     * Stays false until the date picker callback runs. birthDate already holds the current moment,
     * so its value cannot show whether the user picked a date; this flag gates Continue instead.
     */
    private var birthDaySelected = false

    private enum class ProfileSelectionOption {
        GIRL, BOY, NONE
    }

    /**
     * Carries no data. Subscribers read selectedProfileOption themselves; the relay only lets
     * option changes merge with the birthday text stream.
     */
    private val selectedProfileOptionChanges = PublishRelay.create<Unit>()

    /**
     * Starts as NONE and returns to NONE when the already-selected option is tapped again.
     */
    private var selectedProfileOption = ProfileSelectionOption.NONE

    /**
     * Set to the current moment, which is the picker's initial date. The same instance is updated
     * in place and passed to createBtnClicked.
     */
    private val birthDate = Calendar
        .getInstance()

    /**
     * Holds the view-bound subscriptions made in onViewCreated; it is cleared, not disposed, so a
     * recreated view can add to it again.
     */
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the @Inject fields are set before any later lifecycle
        // step, such as provideViewModel, reads them.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is assigned here, after onViewCreated has run. The click listeners only
        // read it when tapped, by which point it is set.
        viewModel = provideViewModel()
        // Each navigation stream is observed with this fragment as owner, and each observer gets
        // the fragment manager or context it needs for its transition.
        viewModel.goToPrematureScreen().reObserve(this, GoToPrematureScreenObserver(requireFragmentManager()))
        viewModel.goToNewsletterScreen().reObserve(this, GoToNewsletterScreenObserver(obNavigationProvider, requireFragmentManager()))
        viewModel.goToDemoAuthScreen().reObserve(this, GoToDemoAuthScreenObserver(requireContext(), authNavigationProvider))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.onboarding_fragment_create_vidas_baby_profile, container, false)
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val girlOption = requireView().findViewById<View>(
            R.id.girlOption
        )
        girlOption.findViewById<TextView>(
            R.id.optionText
        ).text = getString(R.string.ob_create_profile_girl)
        girlOption.findViewById<ImageView>(
            R.id.optionImage
        ).setImageResource(R.drawable.ob_girl)


        val boyOption = requireView().findViewById<View>(
            R.id.boyOption
        )
        boyOption.findViewById<TextView>(
            R.id.optionText
        ).text = getString(R.string.ob_create_profile_boy)
        boyOption.findViewById<ImageView>(
            R.id.optionImage
        ).setImageResource(R.drawable.ob_boy)


        val weeksOfGestationArrayAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.ob_weeks_of_gestation,
            R.layout.spinner_item
        )
        weeksOfGestationArrayAdapter.setDropDownViewResource(R.layout.spinner_item_drop)

        val wogSpinner = requireView().findViewById<Spinner>(R.id.wogSpinner)
        wogSpinner.adapter = weeksOfGestationArrayAdapter
        // Preselects position 17 of the ob_weeks_of_gestation array; the array resource decides
        // which value that is.
        wogSpinner.setSelection(17)


        // Tapping the selected option clears it and tapping the other switches to it. For example,
        // with GIRL selected, tapping GIRL gives NONE, while tapping BOY gives BOY.
        Observable
            .merge(
                girlOption
                    .clicks()
                    .map { ProfileSelectionOption.GIRL },
                boyOption
                    .clicks()
                    .map { ProfileSelectionOption.BOY }
            )
            .subscribe {
                selectedProfileOption =
                    if (selectedProfileOption == it)
                        ProfileSelectionOption.NONE
                    else
                        it
                updateProfileSelectionViews()
                // Emitted after the state and borders are updated, so updateContinueButton sees
                // the new option.
                selectedProfileOptionChanges.accept(Unit)
            }
            .addTo(disposables)


        val birthdayEditText = requireView().findViewById<FixedTextInputEditText>(R.id.birthdayEditText)
        // The text changes are mapped to Unit so both sources share a type. RxBinding's
        // textChanges emits the current text on subscribe, so the button state is computed once
        // right away.
        Observable
            .merge(
                selectedProfileOptionChanges,
                birthdayEditText.textChanges().map { }
            )
            .subscribe { updateContinueButton() }
            .addTo(disposables)

        // Blocks typing, so the field's text only ever comes from the date picker callback.
        birthdayEditText.inputType = InputType.TYPE_NULL
        birthdayEditText.setOnClickListener {
            // The picker opens on birthDate's current year, month and day. The callback builds a
            // fresh Calendar with the chosen zero-based month and copies its millis into
            // birthDate, keeping the same object.
            val datePicker = DatePickerDialog(
                requireContext(),
                R.style.CyvafenDatePickerSpinner,
                { _, mYear, mMonth, mDay ->
                    birthDate.timeInMillis =
                        Calendar.getInstance().apply {
                            set(Calendar.YEAR, mYear)
                            set(Calendar.MONTH, mMonth)
                            set(Calendar.DAY_OF_MONTH, mDay)
                        }.timeInMillis
                    // The flag must be set before updateBirthdayView. Its setText fires
                    // textChanges, which runs updateContinueButton, and that reads this flag.
                    birthDaySelected = true
                    updateBirthdayView()
                },
                birthDate.get(Calendar.YEAR),
                birthDate.get(Calendar.MONTH),
                birthDate.get(Calendar.DAY_OF_MONTH)
            )

            // Caps the selectable date at the current moment, so future birth dates cannot be
            // chosen.
            datePicker.datePicker.maxDate = Calendar.getInstance().timeInMillis
            datePicker.show()
        }

        val continueBtn = requireView().findViewById<LoadingIndicatorButton>(R.id.btnActionCyvafen)
        continueBtn .setText(getString(R.string.ob_create_profile_continue))
        // Starts with the same pale colour that updateContinueButton uses for the disabled state.
        continueBtn.setColor(ContextCompat.getColor(requireContext(), R.color.cyvafenNeutralPaleSky))
        continueBtn.setOnClickListener {
            // GIRL maps to FEMALE and BOY to MALE. The button is enabled only when the option is
            // not NONE, so the throwing branch covers an option cleared while the button stays
            // enabled.
            val baby = when (selectedProfileOption) {
                ProfileSelectionOption.GIRL -> Gender.FEMALE
                ProfileSelectionOption.BOY -> Gender.MALE
                else -> throw IllegalStateException("Selected profile option should be BOY or GIRL")
            }
            val weeksOfGestation =  requireView().findViewById<Spinner>(R.id.wogSpinner)
            // The selected spinner item is cast to String and parsed as Int, so every entry in the
            // gestation array must be numeric text. birthDate is passed as the live calendar.
            viewModel.createBtnClicked(baby, birthDate, (weeksOfGestation.selectedItem as String).toInt())
        }

        val alreadyAMember = requireView().findViewById<TextView>(R.id.alreadyAMemberBtn)
        alreadyAMember.setOnClickListener {
            viewModel.alreadyAMemberBtnClicked()
        }

        // Paints the initial borders, since no tap has gone through the stream yet.
        updateProfileSelectionViews()
    }

    override fun onResume() {
        super.onResume()
        // Logs the view to two providers on every resume; onPause closes it with logViewEnd.
        eventLogger.logView(
            AnalyticEvent.S_DEMO_CREATE_BABY,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }

    override fun onPause() {
        eventLogger.logViewEnd()
        super.onPause()
    }

    override fun onDestroyView() {
        // Drops the click and text subscriptions tied to this view; onViewCreated subscribes again
        // if the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }

    private fun updateBirthdayView() {
        val birthdayEditText = requireView().findViewById<FixedTextInputEditText>(R.id.birthdayEditText)

        // Calendar.MONTH is zero-based, so 1 is added. For example, MONTH 0 is shown as 1. The
        // arguments go to the format string in month, day, year order.
        val formattedDate = getString(
            R.string.ob_create_baby_profile_birthday_value,
            birthDate.get(Calendar.MONTH) + 1,
            birthDate.get(Calendar.DAY_OF_MONTH),
            birthDate.get(Calendar.YEAR)
        )

        birthdayEditText.setText(formattedDate)
    }

    private fun updateContinueButton() {
        // Enabled only when an option is chosen and a date was picked. For example, BOY with no
        // date gives !(false || true), which is false, so the button stays disabled.
        val isEnabled = !(
            selectedProfileOption == ProfileSelectionOption.NONE
            || !birthDaySelected
        )

        val continueBtn = requireView().findViewById<LoadingIndicatorButton>(R.id.btnActionCyvafen)
        continueBtn.setEnabled(isEnabled)

        if (isEnabled) {
            continueBtn.setColor(ContextCompat.getColor(requireContext(), R.color.cyvafenGreen))
        } else {
            continueBtn.setColor(ContextCompat.getColor(requireContext(), R.color.cyvafenNeutralPaleSky))
        }
    }

    private fun updateProfileSelectionViews() {
        // Every branch paints both borders, so the previously highlighted option is always reset.
        when (selectedProfileOption) {
            ProfileSelectionOption.GIRL -> {
                requireView().findViewById<View>(
                        R.id.girlOption
                    ).findViewById<FrameLayout>(
                        R.id.border
                    ).setBackgroundColor(requireContext(), R.color.cyvafenBlue)
                requireView().findViewById<View>(
                        R.id.boyOption
                    )
                    .findViewById<FrameLayout>(
                        R.id.border
                    )
                    .setBackgroundColor(requireContext(), R.color.cyvafenNeutralGallery)
            }

            ProfileSelectionOption.BOY -> {
                requireView().findViewById<View>(
                        R.id.girlOption
                    ).findViewById<FrameLayout>(
                        R.id.border
                    ).setBackgroundColor(requireContext(), R.color.cyvafenNeutralGallery)
                requireView().findViewById<View>(
                        R.id.boyOption
                    )
                    .findViewById<FrameLayout>(
                        R.id.border
                    )
                    .setBackgroundColor(requireContext(), R.color.cyvafenBlue)
            }

            ProfileSelectionOption.NONE -> {
                requireView().findViewById<View>(
                        R.id.girlOption
                    )
                    .findViewById<FrameLayout>(
                        R.id.border
                    )
                    .setBackgroundColor(requireContext(), R.color.cyvafenNeutralGallery)
                requireView().findViewById<View>(
                        R.id.boyOption
                    )
                    .findViewById<FrameLayout>(
                        R.id.border
                    )
                    .setBackgroundColor(requireContext(), R.color.cyvafenNeutralGallery)
            }
        }
    }

    @VisibleForTesting
    fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }

    @VisibleForTesting
    fun provideViewModel(): CreateVidasBabyProfileViewModel {
        return ViewModelProvider(this, viewModelFactory).get(CreateVidasBabyProfileViewModel::class.java)
    }
}
