/*
 * Shows a screen whose single button sends the user into MyFamiliesActivity to create their own
 * family, and logs an analytics event each time the view is created. The view binding exists only
 * between onCreateView and onDestroyView. The button handler finishes the hosting activity after
 * starting the new one.
 */
package com.cyvafen.appkinedu.ui.menuV2.weirdcase

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.FragmentMenuV2WeirdCaseBinding
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.MyFamiliesActivity
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.navigation.model.menu.MyFamiliesActivityEntryPoint
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WeirdCaseFragment : Hilt_WeirdCaseFragment() {

    companion object {
        fun newInstance() = WeirdCaseFragment()
    }

    private var _binding: FragmentMenuV2WeirdCaseBinding? = null
    /**
     * Non-null accessor for _binding, valid only while the view exists, because onDestroyView sets
     * the backing field to null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var eventLogger: IEventLogger

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = FragmentMenuV2WeirdCaseBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        logViewEvent()
        binding.btnActionDefault.apply {
            text = getString(R.string.create_my_own_family)
            setOnClickListener { openCreateOwnFamily() }
        }
    }

    private fun logViewEvent() {
        // Sent to both Mixpanel and Firebase, and sent again whenever the view is recreated.
        eventLogger.logEvent(
            AnalyticEvent.OB_NO_FAMILY_YET_DEBUG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun openCreateOwnFamily() {
        val intent = Intent(requireActivity(), MyFamiliesActivity::class.java)
        intent.putExtras(Bundle().apply {
            putSerializable("entry.point", MyFamiliesActivityEntryPoint.CREATE_MY_OWN_FAMILY)
        })
        startActivity(intent)
        // Finishing the host removes it from the back stack, so going back from MyFamiliesActivity
        // does not return to this screen.
        requireActivity().finish()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, since the fragment instance can
        // outlive its view.
        _binding = null
    }
}
