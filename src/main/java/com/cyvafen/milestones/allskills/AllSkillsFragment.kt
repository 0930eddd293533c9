/*
 * Screen that shows every area's skills in tabs. onViewCreated makes the back button pop the
 * parent back stack and connects the pager, its adapter and the tab strip. onDestroyView drops the
 * binding and the click subscription.
 */
package com.cyvafen.milestones.allskills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvafen.milestones.databinding.FragmentAllSkillsBinding
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.applyTypeface
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.cyvafen.boldTypeface
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

internal class AllSkillsFragment : DaggerFragment() {

    private var _binding: FragmentAllSkillsBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, the only time _binding
     * is set.
     */
    private val binding: FragmentAllSkillsBinding get() =_binding!!

    @Inject
    lateinit var disposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAllSkillsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backToMilestone.click()
            .subscribe {
                parentFragmentManager.popBackStack()
            }
            .addTo(disposable)

        binding.viewPager.adapter =
            AllAreaSkillsPagerAdapter(requireContext(), childFragmentManager)
        // With four pages, a limit of three keeps all of them created while any one is shown.
        binding.viewPager.offscreenPageLimit = 3

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Runs after setupWithViewPager, which builds the tabs from the page titles, so the tabs
        // exist when the typeface is applied.
        binding.tabLayout.applyTypeface(requireContext().boldTypeface())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Clearing rather than disposing lets the same container take new subscriptions when the
        // view is recreated.
        disposable.clear()
    }

    companion object {
        private val TAG = AllSkillsFragment::class.java.simpleName
        fun newInstance() = AllSkillsFragment()
    }
}
