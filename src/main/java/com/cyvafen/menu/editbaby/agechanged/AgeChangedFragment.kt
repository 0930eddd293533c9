/*
 * Shows the screen offered after a baby's age changes, where the user can update or erase
 * assessment progress. onCreate unpacks the arguments that newInstance builds into fields.
 * onViewCreated uses those fields to fill the views and picks the texts and the erase button's
 * visibility by whether the user is premium. Both the update button and the close control go
 * through navigateToNextScreen: premium users hand the request to the presenter, and others get a
 * plan loader fragment added directly. The presenter is attached only between onStart and onStop
 * and answers through updateAssessment or showMessageError.
 */
package com.cyvafen.menu.editbaby.agechanged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.menu.R
import com.cyvafen.menu.databinding.MenuFragmentAgeChangedBinding
import com.cyvafen.model.babies.BabyAgeBody
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.IInitialAssessmentNavigator
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.initialassessment.Type
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class AgeChangedFragment : Hilt_AgeChangedFragment(), AgeChangedView {

    private var _binding: MenuFragmentAgeChangedBinding? = null
    /**
     * The binding exists only between onCreateView and onDestroyView, so reading it outside that
     * window throws because of the !! assertion.
     */
    private val binding get() = _binding!!
    /**
     * Drawable resource id taken from the arguments; this -1, like babyId's, lasts only until
     * onCreate fills it.
     */
    private var image: Int = -1
    private lateinit var gender: Gender
    private lateinit var title: String
    private lateinit var body: String
    private var babyId: Int = -1
    /**
     * Passed unchanged to the presenter when a premium user updates progress.
     */
    private lateinit var babyAgeBody: BabyAgeBody

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var presenter: AgeChangedPresenter

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var initialAssessmentNavigator: IInitialAssessmentNavigator

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MenuFragmentAgeChangedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        requireArguments().let { args ->
            title = args.getString(ARG_TITLE).toString()
            body = args.getString(ARG_BODY).toString()
            image = args.getInt(ARG_BABY_IMAGE)
            // The non-null casts need each key present with the type newInstance stores; a missing
            // or different value makes onCreate throw.
            gender = args.getSerializable(ARG_GENDER) as Gender
            babyAgeBody = args.getSerializable(ARG_BABY_BODY_AGE) as BabyAgeBody
            babyId = args.getInt(ARG_BABY_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = title
        binding.babyImage.setImageResource(image)
        binding.updateProgressBtn.setOnClickListener {
            navigateToNextScreen()
        }

        binding.eraseProgressBtn.setOnClickListener {
            presenter.resetProgress(babyId)
        }

        // Only premium users can erase progress; for others the button takes no layout space.
        binding.eraseProgressBtn.visibility = if (userExperienceHelper.isPremiumUser) View.VISIBLE else View.GONE

        binding.updateProgress.text = if (userExperienceHelper.isPremiumUser)
            getString(R.string.edit_baby_change_update_premium)
        else
            getString(R.string.edit_baby_change_update)

        // Premium users see the body passed in; others see a fixed text filled with the stored
        // baby name, then formatted for the argument's gender.
        binding.updateProgressBody.text = if (userExperienceHelper.isPremiumUser) body else
            TextFormatter.from(
                requireContext(),
                getString(EDIT_BABY_CHANGE_BODY_FREEMIUM, babyPrefs.getBabyName())
            )
                .setGender(gender)
                .format()

        // Closing acts like the update button; the subscription goes into disposable so that
        // onDestroyView can drop it together with the view.
        binding.close.clicks().subscribe {
            navigateToNextScreen()
        }.addTo(disposable)
    }

    private fun navigateToNextScreen() {
        if (userExperienceHelper.isPremiumUser) {
            presenter.updateAssessment(babyId, babyAgeBody)
        } else {
            // The non-premium path makes no server call: it flags the daily plan for regeneration
            // and lays the loader over the whole content area without a back stack entry, using
            // the stored baby gender rather than the argument.
            userPrefsV2.setForceGenerateDAP(true)
            parentFragmentManager.beginTransaction()
                .add(
                    android.R.id.content,
                    iaNavigationProvider.provideCreatingPlanLoaderFragment(
                        Type.ALMOST_THERE,
                        babyPrefs.getBabyName(),
                        babyPrefs.getBabyGender()
                    )
                )
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // Presenter results reach this fragment only while it is attached.
        presenter.attachView(this)
    }

    override fun onStop() {
        // Detaching also clears the presenter's pending requests, so a request still running at
        // onStop never reports back.
        presenter.detachView()
        super.onStop()
    }

    override fun onDestroyView() {
        // Clearing before the binding is dropped keeps the close subscription from firing on a
        // released view.
        disposable.clear()
        super.onDestroyView()
        _binding = null
    }

    override fun updateAssessment() {
        // Called by the presenter after a successful update or reset: it pops the top back stack
        // entry, then shows the initial assessment, opened with the MENU source, as a new back
        // stack entry.
        requireActivity().supportFragmentManager.popBackStack()
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, iaNavigationProvider.provideInitialAssessmentFragment(Source.MENU))
            .addToBackStack(null)
            .commit()
    }

    override fun showMessageError() {
        // If the view is already gone, no message is shown.
        view?.let {
            Snackbar.make(it, com.cyvafen.utilitiesandroid.R.string.something_went_wrong, Snackbar.LENGTH_SHORT).show()
        }
    }

    companion object {

        private val TAG = AgeChangedFragment::class.java.simpleName

        private const val ARG_TITLE = "TITLE"
        private const val ARG_BODY = "BODY"
        private const val ARG_BABY_IMAGE = "IMAGE"
        private const val ARG_GENDER = "GENDER"
        private const val ARG_BABY_BODY_AGE = "baby.body.ages"
        private const val ARG_BABY_ID = "baby.id"

        @StringRes
        private val EDIT_BABY_CHANGE_BODY_FREEMIUM: Int = R.string.edit_baby_change_update_body

        fun newInstance(
            title: String,
            body: String,
            image: Int,
            gender: Gender,
            babyId: Int,
            babyAgeBody: BabyAgeBody
        ): AgeChangedFragment {
            // onCreate reads Gender and BabyAgeBody back with getSerializable, so these keys and
            // types must match those reads.
            return AgeChangedFragment().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_BODY to body,
                    ARG_BABY_IMAGE to image,
                    ARG_GENDER to gender,
                    ARG_BABY_ID to babyId,
                    ARG_BABY_BODY_AGE to babyAgeBody
                )
            }
        }
    }
}
