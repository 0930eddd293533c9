package com.cyvafen.activitydetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cyvafen.activitydetail.activitydetailplayer.ActivityDetailPlayerViewModel
import com.cyvafen.activitydetail.activitydetailplayer.state.Effect
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hosts [ActivityDetailScreen] for one activity. The screen's actions go to the view model; what
 * needs Android (closing, the share sheet, opening a link or the premium process) is done here.
 */
class ActivityDetailActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    private val viewModel: ActivityDetailPlayerViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityId = intent.getIntExtra(ACTIVITY_ID, -1)
        val typeId = intent.getIntExtra(ACTIVITY_TYPE, ActivityType.Cyvafen.id)
        val openFromPlan = intent.getBooleanExtra(OPEN_FROM_PLAN, false)
        val source = intent.getStringExtra(SOURCE)?.let(Source::fromValue) ?: Source.UNDEFINED
        if (savedInstanceState == null) {
            viewModel.loadActivity(activityId, null, typeId, openFromPlan, source, null, null)
        }
        lifecycleScope.launch { viewModel.effect.collect { it?.let(::onEffect) } }
        setContent {
            ActivityDetailScreen(
                viewModel = viewModel,
                id = activityId,
                collectionId = null,
                showMilestones = true,
                typeId = typeId,
                openFromPlan = openFromPlan,
                source = source,
                thumbnailFlowId = null,
                subCategoryId = null,
                dapDisplayMode = null,
                onUiAction = ::onUiAction
            )
        }
    }

    private fun onUiAction(action: UiAction) {
        when (action) {
            UiAction.OnBackClick -> finish()
            is UiAction.OnOpenResourceClick -> openUrl(action.url)
            is UiAction.OnToyClick -> openUrl(action.toyUrl)
            is UiAction.OnWorksheetClick -> openUrl(action.worksheetUrl)
            else -> viewModel.onUiAction(action)
        }
    }

    private fun onEffect(effect: Effect) {
        when (effect) {
            is Effect.OnShareLink -> startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, effect.sharableLink),
                    null
                )
            )
            is Effect.OnLoadPP -> openPPEventBus.accept(OpenPPEventBus.Params(source = Source.ACTIVITY_PLAYER))
            else -> Unit
        }
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    companion object {
        private const val ACTIVITY_ID = "ACTIVITY_ID"
        private const val AREA_ID = "AREA_ID"
        private const val SOURCE = "SOURCE"
        private const val ACTIVITY_TYPE = "ACTIVITY_TYPE"
        private const val OPEN_FROM_PLAN = "OPEN_FROM_PLAN"

        fun newInstance(
            context: Context,
            activityId: Int,
            areaId: Int,
            source: String?,
            activityType: Int,
            openFromPlan: Boolean
        ): Intent = Intent(context, ActivityDetailActivity::class.java)
            .putExtra(ACTIVITY_ID, activityId)
            .putExtra(AREA_ID, areaId)
            .putExtra(SOURCE, source)
            .putExtra(ACTIVITY_TYPE, activityType)
            .putExtra(OPEN_FROM_PLAN, openFromPlan)
    }
}
