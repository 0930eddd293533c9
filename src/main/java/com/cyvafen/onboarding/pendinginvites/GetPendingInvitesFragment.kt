/*
 * Loads pending invites through its view model and reacts to the results. A progress bar and a
 * retry button follow the loading state, errors appear as one-time snackbars, and navigation
 * events replace the whole activity content with either the create-family screen or the
 * classrooms-invite screen. View-model observers are wired in onCreate, so they last for the
 * fragment rather than for its view. The view binding exists only between onCreateView and
 * onDestroyView. The entry point is read from the arguments bundle that newInstance builds.
 */
package com.cyvafen.onboarding.pendinginvites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.model.InviteEntryPoint
import com.cyvafen.navigation.model.onboarding.classrooms.AcceptedDestination
import com.cyvafen.navigation.model.onboarding.classrooms.RejectedDestination
import com.cyvafen.onboarding.classroomsinvite.ClassroomsInviteFragment
import com.cyvafen.onboarding.createfamily.CreateFamilyFragment
import com.cyvafen.onboarding.databinding.FragmentGetPendingInvitesBinding
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

@AndroidEntryPoint
class GetPendingInvitesFragment : Hilt_GetPendingInvitesFragment() {
    private var _binding: FragmentGetPendingInvitesBinding? = null
    /**
     * This throws if read while _binding is null, which is before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!


    private val viewModel: GetPendingInvitesViewModel by viewModels()
    /**
     * Falls back to OB_INVITE when the argument is absent or is not an InviteEntryPoint, for
     * example when the fragment is built without newInstance.
     */
    private val entryPoint: InviteEntryPoint by lazy {
        arguments?.getSerializable(ARG_ENTRY_POINT) as? InviteEntryPoint ?: InviteEntryPoint.OB_INVITE
    }

    lateinit var disposables: CompositeDisposable


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        // The fragment itself is the lifecycle owner, and LiveData delivers only once the fragment
        // is started. By then onCreateView has already set the binding.
        viewModel.isLoading().observe(this) { isLoading ->
            if (isLoading) {
                binding.progressBar.show()
            } else {
                binding.progressBar.hide()
            }
        }
        viewModel.retryVisible().observe(this) { isinOB ->
            binding.retryBtn.visibility = if (isinOB) View.VISIBLE else View.GONE
        }
        viewModel.showError().observe(this) {
            // Only content not yet handled is shown, so the same error is not shown twice when the
            // LiveData delivers it again.
            it.getContentIfNotHandled()?.let { resError ->
                Snackbar.make(requireView(), resError.resources().message, Snackbar.LENGTH_SHORT).show()
            }
        }
        viewModel.goToCreateFamilyScreen().observe(this) {
            it.getContentIfNotHandled()?.let {
                // Replaces the activity's entire content area. commitAllowingStateLoss does not
                // throw if this runs after state is saved, but the change can then be lost on
                // restore.
                activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.replace(android.R.id.content, CreateFamilyFragment.newInstance())
                    ?.commitAllowingStateLoss()
            }
        }
        // This subscription is not tied to the lifecycle the way the LiveData observers are, so it
        // is added to disposables and cleared in onDestroy.
        viewModel.goToClassroomsInviteScreen().subscribe { membership ->
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(
                    android.R.id.content,
                    ClassroomsInviteFragment.newInstance(
                        membership,
                        AcceptedDestination.CLASSROOMS_HOME,
                        RejectedDestination.CONTINUE_OB_FLOW
                    )
                )
                ?.commitAllowingStateLoss()
        }.addTo(disposables)
        // This runs on every onCreate, so a recreated fragment asks for invites again even though
        // the view model is kept.
        viewModel.loadPendingInvites(entryPoint)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentGetPendingInvitesBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // A retry reuses the same entry point as the first load.
        binding.retryBtn.setOnClickListener {
            viewModel.loadPendingInvites(entryPoint)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private val TAG = GetPendingInvitesFragment::class.java.simpleName
        private const val ARG_ENTRY_POINT = "arg_entry_point"

        fun newInstance(
            entryPoint: InviteEntryPoint = InviteEntryPoint.OB_INVITE,
        ): GetPendingInvitesFragment {
            val fragment = GetPendingInvitesFragment()
            val args = Bundle()
            // Stored as Serializable to match the getSerializable read in the lazy entryPoint.
            args.putSerializable(ARG_ENTRY_POINT, entryPoint)
            fragment.arguments = args
            return fragment
        }
    }
}
