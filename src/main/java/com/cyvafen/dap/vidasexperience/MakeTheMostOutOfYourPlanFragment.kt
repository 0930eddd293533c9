/*
 * Shows a plan-introduction screen whose illustration depends on the child's age and whose single
 * button either returns to the previous screen or opens the main screen. Dependencies are injected
 * in onAttach, so they are ready before onViewCreated reads them. As soon as the view exists, the
 * screen is recorded as shown in the user preferences, before any button is tapped.
 */
package com.cyvafen.dap.vidasexperience

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.cyvafen.baseandroid.LoadingIndicatorButton
import com.cyvafen.dap.R
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.navigation.IMainNavigationProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class MakeTheMostOutOfYourPlanFragment : Fragment() {

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var mainNavigationProvider: IMainNavigationProvider

    @Inject
    lateinit var babyPrefsV2: IBabyPrefs

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every lateinit field is assigned before any
        // later lifecycle callback touches it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The logger is registered during creation, so it sees this fragment's lifecycle events
        // from that point onward.
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.dap_fragment_make_the_most_out_of_your_plan,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shown flag is written on every view creation, including recreation, whether or not
        // the user taps the button.
        userPrefsV2.setMostOutOfYourPlanShown(true)

        //Click listeners
        requireView().findViewById<LoadingIndicatorButton>(R.id.primaryBtn).setOnClickListener {
            // Freemium users pop the back stack and land on the screen underneath; others get a
            // new main-screen activity, and this activity is not finished here.
            if (userExperienceHelper.isFreemiumVidas) {
                requireActivity().supportFragmentManager.popBackStack()
            } else {
                startActivity(mainNavigationProvider.intentToMainScreen(requireContext()))
            }
        }

        //Visuals
        val ageBackgroundImage =
            if (babyPrefsV2.isToddler()) TODDLER_IMAGE else BABY_IMAGE
        // The image is chosen again on each view creation, so it follows the current toddler check
        // from the baby preferences.
        requireView().findViewById<ImageView>(R.id.babyImage).setImageResource(ageBackgroundImage)
    }

    companion object {
        private val TAG = MakeTheMostOutOfYourPlanFragment::class.java.simpleName

        private val BABY_IMAGE = R.drawable.dap_baby_with_calendar
        private val TODDLER_IMAGE = R.drawable.dap_toddler_with_calendar
    }
}
