/*
 * Shows a screen whose only control is a Next button, then moves on to CyvafenSkillsFragment. An
 * IABabyModel travels in the arguments bundle: newInstance stores it, onCreate reads it into
 * iaBabyModel, and the click handler passes that same instance to the next fragment. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.cyvafen.initialassessment.whatsnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentBigNewsBinding
import com.cyvafen.utilities.model.IABabyModel
import timber.log.Timber

class BigNewsFragment : Fragment() {
    private var _binding: FragmentBigNewsBinding? = null
    /**
     * Non-null access to _binding; throws NullPointerException if touched before onCreateView or
     * after onDestroyView.
     */
    private val binding: FragmentBigNewsBinding
        get() = _binding!!

    private lateinit var iaBabyModel: IABabyModel

    companion object {
        private val TAG = BigNewsFragment::class.java.simpleName
        private const val KEY_IA_BABY_MODEL = "KEY_IA_BABY_MODEL"
        fun newInstance(iaBabyModel: IABabyModel) = BigNewsFragment().apply {
            arguments = bundleOf(
                KEY_IA_BABY_MODEL to iaBabyModel
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, and the cast throws
        // if KEY_IA_BABY_MODEL is absent, so newInstance is the required way to create this
        // fragment.
        iaBabyModel = requireArguments().getSerializable(KEY_IA_BABY_MODEL) as IABabyModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBigNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.actionBtn) {
            btnActionDefault.text = getString(R.string.next)
            btnActionDefault.setOnClickListener {
                // Swaps whatever sits in the activity's root content container for the next
                // screen; commitAllowingStateLoss lets this run even after state is saved, though
                // the change can then be lost on restore.
                parentFragmentManager.beginTransaction()
                    .replace(android.R.id.content, CyvafenSkillsFragment.newInstance(iaBabyModel)).commitAllowingStateLoss()
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.i("$TAG: onSaveInstanceState() called, saving baby model in out bundle..")
        outState.putSerializable("BABY_MODEL", iaBabyModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
