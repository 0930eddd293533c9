/*
 * Shows a report PDF in a Compose screen backed by a Hilt-provided PreviewViewModel, and lets the
 * user close or share it. The screen collects the model's state and its one-shot effects. Actions
 * from the top bar, the back button and the retry button all go to dispatchUiAction. The model
 * answers by changing state, or by emitting Close or ShareReport, which the screen turns into a
 * back-stack pop or a share chooser.
 */
package com.cyvafen.initialassessment.ia.summary.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cyvafen.initialassessment.ia.summary.preview.components.TopAppBarComponent
import com.cyvafen.initialassessment.ia.summary.preview.state.Effect
import com.cyvafen.initialassessment.ia.summary.preview.state.State
import com.cyvafen.initialassessment.ia.summary.preview.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.FetchError
import com.cyvafen.utilitiesandroid.compose.PdfPreviewComponent
import java.io.File

/**
 * Renders only the loading branch, using an empty file path, and leaves onUiAction as the default
 * no-op.
 */
@Preview
@Composable
private fun ReportPreviewScreenPreview() {
    ReportPreviewScreenContent(
        state = State(
            file = File(""),
            isLoading = true
        )
    )
}

@Composable
fun ReportPreviewScreen(
    navController: NavHostController,
    model: PreviewViewModel = hiltViewModel()
) {
    val state by model.state.collectAsStateWithLifecycle()
    // Starts as null, so the LaunchedEffect below does nothing until the model emits an effect.
    val effect = model.effect.collectAsStateWithLifecycle(null).value
    val context = LocalContext.current

    // The back press goes through the model instead of popping directly, so leaving the screen
    // always comes back as an Effect.Close.
    BackHandler {
        model.dispatchUiAction(UiAction.OnCloseClick)
    }

    // Keyed on the effect, so the block reruns only when the collected effect changes to a
    // different value.
    LaunchedEffect(effect) {
        if (effect == Effect.Close) {
            navController.popBackStack()
        } else if (effect is Effect.ShareReport) {
            context.shareReport(effect.file)
        }
    }

    ReportPreviewScreenContent(
        state = state,
        onUiAction = model::dispatchUiAction
    )
}

@Composable
private fun ReportPreviewScreenContent(
    state: State,
    onUiAction: (UiAction) -> Unit = {}
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        topBar = {
            TopAppBarComponent(
                modifier = Modifier.fillMaxWidth(),
                onUiAction = onUiAction
            )
        },
    ) { paddingValues ->

        when {
            // The branch order sets priority: loading comes before error, and error comes before
            // showing the file, so a failed load still shows the spinner while isLoading is true.
            state.isLoading -> {
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(48.dp),
                        color = colorResource(R.color.newCyvafenBlue)
                    )
                }
            }

            // Retry only dispatches OnRetryClick, and the model decides how to reload.
            state.error -> {
                FetchError(
                    modifier = Modifier.fillMaxSize(),
                    onRetry = { onUiAction(UiAction.OnRetryClick) }
                )
            }

            else -> {
                // When nothing is loading, there is no error and file is null, the content area
                // stays blank.
                state.file?.let { reportPdf ->
                    PdfPreviewComponent(
                        modifier = Modifier
                            .background(Color.Black.copy(alpha = 0.1f))
                            .padding(paddingValues)
                            .fillMaxSize(),
                        file = reportPdf
                    )
                }
            }
        }
    }
}

private fun Context.shareReport(file: File) {
    // Below Android N a plain file Uri is shared. From N on, file Uris in intents throw
    // FileUriExposedException, so a content Uri comes from the FileProvider whose authority is the
    // package name plus ".provider".
    val path = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        Uri.fromFile(file)
    } else {
        FileProvider.getUriForFile(
            this,
            "$packageName.provider",
            file
        )
    }
    Intent().apply {
        action = Intent.ACTION_SEND
        type = "application/pdf"
        putExtra(Intent.EXTRA_STREAM, path)
        // Without this read grant, the app that receives the intent could not open the content
        // Uri.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }.also { startActivity(Intent.createChooser(it, getString(R.string.share))) }
}
