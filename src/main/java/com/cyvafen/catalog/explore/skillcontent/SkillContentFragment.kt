/*
 * Shows a skill's catalog content and turns the view model's requests into navigation. Inputs
 * stored by newInstance are read back by key: loadSkillContent asks the view model for content in
 * onCreate and again on retry, onCreateView wires the view's callbacks to the view model, and
 * onViewCreated feeds the UI state back into the view. Navigation streams open the activity
 * player, an article fragment or the premium flow through the event bus, and they stay subscribed
 * from onViewCreated until onDestroyView. Injection runs in onAttach, before any injected field is
 * read.
 */
package com.cyvafen.catalog.explore.skillcontent

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.explore.OpenActivityEvent
import com.cyvafen.catalog.explore.search.query.SearchContentType
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber

/**
 * Kotlin's Pair is Serializable, so the range can be put in and read back from the arguments
 * bundle.
 */
private typealias AgeRange = Pair<Int, Int>

internal class SkillContentFragment: Fragment() {

    companion object {
        /**
         * Keys written here must match the ones read in loadSkillContent, onCreateView and source.
         * A null ageSource makes openActivity and openArticle fall back to Source.CATALOG_LC's
         * value.
         */
        fun newInstance(
            skillId: Int,
            skillName: String,
            contentType: SearchContentType,
            ageRange: AgeRange,
            ageSource: String? = null
        ): SkillContentFragment {
            return SkillContentFragment().apply {
                arguments = bundleOf(
                    "SKILL_ID" to skillId,
                    "SKILL_NAME" to skillName,
                    "CONTENT_TYPE" to contentType,
                    "AGE_RANGE" to ageRange,
                    "AGE_SOURCE" to ageSource
                )
            }
        }
    }

    @Inject
    lateinit var articleDetailNavProvider: IArticleDetailNavigationProvider

    @Inject
    lateinit var activityPlayerNavProvider: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventLogger: IEventLogger

    // Null when no age source was passed to newInstance.
    private val source by lazy {
        requireArguments().getString("AGE_SOURCE")
    }

    // First accessed in onCreate, which runs after onAttach has injected viewModelFactory.
    private val vm by viewModels<SkillContentViewModel> { viewModelFactory }
    private val onViewCreatedDisposables = CompositeDisposable()
    // Set only between onCreateView and onDestroyView.
    private var androidView: SkillContentView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onCreateView means a view recreated from the back stack does
        // not request the content again.
        loadSkillContent()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so every injected field is set before onCreate
        // uses the view model.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val skillName = requireArguments().getString("SKILL_NAME")
            ?: error("SKILL_NAME is required")

        // Retry reuses loadSkillContent, so it reloads with the same skill, content type and age
        // range.
        return SkillContentAndroidView(inflater, container).apply {
            setOnBackClickedListener(::onBackClickListener)
            setOnRetryRequested(::loadSkillContent)
            setOnActivityOpenRequested(vm::openActivity)
            setOnCustomActivityOpenRequested(vm::openCustomActivity)
            setOnArticleOpenRequested(vm::openArticle)
            setOnSlideshowOpenRequested(vm::openSlideshow)
            setOnLoadMoreItemsListener(vm::loadMoreData)
            setOnPartnerRealStateClick(::openPartnerUrl)

            setTitle(skillName!!)
            androidView = this
        }.getViewRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; androidView
        // was assigned in onCreateView.
        vm.uiState.observe(viewLifecycleOwner, androidView!!::updateUi)

        // These Rx streams have no lifecycle owner, so each subscription goes into
        // onViewCreatedDisposables for onDestroyView to clear.
        vm.navigateToActivityRequests
            .subscribe(::openActivity)
            .addTo(onViewCreatedDisposables)

        vm.navigateToArticleRequests
            .subscribe(::openArticle)
            .addTo(onViewCreatedDisposables)

        vm.navigateToSlideshowRequests
            .subscribe(::openSlideshow)
            .addTo(onViewCreatedDisposables)

        vm.showPremiumProcessRequests
            .subscribe {
                // The premium flow is always tagged Source.SKILL, whatever age source was passed
                // in.
                val params = OpenPPEventBus.Params(source = Source.SKILL)
                openPPEventBus.accept(params)
            }
            .addTo(onViewCreatedDisposables)
    }

    private fun loadSkillContent() {
        requireArguments().run {
            // The casts throw if the arguments were not built by newInstance.
            vm.loadSkillContent(
                skillId = getInt("SKILL_ID"),
                contentType = getSerializable("CONTENT_TYPE") as SearchContentType,
                ageRange = getSerializable("AGE_RANGE") as AgeRange
            )
        }
    }

    private fun openActivity(event: OpenActivityEvent) {
        val isActivity = event is OpenActivityEvent.Activity
        // Both event kinds carry an activityId and area, pulled into one triple so the intent
        // below is built once.
        val (activityId, isCustomActivity, area) = when (event) {
            is OpenActivityEvent.Activity -> Triple(event.activityId, false, event.area)
            is OpenActivityEvent.CustomActivity -> Triple(event.activityId, true, event.area)
        }

        // Regular activities open as `Cyvafen` and custom (classroom) activities as `ClassroomClass`.
        val typeId = if (isActivity) {
            ActivityType.Cyvafen
        } else {
            ActivityType.ClassroomClass
        }.id

        // As with articles, a null source falls back to Source.CATALOG_LC's value.
        requireActivity().startActivity(
            activityPlayerNavProvider.activityDetail(
                context = requireContext(),
                activityId = activityId,
                source = source ?: Source.CATALOG_LC.value,
                areaId = area.id,
                activityType = typeId,
            )
        )
    }

    private fun openArticle(articleId: Int) {
        parentFragmentManager.beginTransaction().run {
            // Added over the whole content area and put on the back stack, so back or
            // onBackClickListener removes it. commitAllowingStateLoss commits even after state is
            // saved, but the transaction may be lost if the activity is restored.
            add(
                android.R.id.content,
                articleDetailNavProvider.provideArticleDetailFragment(
                    articleId,
                    source ?: Source.CATALOG_LC.value,
                    -1
                )
            )
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    private fun openSlideshow(slideshowId: Int) {
    }

    private fun openPartnerUrl(state: ExploreContent.PartnerRealState) {
        try {
            // URLs that fail the check are ignored without any message; errors while launching the
            // tab are logged rather than thrown.
            if (URLUtil.isValidUrl(state.url)) {
                CustomTabsIntent.Builder()
                    .setToolbarColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.cyvafenMainShade5
                        )
                    )
                    .build()
                    .launchUrl(requireContext(), Uri.parse(state.url))
            }
        } catch (e : Exception) {
            Timber.tag("openAttachmentCached:").e(e)
        }
    }

    private fun onBackClickListener() {
        // Pops the parent's most recent back stack entry, which removes this fragment if it was
        // added with addToBackStack.
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the composite usable when the view is recreated and
        // onViewCreated subscribes again.
        onViewCreatedDisposables.clear()
        androidView?.clear()
        super.onDestroyView()
        androidView = null
    }

    fun injectDependencies() {
        // Called from onAttach; the injector fills every @Inject field above.
        AndroidSupportInjection.inject(this)
    }
}
