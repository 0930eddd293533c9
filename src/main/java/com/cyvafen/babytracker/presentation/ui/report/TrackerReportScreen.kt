/*
 * Shows a tracker report as a PDF. The screen composable collects the view model's state with
 * lifecycle awareness and requests the report for the given category, day count and tab. It
 * forwards user actions from the content back to the view model. A separate effect stream drives
 * back navigation, and a state flag shows an error dialog that closes the screen. The content
 * picks a spinner, a retry view or the PDF preview from the state, and the header's share button
 * sends the loaded file through the system chooser.
 */
package com.cyvafen.babytracker.presentation.ui.report

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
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
import com.cyvafen.babytracker.presentation.ui.components.TrackerReportHeader
import com.cyvafen.babytracker.presentation.ui.report.state.Effect
import com.cyvafen.babytracker.presentation.ui.report.state.UiAction
import com.cyvafen.babytracker.presentation.ui.report.state.UiState
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.dialog.ErrorDialogDialog
import com.cyvafen.utilitiesandroid.compose.FetchError
import com.cyvafen.utilitiesandroid.compose.PdfPreviewComponent
import java.io.File

@Composable
fun TrackerReportScreen(
    categoryId: Int,
    numberOfDays: Int,
    tabId: Int,
    model: TrackerReportViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val state = model.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so collection starts once when the screen enters composition, survives
    // recompositions and is cancelled when the screen leaves.
    LaunchedEffect(Unit){
        model.effect.collect { effect ->
            when(effect){
                Effect.GoBack -> {
                    onBack()
                }
            }
        }
    }

    // Also keyed on Unit: the fetch runs once per entry into composition, and new argument values
    // alone do not restart it.
    LaunchedEffect(Unit) {
        model.getReport(numberOfDays, categoryId, tabId)
    }

    TrackerReportContent(state.value) {
        model.dispatchUiAction(it)
    }

    // Accepting clears the flag before navigating back, so the dialog is not drawn again on a
    // later recomposition.
    if (model.state.value.showErrorDialog) {
        ErrorDialogDialog(onAccept = {
            model.showErrorDialog(false)
            onBack.invoke()
        })
    }
}

@Composable
private fun TrackerReportContent(state: UiState, onUiAction: (UiAction) -> Unit) {
    val context = LocalContext.current

    // The share callback does nothing while state.file is null, for example during loading or
    // after an error.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TrackerReportHeader(
                modifier = Modifier.fillMaxWidth(),
                onBackClick = { onUiAction.invoke(UiAction.OnBackClick) },
                onShareClick = { state.file?.let { shareReport(context, it) } })
        },
        containerColor = Color.White
    ) { innerPadding ->
        when {
            // Loading wins over the error flag, and both win over the file; with neither flag set
            // and no file, the body stays empty.
            state.isLoading -> {
                Box(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(48.dp),
                        color = colorResource(R.color.newCyvafenBlue)
                    )
                }
            }

            state.isError -> {
                FetchError(
                    modifier = Modifier
                        .fillMaxSize(),
                    onRetry = {
                        onUiAction.invoke(UiAction.OnRetryClick)
                    })
            }

            else -> {
                state.file?.let {
                    // Background is applied before padding, so the tint fills the whole body while
                    // the preview itself is inset below the top bar.
                    PdfPreviewComponent(
                        modifier = Modifier
                            .background(Color.Black.copy(alpha = 0.1f))
                            .padding(innerPadding)
                            .fillMaxSize(),
                        file = it
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun TrackerReportScreenPreview() {
    // Renders the default UiState with a handler that ignores every action.
    TrackerReportContent(state = UiState()) {}
}

private fun shareReport(context: Context, file: File) {
    val uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        Uri.fromFile(file)
    } else {
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            file
        )
    }
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "application/pdf"
        putExtra(Intent.EXTRA_STREAM, uri)
        // Gives the receiving app temporary read access to the content URI; without it the target
        // cannot open the PDF.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // Wrapping in a chooser makes the system show the app picker each time, titled with the share
    // string.
    context.startActivity(
        Intent.createChooser(
            intent,
            context.getString(R.string.share)
        )
    )
}
