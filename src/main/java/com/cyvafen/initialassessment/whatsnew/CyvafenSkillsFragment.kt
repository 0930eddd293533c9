/*
 * Shows a second Next-button screen that carries the IABabyModel onward to
 * ChoosePersonalizationFragment. The model arrives through arguments set by newInstance and is
 * read in onCreate. When the view is created, the host InitialAssessmentActivity's babyModel is
 * checked for a baby2 to decide whether a new sibling exists. The click then replaces the
 * activity's content with ChoosePersonalizationFragment, passing that flag, the model and
 * Source.PROGRESS.
 */
package com.cyvafen.initialassessment.whatsnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyvafen.initialassessment.InitialAssessmentActivity
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentCyvafenSkillsBinding
import com.cyvafen.initialassessment.setup.choosepersonalization.ChoosePersonalizationFragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.model.IABabyModel
import timber.log.Timber

class CyvafenSkillsFragment : Fragment() {
    private var _binding: FragmentCyvafenSkillsBinding? = null
    private val binding: FragmentCyvafenSkillsBinding
        get() = _binding!!

    private lateinit var iaBabyModel: IABabyModel

    companion object {
        private val TAG = CyvafenSkillsFragment::class.java.simpleName
        /**
         * Only this fragment's newInstance and onCreate use this key, so it need not match the key
         * in BigNewsFragment.
         */
        private const val KEY_IA_BABY_MODEL = "IA_BABY_MODEL"
        fun newInstance(iaBabyModel: IABabyModel) = CyvafenSkillsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_IA_BABY_MODEL, iaBabyModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iaBabyModel = requireArguments().getSerializable(KEY_IA_BABY_MODEL) as IABabyModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCyvafenSkillsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Casting the host activity makes this fragment throw ClassCastException in any other
        // activity. The flag comes from the activity's model, not iaBabyModel, and is captured
        // once here, so a baby2 set later is not seen by the click handler.
        val baby2 =  (activity as InitialAssessmentActivity).babyModel.baby2
        val hasNewSibling = baby2 != null
        with(binding.actionBtn) {
            btnActionDefault.text = getString(R.string.next)
            btnActionDefault.setOnClickListener {
                // Plain commit throws IllegalStateException if the click lands after
                // onSaveInstanceState, unlike the commitAllowingStateLoss used in BigNewsFragment.
                parentFragmentManager.beginTransaction()
                    .replace(android.R.id.content, ChoosePersonalizationFragment.newInstance(hasNewSibling,iaBabyModel, Source.PROGRESS)).commit()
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
