/*
 * Lists an activity plan's materials, each group under a header with its date or its day number,
 * in a Groupie list. Source, materials and an optional selected date arrive as arguments set by
 * newInstance and are read in onCreate; the list is filled once the view exists. With no
 * materials, it shows a single header with the selected date (or today) and one placeholder entry.
 * Analytics log an event when the view is created and a view each time the screen resumes.
 */
package com.cyvafen.dap.materials

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dap.R
import com.cyvafen.dap.databinding.DapFragmentMaterialsBinding
import com.cyvafen.dap.materials.item.MaterialItem
import com.cyvafen.dap.materials.item.MaterialsHeaderItem
import com.cyvafen.model.dap.materials.Material
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.convertDateStringFormat
import com.xwray.groupie.GroupieAdapter
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class MaterialsFragment : Fragment() {

  companion object {

    /**
     * Source and materials are read back with getSerializable, so both must be serializable; DATE
     * may be null.
     */
    fun newInstance(source: Source, materials: List<Material>, currentDate: String?): MaterialsFragment {
      val fragment = MaterialsFragment()
      fragment.arguments = bundleOf("SOURCE" to source, "MATERIALS" to materials, "DATE" to currentDate)
      return fragment
    }

    private val JUST_YOU_IMAGINATION_TITLE = R.string.just_your_imagination
  }

  /**
   * Set only between onCreateView and onDestroyView; the binding getter throws outside that span.
   */
  private var _binding: DapFragmentMaterialsBinding? = null

  @Inject
  lateinit var disposables: CompositeDisposable

  @Inject
  lateinit var eventLogger: IEventLogger

  private val binding get() = _binding!!

  private lateinit var source: Source
  private var materials: MutableList<Material> = ArrayList()
  private val adapter = GroupieAdapter()
  private var selectedDate = ""

  override fun onAttach(context: Context) {
    // Injected before super.onAttach so the injected fields are set before any later callback uses
    // them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requireArguments().apply {
      source = this.getSerializable("SOURCE") as Source
      // Keeps the empty default list when no materials were passed.
      materials = this.getSerializable("MATERIALS")?.let {
        @Suppress("UNCHECKED_CAST")
        it as MutableList<Material>
      } ?: materials
      // Expected as dd-MM-yyyy, the pattern parseCurrentDate reads; a null or missing value
      // becomes empty.
      selectedDate = this.getString("DATE", "")

    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = DapFragmentMaterialsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.materialsList.adapter = adapter

    eventLogger.logEvent(
      event = AnalyticEvent.DAP_MATERIALS,
      providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
    )

    requireView().findViewById<ImageButton>(R.id.arrowBack)?.setOnClickListener {
      requireActivity().onBackPressed()
    }

    // The adapter lives as long as the fragment, not its view, so it is cleared first; otherwise a
    // recreated view would repeat every group.
    adapter.clear()
    setupContent(materials)
  }

  override fun onResume() {
    super.onResume()
    eventLogger.logView(
      event = AnalyticEvent.DAP_MATERIALS,
      providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.CYVAFEN)
    )
  }

  private fun setupContent(materialsList: List<Material>) {
    // The date is used only for the empty case; without a selected date, now is formatted and
    // converted back into month and day.
    val dateToShow =  if(selectedDate.isNotEmpty()) parseCurrentDate() else
      convertDateStringFormat(
        getCurrentDate(),
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "MMMM dd",
        false
      )

    if (materialsList.isEmpty()) {
      adapter.add(MaterialsHeaderItem(dateToShow))
      adapter.add(MaterialItem(resources.getString(JUST_YOU_IMAGINATION_TITLE)))
    }

    materialsList.forEach { material ->
      val dateItem = if (material.date != null) {
        convertDateStringFormat(
          material.date!!,
          "yyyy-MM-dd'T'HH:mm:ss.SSS",
          "MMMM dd",
          false
        )
      } else {
        resources.getString(R.string.dap_day, material.day)
      }
      adapter.add(MaterialsHeaderItem(dateItem))
      adapter.addAll(material.materials.map { item -> MaterialItem(item) })
    }
  }

  private fun parseCurrentDate(): String {
    // SimpleDateFormat.parse throws ParseException when the text does not match dd-MM-yyyy; the
    // null guard falls back to now.
    val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(selectedDate)
    return SimpleDateFormat("MMMM dd", Locale.getDefault()).format(date ?: Date())
  }

  private fun getCurrentDate(): String {
    // Same pattern that setupContent passes to convertDateStringFormat as the input format.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
    val currentDate = Date()
    return sdf.format(currentDate)
  }

  override fun onDestroyView() {
    disposables.clear()
    super.onDestroyView()
    // Cleared after super so the binding is released only once the view is torn down.
    _binding = null
  }
}
