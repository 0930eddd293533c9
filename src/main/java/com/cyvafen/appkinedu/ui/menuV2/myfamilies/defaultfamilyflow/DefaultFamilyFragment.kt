/*
 * Shows the user's families in a list and lets them choose one as their default family. The
 * presenter is attached in onStart and pushes data back through the view callbacks. It fills the
 * list with showMyFamilies and, after a selection, calls setListFamilySelected, which enables the
 * accept button for that family's id. Once the default is saved, selectDefaultFamilySuccess swaps
 * in the success screen. Every click subscription goes into the injected CompositeDisposable,
 * which is cleared together with the binding in onDestroyView.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.defaultfamilyflow

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.FragmentMenuV2SelectDefaultFamilyBinding
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.FamiliesItems
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.MyFamiliesActivity
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.MyFamiliesAdapter
import com.cyvafen.navigation.model.menu.FamilyModel
import com.cyvafen.navigation.model.menu.InviteMemberSource
import com.cyvafen.navigation.model.menu.MyFamiliesActivityEntryPoint
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.setDrawableTintList
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment

import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint
class DefaultFamilyFragment : Hilt_DefaultFamilyFragment(), DefaultFamilyView {
    private var _binding: FragmentMenuV2SelectDefaultFamilyBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created once per fragment instance, so it outlives view recreation and is attached to each
     * new RecyclerView in onViewCreated.
     */
    private val familyAdapter = MyFamiliesAdapter(arrayListOf())

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var presenter: DefaultFamilyPresenter

    /**
     * Keeps the accept-button subscription that is currently active, so a new selection can
     * replace it instead of adding a second handler.
     */
    private var acceptClick: Disposable? = null

    companion object {
        fun newInstance() = DefaultFamilyFragment()
        private val TAG = DefaultFamilyFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuV2SelectDefaultFamilyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        with(binding.btnAccept.btnActionDefault) {
            text = getString(R.string.i_choose_this_family)
            textSize = 16f
            setDrawableTintList(requireContext(), background, R.color.gray_footer)
        }
        binding.rvSelectFamily.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.rvSelectFamily.adapter = familyAdapter
    }

    override fun onStart() {
        super.onStart()
        // Paired with detachView in onStop, so the presenter is only attached while the fragment
        // is started.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        with(binding.btnAccept.btnActionDefault) {
            // Accept button stays inactive until a family is selected
            setDrawableTintList(requireContext(), background, R.color.gray_footer)
            click().subscribe { }.addTo(disposable)
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // clear() disposes the held subscriptions but leaves the container usable, so a recreated
        // view can add new ones.
        disposable.clear()
    }

    override fun showMyFamilies(families: List<FamilyModel>) {
        // The owner flag decides whether the create-own-family action is shown: if no family has
        // owner set to true, it becomes visible; otherwise it is hidden.
        val defaultFamily = families.find { it.owner }
        binding.actionCreateOwnFamily.apply {
            visibility = if (defaultFamily == null) View.VISIBLE else View.GONE
            click().subscribe { initCreateOwnFamilyFlow() }.addTo(disposable)
        }
        familyAdapter.setData(families.map { FamiliesItems.DefaultFamily(it) })
    }

    override fun setListFamilySelected(family: FamilyModel) {
        with(binding.btnAccept.btnActionDefault) {
            setDrawableTintList(requireContext(), background, com.cyvafen.utilitiesandroid.R.color.cyvafenGreen)
            // Removing a subscription from a CompositeDisposable also disposes it. If the user
            // selects family A and then B, a click sends only B's id.
            acceptClick?.let { disposable.remove(it) }
            acceptClick = click().subscribe { presenter.setDefaultFamily(family.id) }.addTo(disposable)
        }
        // The adapter is told about the selection separately from the button state, so it can mark
        // the chosen row.
        familyAdapter.setDefaultFamilySelected(family)
    }

    private fun initCreateOwnFamilyFlow() {
        val intent = Intent(requireContext(), MyFamiliesActivity::class.java)
        val bundle = Bundle().apply {
            // These extras pass the entry-point and invite-source enum values to
            // MyFamiliesActivity as Serializable values.
            putSerializable("entry.point", MyFamiliesActivityEntryPoint.CREATE_MY_OWN_FAMILY)
            putSerializable("open.invite.source", InviteMemberSource.NONE)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun selectDefaultFamilySuccess(familyName: String) {
        // Replaces whatever occupies the activity's content container and adds nothing to the back
        // stack, so the success screen takes over entirely.
        requireFragmentManager().beginTransaction()
            .replace(android.R.id.content, DefaultFamilySuccessFragment.newInstance(familyName))
            .commit()
    }

    override fun handleFamilyActions(): Observable<FamilyModel> {
        // Exposes the adapter's default-family click stream as the view's source of selection
        // events.
        return familyAdapter.getDefaultFamilyActionClicks()
    }

    override fun showErrorLoadFamilies(errorType: ErrorExceptionType) {
        // Without a focused view the Snackbar is anchored to this fragment's root view.
        (requireActivity().currentFocus ?: binding.root).let {
            Snackbar
                .make(it, getString(errorType.string), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry) {
                    // Retry asks the presenter to load again; with LENGTH_INDEFINITE the message
                    // stays until the user acts on it or it is dismissed.
                    presenter.loadFamilies()
                }
                .show()
        }
    }

    override fun showErrorSelectDefaultFamily(errorType: ErrorExceptionType) {
        // Unlike the load error, this has no fallback view: if nothing has focus, no message is
        // shown.
        requireActivity().currentFocus?.let {
            Snackbar
                .make(it, getString(errorType.string), Snackbar.LENGTH_SHORT)
                .show()
        }
    }
}
