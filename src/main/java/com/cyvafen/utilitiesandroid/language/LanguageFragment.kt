/*
 * Shows a fixed list of three languages and applies the one the user taps. Each row reports a tap
 * through dispatchUiAction. That call sends the locale to the CleverTap helper and logs an
 * analytics event. It then publishes the locale through updateLocale and hands the source to the
 * view model. When the view model's launchApp emits a non-null value, the activity is finished and
 * a restart event is sent. The source read from the arguments in onCreate decides whether a
 * loading indicator appears, while analytics report a source derived from permanentPrefs instead.
 */
package com.cyvafen.utilitiesandroid.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IPermanentPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper
import com.cyvafen.utilitiesandroid.databinding.FragmentLanguageBinding
import com.cyvafen.utilitiesandroid.eventbus.RestartAppEvent
import com.cyvafen.utilitiesandroid.language.items.LanguageItem
import com.cyvafen.utilitiesandroid.language.state.LanguageUiActions
import com.cyvafen.utilitiesandroid.language.state.LanguageUiActions.OnLanguageSelection
import com.cyvafen.utilitiesandroid.language.state.UpdateLocale
import com.cyvafen.utilitiesandroid.language.viewmodel.LanguageViewModel
import com.cyvafen.utilitiesandroid.once.Once
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class LanguageFragment : Hilt_LanguageFragment() {

    @Inject
    lateinit var once: Once

    @Inject
    lateinit var restartAppEvent: RestartAppEvent

    @Inject
    lateinit var updateLocale: UpdateLocale

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var permanentPrefs: IPermanentPrefs

    @Inject
    lateinit var clevertapRemoteConfigHelper: ClevertapRemoteConfigHelper

    private val viewModel: LanguageViewModel by viewModels()

    private var _binding: FragmentLanguageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var disposables: CompositeDisposable

    private var adapter = GroupieAdapter()
    /**
     * The single section that holds every language row; it is added to the adapter once in
     * initLanguageList.
     */
    private var languagesListSection: Section = Section()

    private var source = Source.MENU
    /**
     * Analytics use the onboarding flag in permanentPrefs rather than the source argument, so the
     * two can disagree.
     */
    private val sourceView: String get() = if (permanentPrefs.showInitialLanguageView) Source.OB.value else Source.MENU.value

    companion object {
        /**
         * Stores the source under "source". A fragment created without this factory has no
         * arguments, and requireArguments in onCreate then throws IllegalStateException.
         */
        fun newInstance(source: Source): LanguageFragment {
            return LanguageFragment().apply {
                arguments = bundleOf("source" to source.value)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "source" key falls back to MENU's value.
        val sourceString = requireArguments().getString("source", Source.MENU.value)
        source = Source.fromValue(sourceString)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return initViewBinding(inflater, container)
    }

    private fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLanguageBinding.inflate(inflater, container, false).let {
            _binding = it
            binding.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        initLanguageList()

        eventLogger.logView(
            event = AnalyticEvent.S_SELECT_LANGUAGE,
            providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            params = mapOf(EventParam.SOURCE to sourceView)
        )

        // Restart the app so the new locale is applied everywhere
        viewModel.launchApp.observe(viewLifecycleOwner) {
            // Null emissions are ignored; only a non-null value finishes the activity and triggers
            // the restart.
            it?.let {
                requireActivity().finish()
                restartAppEvent.accept(Unit)
            }
        }
    }

    @VisibleForTesting
    internal fun dispatchUiAction(uiAction: LanguageUiActions) {
        // Only language selections are handled; every other action is ignored.
        when (uiAction) {
            is OnLanguageSelection -> {
                clevertapRemoteConfigHelper.updateLanguage(requireContext(), uiAction.language.locale)
                setAppLanguage(uiAction.language.locale)
            }
            else -> Unit
        }
    }

    private fun initLanguageList() {
        val list = listOf(
            Language(
                "English",
                "en",
                R.string.language_item_english
            ),
            Language(
                "Español",
                "es",
                R.string.language_item_spanish
            ),
            Language(
                "Português",
                "pt",
                R.string.language_item_portuguese
            )
        )
        // Each row gets dispatchUiAction as its callback and shares the injected disposables.
        languagesListSection.addAll(
            list.map { LanguageItem(it, ::dispatchUiAction, disposables) }
        )
        adapter?.addAll(listOf(languagesListSection))
        binding.rvLanguages.adapter = adapter
    }

    private fun setAppLanguage(locale: String) {
        try {
            // The loading indicator is shown only for the MENU source; other sources show none.
            if (source == Source.MENU) {
                binding.loading.visibility = View.VISIBLE
            }
            eventLogger.logEvent(
                event = AnalyticEvent.SELECT_LANGUAGE,
                providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
                params = mapOf(
                    EventParam.LANGUAGE to locale,
                    EventParam.SOURCE to sourceView,
                )
            )
            updateLocale.accept(locale)
            // Passes the argument source, not sourceView, to the view model.
            viewModel.updateUserLocale(source = source)
        } catch (t: Throwable) {
            Timber.d(t)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding because the fragment can outlive its view, and holding it would
        // keep the destroyed views in memory.
        _binding = null
    }
}
