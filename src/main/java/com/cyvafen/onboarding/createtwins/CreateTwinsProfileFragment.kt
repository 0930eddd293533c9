/*
 * Collects a name and a gender choice for each of two babies who share one birthday, then passes
 * them with that birthday and the weeks of gestation to CreateTwinsProfileViewModel. Clicks on the
 * four gender options toggle the selection for each baby, redraw the option outlines and fire a
 * relay. Those relays and both name fields feed one merged stream that re-checks whether continue
 * is enabled. LiveData from the view model then shows loading, locks inputs, shows errors, and
 * navigates either to a premature-birth fragment or to an activity from the navigation provider.
 * Arguments are read in onCreate, before the view exists, and every Rx subscription is cleared in
 * onDestroyView.
 */
package com.cyvafen.onboarding.createtwins

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.model.babies.babyresponse.Baby as BabyResponse
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.model.initialassessment.IAStartingPoint
import com.cyvafen.onboarding.R.drawable
import com.cyvafen.onboarding.R.string
import com.cyvafen.onboarding.createtwins.CreateTwinsProfileFragment.GenderSelectionOption.BOY
import com.cyvafen.onboarding.createtwins.CreateTwinsProfileFragment.GenderSelectionOption.GIRL
import com.cyvafen.onboarding.createtwins.CreateTwinsProfileFragment.GenderSelectionOption.NONE
import com.cyvafen.onboarding.createtwins.CreateTwinsProfileViewModel.ErrorType
import com.cyvafen.onboarding.databinding.FragmentCreateTwinsProfileBinding
import com.cyvafen.onboarding.premature.PrematureFragment
import com.cyvafen.utilities.Event
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.resources
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import javax.inject.Inject

class CreateTwinsProfileFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentCreateTwinsProfileBinding? = null
    /**
     * Throws a NullPointerException if read outside that window, for example from a late observer
     * callback.
     */
    private val binding get() = _binding!!

    private lateinit var birthday: Calendar

    /**
     * Stays -1 only until onCreate reads "WOG". Bundle.getInt returns 0 when the key is missing.
     */
    private var weeksOfGestation = -1
    private var isNewUser: Boolean = false
    private lateinit var source: Source

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var iaNavigationProvider: IIANavigationProvider
    val viewModel: CreateTwinsProfileViewModel by viewModels { viewModelFactory }

    /**
     * These relays carry no data. They only signal that a gender selection changed, so the
     * continue-button check runs again.
     */
    private val firstBabySelectedProfileOptionChanges = PublishRelay.create<Unit>()
    private val secondBabySelectedProfileOptionChanges = PublishRelay.create<Unit>()
    /**
     * Both babies start as BOY, so the boy option is outlined on first display. Continue still
     * stays disabled until both names are filled in.
     */
    private var firstBabySelectedGender: GenderSelectionOption = BOY
    private var secondBabySelectedGender: GenderSelectionOption = BOY

    private val disposables = CompositeDisposable()

    companion object {
        private val TAG = CreateTwinsProfileFragment::class.java.simpleName
        private val APPLE_COLOR = color.apple
        private val IRON_COLOR = color.iron

        private val TAN_HIDE_COLOR = color.tan_hide
        private val CYVAFEN_TRANSPARENT = color.cyvafenTransparent

        private val PROFILE_GIRL = string.ob_create_profile_girl
        private val PROFILE_BOY = string.ob_create_profile_boy
        private val PROFILE_GIRL_IMG = drawable.ob_girl
        private val PROFILE_BOY_IMG = drawable.ob_boy


        private val CREATE_PROFILE_CONTINUE = string.ob_create_profile_continue

        // error msg
        private val CREATE_PROFILE_BABY_LIMIT_REACHED = string.ob_create_profile_baby_limit_reached
    }

    /**
     * Injection runs before super.onAttach so viewModelFactory is set before the lazy viewModel
     * delegate is first read.
     */
    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(LifecycleLogger(TAG))
        requireArguments().apply {
            // Bundle.getLong returns 0 when "BIRTHDAY" is absent, which gives a Calendar at epoch
            // time.
            val birthdayInMillis = getLong("BIRTHDAY")

            birthday = Calendar.getInstance().apply { timeInMillis = birthdayInMillis }

            weeksOfGestation = getInt("WOG")
            isNewUser = getBoolean("key.new.user")
            // The cast throws if "key.source" is missing or holds some other type, because source
            // is not nullable.
            source = getSerializable("key.source") as Source
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new binding is inflated only when none is held. onDestroyView clears it, so each new
        // view gets a fresh inflation.
        if (_binding.isNull()) {
            _binding = FragmentCreateTwinsProfileBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            baby1Options.apply {
                girl1Option.apply {
                    optionText.text = getString(PROFILE_GIRL)
                    optionImage.setImageResource(PROFILE_GIRL_IMG)
                }
                boy1Option.apply {
                    optionText.text = getString(PROFILE_BOY)
                    optionImage.setImageResource(PROFILE_BOY_IMG)
                }
            }

            Observable.merge(
                binding.girl1Option.root.clicks().map { GIRL },
                binding.boy1Option.root.clicks().map { BOY }
            ).subscribe {
                // Tapping the option that is already selected clears it. From BOY, tapping BOY
                // gives NONE, and tapping GIRL gives GIRL.
                firstBabySelectedGender = if (firstBabySelectedGender == it) NONE else it
                updateFirstBabySelectionViews()

                // The relay fires after the state and outlines are updated, so
                // updateContinueButton reads the new selection.
                firstBabySelectedProfileOptionChanges.accept(Unit)
            }.addTo(disposables)

            baby2Options.apply {
                girl2Option.apply {
                    optionText.text = getString(PROFILE_GIRL)
                    optionImage.setImageResource(PROFILE_GIRL_IMG)
                }
                boy2Option.apply {
                    optionText.text = getString(PROFILE_BOY)
                    optionImage.setImageResource(PROFILE_BOY_IMG)
                }
            }

            Observable.merge(
                binding.girl2Option.root.clicks().map { GIRL },
                binding.boy2Option.root.clicks().map { BOY }
            ).subscribe {
                // Same toggle rule as for the first baby, applied to the second baby's options.
                secondBabySelectedGender = if (secondBabySelectedGender == it) NONE else it
                updateSecondBabySelectionViews()

                secondBabySelectedProfileOptionChanges.accept(Unit)
            }.addTo(disposables)

            // RxBinding textChanges emits the current text on subscribe. That makes
            // updateContinueButton run once as soon as this merge is subscribed.
            Observable.merge(
                firstBabySelectedProfileOptionChanges,
                secondBabySelectedProfileOptionChanges,
                baby1NameEditText.textChanges().map { Unit },
                baby2NameEditText.textChanges().map { Unit }
            ).subscribe {
                updateContinueButton()
            }.addTo(disposables)

            continueBtn.apply {
                setText(getString(CREATE_PROFILE_CONTINUE))
                // Starts in the iron color, which updateContinueButton uses for the disabled look.
                setColor(ContextCompat.getColor(requireContext(), IRON_COLOR))

                setOnClickListener {
                    // toGender throws for NONE. This call relies on the button being enabled only
                    // after updateContinueButton has seen both genders set. Blank or whitespace
                    // names are also filtered out by that check.
                    viewModel.createBtnClicked(
                        babyName = baby1NameEditText.text!!.toString(),
                        babyGender = firstBabySelectedGender.toGender(),
                        secondBabyName = baby2NameEditText.text!!.toString(),
                        secondBabyGender = secondBabySelectedGender.toGender(),
                        babyBirthday = birthday,
                        wog = weeksOfGestation
                    )
                }
            }
        }

        // Draws the outlines from the current selection fields. These fields outlive the view, so
        // a recreated view shows the earlier choice.
        updateFirstBabySelectionViews()
        updateSecondBabySelectionViews()

        // Registered per view with the view lifecycle as owner, so each new view receives the
        // latest values.
        viewModel.isLoading().observe(viewLifecycleOwner, isLoadingObserver)
        // Observers are bound to viewLifecycleOwner, so they stop with the view and rebind on the
        // next onViewCreated.
        viewModel.goToPrematureScreen().observe(viewLifecycleOwner, goToPrematureScreenObserver)
        viewModel.goToIAScreen().observe(viewLifecycleOwner, gotIAScreen)
        viewModel.showError().observe(viewLifecycleOwner, showErrorObserver)
        viewModel.inputsEnabled().observe(viewLifecycleOwner, inputsEnabledObserver)
    }

    override fun onDestroyView() {
        // clear, not dispose, keeps the CompositeDisposable usable for the subscriptions added by
        // the next onViewCreated.
        disposables.clear()
        super.onDestroyView()
        // Set to null after super so binding stays readable while super.onDestroyView runs.
        _binding = null
    }

    //region private methods
    private fun updateFirstBabySelectionViews() {
        // The selected option gets the tan_hide stroke and the other a transparent one. With NONE,
        // both are transparent.
        when (firstBabySelectedGender) {
            GIRL -> with(binding.baby1Options) {
                binding.girl1Option.optionImage.setStrokeColorResource(TAN_HIDE_COLOR)
                binding.boy1Option.optionImage.setStrokeColorResource(CYVAFEN_TRANSPARENT)
            }
            BOY -> with(binding.baby1Options) {
                binding.girl1Option.optionImage.setStrokeColorResource(CYVAFEN_TRANSPARENT)
                binding.boy1Option.optionImage.setStrokeColorResource(TAN_HIDE_COLOR)
            }
            NONE -> with(binding.baby1Options) {
                binding.girl1Option.optionImage.setStrokeColorResource(CYVAFEN_TRANSPARENT)
                binding.boy1Option.optionImage.setStrokeColorResource(CYVAFEN_TRANSPARENT)
            }
        }
    }

    private fun updateSecondBabySelectionViews() {
        // Mirrors updateFirstBabySelectionViews for the second baby's options and selection field.
        when (secondBabySelectedGender) {
            GIRL -> with(binding.baby2Options) {
                binding.girl2Option.optionImage.setStrokeColorResource(TAN_HIDE_COLOR)
                binding.boy2Option.optionImage.setStrokeColorResource(CYVAFEN_TRANSPARENT)
            }
            BOY -> with(binding.baby2Options) {
                binding.girl2Option.optionImage.setStrokeColorResource(CYVAFEN_TRANSPARENT)
                binding.boy2Option.optionImage.setStrokeColorResource(TAN_HIDE_COLOR)
            }
            NONE -> with(binding.baby2Options) {
                binding.girl2Option.optionImage.setStrokeColorResource(CYVAFEN_TRANSPARENT)
                binding.boy2Option.optionImage.setStrokeColorResource(CYVAFEN_TRANSPARENT)
            }
        }
    }

    private fun updateContinueButton() {
        // A null text counts as not filled, through the == false comparison. For example, "Ann"
        // and "  " leave the button disabled, because the second name is blank.
        val enabled = binding.baby1NameEditText.text?.isBlank() == false &&
                binding.baby2NameEditText.text?.isBlank() == false &&
                firstBabySelectedGender != NONE &&
                secondBabySelectedGender != NONE

        binding.continueBtn.apply {
            isEnabled = enabled
            // Apple marks the enabled state and iron the disabled one. The color is set together
            // with isEnabled so the two never drift apart.
            if (enabled) {
                setColor(ContextCompat.getColor(requireContext(), APPLE_COLOR))
            } else {
                setColor(ContextCompat.getColor(requireContext(), IRON_COLOR))
            }
        }
    }

    private fun GenderSelectionOption.toGender(): Gender {
        return when(this) {
            GIRL -> Gender.FEMALE
            BOY -> Gender.MALE
            // NONE has no Gender value, so converting it is treated as a programming error rather
            // than a null.
            NONE -> throw UnsupportedOperationException("NONE can't be converted to a Gender")
        }
    }
    //endregion

    //region view model observers
    private val gotIAScreen = Observer<Pair<BabyResponse, BabyResponse>> {
        // New users start the next flow at SELECT_FEATURES and others at CHOOSE_INTERESTS. The
        // source from the arguments is passed through unchanged.
        startActivity(
            iaNavigationProvider.provideIAIntent(
                requireContext(),
                if (isNewUser) IAStartingPoint.SELECT_FEATURES else IAStartingPoint.CHOOSE_INTERESTS,
                source
            )
        )
        // Finishing the host activity keeps back navigation from the next screen out of this form.
        requireActivity().finish()
    }

    /**
     * Hides the continue button while loading and shows it again when loading ends.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.continueBtn.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * When getContentIfNotHandled returns null, nothing happens. Otherwise both baby responses are
     * destructured for the next screen.
     */
    private val goToPrematureScreenObserver = Observer<Event<Pair<BabyResponse, BabyResponse>>> { onEvent ->
        onEvent.getContentIfNotHandled()?.let { (baby1, baby2) ->
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                // Replaces the activity's whole content view and adds the change to the back
                // stack, so back returns to this form. commitAllowingStateLoss lets the commit go
                // ahead even after the activity has saved its state.
                replace(
                    android.R.id.content,
                    PrematureFragment.newInstance(
                        screenType = PrematureFragment.ScreenType.Twins(
                            firstBabyId = baby1.id,
                            firstBabyName = baby1.name,
                            firstBabyGender = Gender.fromValue(baby1.gender),
                            firstDevAge = baby1.developmentalAgeInMonths,
                            secondBabyId = baby2.id,
                            secondBabyName = baby2.name,
                            secondBabyGender = Gender.fromValue(baby2.gender),
                            secondDevAge = baby2.developmentalAgeInMonths
                        ),
                        isNewUser = isNewUser,
                        source = source
                    )
                )?.addToBackStack(null)?.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Errors arrive wrapped in Event. A null content from getContentIfNotHandled shows nothing.
     */
    private val showErrorObserver = Observer<Event<ErrorType>> { event ->
        event.getContentIfNotHandled()?.let { error ->
            val msgId = when(error) {
                // The baby limit has its own message. Common errors take their message id from the
                // resources() mapping of the wrapped error.
                ErrorType.BabyLimitReached -> CREATE_PROFILE_BABY_LIMIT_REACHED
                is ErrorType.Common -> error.error.resources().message
            }

            // requireView throws if no view is attached. Observing through viewLifecycleOwner
            // keeps callbacks within the view's lifetime.
            Snackbar.make(requireView(), msgId, Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Locks or unlocks continue, all four gender options and both name fields together while a
     * request runs.
     */
    private val inputsEnabledObserver = Observer<Boolean> { isEnabled ->
        binding.apply {
            // This sets isEnabled straight from the flag, without re-running the name and gender
            // check in updateContinueButton.
            continueBtn.isEnabled = isEnabled

            girl1Option.root.isEnabled = isEnabled
            boy1Option.root.isEnabled = isEnabled
            girl2Option.root.isEnabled = isEnabled
            boy2Option.root.isEnabled = isEnabled
            baby1NameEditText.isEnabled = isEnabled
            baby2NameEditText.isEnabled = isEnabled
        }
    }
    //endregion

    //region helper methods and classes
    fun injectDependencies() {
        // Called from onAttach. It fills the @Inject fields from the Dagger Android graph.
        AndroidSupportInjection.inject(this)
    }

    /**
     * NONE exists only as a UI state meaning no choice. toGender refuses to convert it.
     */
    enum class GenderSelectionOption {
        BOY,
        GIRL,
        NONE
    }
    //endregion
}
