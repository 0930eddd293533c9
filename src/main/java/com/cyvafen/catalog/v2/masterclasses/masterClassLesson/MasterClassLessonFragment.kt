/*
 * Hosts the master class lesson screen, written in Compose, inside a fragment and turns the view
 * model's one-off effects into Android actions: sharing, going back, showing a paywall and opening
 * recommended content. Effects are collected from the fragment's view lifecycle, and each effect
 * is handled by one private helper. Recommended items pass through openContentDetail, which sends
 * locked items to the paywall and routes the rest by their content type string. Each route uses an
 * injected navigation provider to build either a full-screen fragment or an activity intent. Hilt
 * fills the injected fields when the fragment attaches, before any helper reads them.
 */
package com.cyvafen.catalog.v2.masterclasses.masterClassLesson

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.tap.SubcategoryContent
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.ICatalogNavigationProvider
import com.cyvafen.navigation.IMasterClassLessonNavigationProvider
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.TextFormatter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * Hilt injects the lateinit fields below through the generated Hilt_MasterClassLessonFragment base
 * class.
 */
@AndroidEntryPoint
class MasterClassLessonFragment : Hilt_MasterClassLessonFragment() {

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access,
     * so it survives configuration changes.
     */
    private val viewModel: MasterClassLessonViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is released when the fragment's view lifecycle is destroyed, not when
        // the ComposeView detaches, so UI state is kept through temporary detaches and freed
        // together with the view.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            MasterClassLessonScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts here because it depends on viewLifecycleOwner, which only exists once
        // onCreateView has returned a view.
        observeEffects()
    }

    private fun observeEffects() {
        // The outer coroutine waits until the fragment is resumed and then starts collection in
        // the view's scope. repeatOnLifecycle cancels collection when the view drops below STARTED
        // and restarts it when the view returns, so no effect is handled while the screen is
        // stopped.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.effect.collect {
                        when (it) {
                            is Effect.ShareLesson -> {
                                shareActivityIntent(it.shareUrl)
                            }

                            is Effect.OnRecommendedContentClick -> {
                                openContentDetail(it.subcategoryContent)
                            }

                            // The screen itself shows the rate sheet for this effect.
                            is Effect.ShowRateBottomSheet -> Unit
                            // Going through the activity's dispatcher lets any registered back
                            // callbacks run before the default back behaviour.
                            Effect.OnBack -> requireActivity().onBackPressedDispatcher.onBackPressed()
                            Effect.openPremiumProcess -> {
                                loadPremiumProcessPaywall()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun shareActivityIntent(shareUrl: String) {
        // The shared text is the formatted template with the baby's gender applied, then a blank
        // line, then the lesson URL.
        val textToShare = TextFormatter.from(
            context = requireContext(),
            template = ""
        ).setGender(
            babyPrefs.babyGender
        ).format() + "\n\n" + shareUrl

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share))
        shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare)

        // A chooser always shows an app picker titled with the share string, even when the user
        // has set a default share app.
        startActivity(
            Intent.createChooser(
                shareIntent,
                resources.getString(R.string.share)
            )
        )
    }

    private fun openContentDetail(subcategoryContent: SubcategoryContent) {
        // locked is nullable, and only an explicit true opens the paywall. Both null and false
        // continue to routing by type.
        if (subcategoryContent.locked == true) {
            loadPremiumProcessPaywall()
        } else {
            // Matching is exact and case-sensitive. "Article" and "PlanArticle" open the same
            // screen, and any other or null type opens as a master class lesson.
            when (subcategoryContent.contentType) {
                "Activity" -> {
                    loadActivityPlayerDetail(subcategoryContent)
                }

                "Slideshow" -> {
                    loadSlideshowDetail(subcategoryContent)
                }

                "Article" -> {
                    loadArticleDetail(subcategoryContent)
                }

                "PlanArticle" -> {
                    loadArticleDetail(subcategoryContent)
                }

                else -> {
                    goToMasterClasses(subcategoryContent)
                }
            }
        }
    }

    private fun loadPremiumProcessPaywall() {
        requireActivity().addFullScreenFragment(
            dorneTiaNavigation.dorneTiaHomeFragment(
                "aos_pp",
                Source.SUGGESTED_CONTENT.value,
                editorialType = Source.SAVED_CONTENT_SCREEN.value
            )
        )
    }

    private fun loadActivityPlayerDetail(subcategoryContent: SubcategoryContent) {
        // A null content id becomes 0 here and in the other loaders.
        activityPlayerNavigator.activityDetail(
            context = requireContext(),
            activityId = subcategoryContent.id ?: 0,
            source = Source.SUGGESTED_CONTENT.value,
        ).also {
            // The activity player opens as a separate activity from an intent, while the other
            // targets are added as fragments over the current activity.
            requireActivity().startActivity(it)
        }
    }

    private fun loadSlideshowDetail(subcategoryContent: SubcategoryContent) {
        requireActivity().addFullScreenFragment(
            slideshowNavigationProvider.provideSlideshowDetail(
                slideshowId = subcategoryContent.id ?: 0,
                trackingSource = Source.SUGGESTED_CONTENT.value,
            )
        )
    }

    private fun loadArticleDetail(subcategoryContent: SubcategoryContent) {
        requireActivity().addFullScreenFragment(
            articleDetailNavigationProvider.provideArticleDetailFragment(
                subcategoryContent.id ?: 0,
                Source.SUGGESTED_CONTENT.value,
                -1
            )
        )
    }

    /**
     * The lesson title here is the RECOMMENDED_CONTENT source value, while the other loaders pass
     * SUGGESTED_CONTENT as the tracking source.
     */
    private fun goToMasterClasses(subcategoryContent: SubcategoryContent) {
        requireActivity().addFullScreenFragment(
            masterClassLessonNavProvider.provideMasterClassLesson(
                title = Source.RECOMMENDED_CONTENT.value,
                lessonId = subcategoryContent.id ?: 0,
            )
        )
    }

    @Inject
    lateinit var activityPlayerNavigator: IActivityDetailPlayerNavigationProvider

    @Inject
    lateinit var articleDetailNavigationProvider: IArticleDetailNavigationProvider

    @Inject
    lateinit var catalogNavigationProvider: ICatalogNavigationProvider

    @Inject
    lateinit var slideshowNavigationProvider: ISlideshowsNavigationProvider

    @Inject
    lateinit var masterClassLessonNavProvider: IMasterClassLessonNavigationProvider

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    companion object {
        fun newInstance(source: String, masterClassLessonId: Int): MasterClassLessonFragment =
            MasterClassLessonFragment().apply {
                // Anything that reads these arguments must use these exact keys. The bundle is
                // kept in the fragment's arguments, so it survives recreation.
                arguments = bundleOf(
                    "source" to source,
                    "ARG_MCL_ID" to masterClassLessonId
                )
            }
    }
}
