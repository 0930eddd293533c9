/*
 * Lists the user's families and opens either a family's detail or the create-own-family flow in
 * MyFamiliesActivity. The presenter is attached in onStart and detached in onStop. Each return to
 * the screen clears the list and shows the progress bar before results arrive through showFamilies
 * or showErrorRetryAction. Adapter clicks are exposed through handleFamilyActions, and
 * openFamilyDetail and initCreateFamilyOwnFlow are the view methods that launch the next screen.
 * When the fragment is created with openMemberStatsSubFlow, the first loaded list opens the first
 * family's detail once.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.listfamilies

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.FragmentMenuV2ListFamiliesBinding
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.FamiliesItems
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.MyFamiliesActivity
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.MyFamiliesAdapter
import com.cyvafen.data.IUserPrefs
import com.cyvafen.navigation.model.menu.FamilyModel
import com.cyvafen.navigation.model.menu.MyFamiliesActivityEntryPoint
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class ListFamiliesFragment : Hilt_ListFamiliesFragment(), ListFamiliesView {

    @Inject
    lateinit var presenter: ListFamiliesPresenter

    /**
     * Holds the toolbar back-click subscription; it is cleared in onDestroyView so a recreated
     * view does not keep the old subscription.
     */
    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var prefs: IUserPrefs

    private var _binding: FragmentMenuV2ListFamiliesBinding? = null
    private val binding get() = _binding!!

    private var openMemberStatsSubFlow: Boolean = false
    /**
     * Set after the first showFamilies call, so the automatic detail open happens at most once per
     * fragment instance, even though onStart reloads every time.
     */
    private var flowStarted: Boolean = false
    /**
     * Kept as a field, so the same adapter and its click stream outlive view recreation.
     */
    private var familyAdapter = MyFamiliesAdapter(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Set only through newInstance; getBoolean yields false when the key is absent.
        openMemberStatsSubFlow = requireArguments().getBoolean("OPEN_MEMBER_STATS_SUB_FLOW")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuV2ListFamiliesBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        binding.toolbar.arrowBack.click()
            .subscribe { requireActivity().finish() }
            .addTo(disposable)
        binding.toolbar.title.text = getString(R.string.my_families)
        binding.rvFamilies.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.rvFamilies.adapter = familyAdapter
    }

    override fun onStart() {
        super.onStart()
        binding.pgbListFamilies.visibility = View.VISIBLE
        // Empties the old rows before the presenter is attached, so stale families are not shown
        // while loading.
        familyAdapter.setData(emptyList())
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        disposable.clear()
    }

    override fun showFamilies(families: List<FamilyModel>) {
        val items = arrayListOf<FamiliesItems>()
        families.forEach {
            items.add(FamiliesItems.FamilyDesc(it))
        }
        // The create-own-family row is appended only when no family has owner set. For example,
        // families A and B, both with owner false, give rows A, B and CreateOwnFam.
        families.firstOrNull { it.owner } ?: let {
            items.add(FamiliesItems.CreateOwnFam)
        }
        familyAdapter.setData(items)
        binding.pgbListFamilies.visibility = View.GONE
        if (flowStarted) return
        // Expects a non-empty list here, because first() throws when there are no families.
        if (openMemberStatsSubFlow) openFamilyDetail(families.first())
        flowStarted = true
    }

    override fun openFamilyDetail(family: FamilyModel) {
        // With exactly two families, the other family's id is read from the adapter rows and
        // written into the passed model. For example, selecting id 7 when the rows hold 7 and 9
        // sets idSecondFamily to 9.
        if (family.totalFamilies == 2) {
            val itemNoSelected = familyAdapter.getItemsData()
                .first {
                    ((it is FamiliesItems.FamilyDesc) && (it.family.id != family.id))
                }
            family.idSecondFamily = ((itemNoSelected) as FamiliesItems.FamilyDesc).family.id
        }
        // True only for the automatic open from showFamilies, where flowStarted is still false;
        // later clicks pass false.
        val memberStatsSubFlow = openMemberStatsSubFlow && !flowStarted
        Intent(requireContext(), MyFamiliesActivity::class.java).apply {
            val bundle = bundleOf(
                "entry.point" to MyFamiliesActivityEntryPoint.DETAIL_FAMILY,
                "family.model" to family,
                "open.member.stats.sub.flow" to memberStatsSubFlow
            )
            putExtras(bundle)
        }.also { startActivity(it) }
    }

    override fun initCreateFamilyOwnFlow() {
        Intent(requireContext(), MyFamiliesActivity::class.java).apply {
            val bundle = Bundle().apply {
                putSerializable("entry.point", MyFamiliesActivityEntryPoint.CREATE_OWN_FAMILY_FROM_LIST)
            }
            putExtras(bundle)
        }.also { startActivity(it) }
    }

    /**
     * Comes straight from the adapter, which lives as long as the fragment rather than the view.
     */
    override fun handleFamilyActions(): Observable<ListFamiliesAction> = familyAdapter.getListFamilyActionClicks()

    override fun showErrorRetryAction(errorType: ErrorExceptionType) {
        binding.pgbListFamilies.visibility = View.GONE
        // Without a focused view the Snackbar is anchored to this fragment's root view. The
        // progress bar is still hidden.
        val parent = requireActivity().currentFocus ?: binding.root
        // The message stays until retry or dismissal.
        Snackbar.make(parent, errorType.string, Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry) {
            // Retry shows the progress bar again and asks the presenter to reload without waiting
            // for another onStart.
            binding.pgbListFamilies.visibility = View.VISIBLE
            presenter.loadFamilies()
        }.show()
    }

    companion object {
        private val TAG = ListFamiliesFragment::class.java.simpleName
        /**
         * Stores the flag under the same key that onCreate reads.
         */
        fun newInstance(
            openMemberStatsSubFlow: Boolean
        ): ListFamiliesFragment = ListFamiliesFragment()
            .apply {
                arguments = bundleOf(
                    "OPEN_MEMBER_STATS_SUB_FLOW" to openMemberStatsSubFlow
                )
            }
    }
}
