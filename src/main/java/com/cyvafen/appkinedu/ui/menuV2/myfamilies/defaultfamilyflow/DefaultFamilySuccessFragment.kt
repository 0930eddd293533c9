/*
 * Shows a confirmation that a family was selected, then relaunches the app at the splash screen
 * three seconds later. newInstance stores the family name in the arguments, and onCreate reads it
 * back, so the fragment has to be built through newInstance or requireArguments throws.
 * onViewCreated puts the name into the description text and schedules a timer. When the timer
 * fires, restartApp starts SplashActivity in a cleared task.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.defaultfamilyflow

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.FragmentDefaultFamilySuccessBinding
import com.cyvafen.splash.SplashActivity
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class DefaultFamilySuccessFragment : Hilt_DefaultFamilySuccessFragment() {

    companion object {
        fun newInstance(family: String): DefaultFamilySuccessFragment {
            val bundle = Bundle()
            // The key must match the one read in onCreate, which casts the value back to String.
            bundle.putSerializable("my.family.selected", family)
            return DefaultFamilySuccessFragment().apply { arguments = bundle }
        }
    }

    private var _binding: FragmentDefaultFamilySuccessBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var myFamilyName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myFamilyName = requireArguments().getSerializable("my.family.selected") as String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDefaultFamilySuccessBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        binding.tvSuccessFamilyDesc.text = getString(R.string.selected_family_success, myFamilyName)
        // The TimerTask runs on the Timer's own background thread, 3000 ms after the view is
        // created, not on the main thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                restartApp()
            }
        }, TimeUnit.SECONDS.toMillis(3))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun restartApp() {
        // If the fragment is no longer attached when the timer fires, activity is null and nothing
        // is started.
        val activity = activity ?: return
        val intent = Intent(activity, SplashActivity::class.java).apply {
            // Starts the splash on a fresh task, so no stale screen stays beneath it
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
    }
}
