/*
 * Renders one activity resource as a clickable card with a type icon on a colored tile beside its
 * name, and turns a click into an open-resource action. ResourceComponent takes the extension from
 * the attachment and maps it through the ResourceConstants lists in getColorByFileType and
 * getIconByFileType. When there is no attachment but there is a non-blank linkUrl, it falls back
 * to a link icon. On click, validateUrl picks the attachment or the link, normalizes it with
 * getUrlFixed and passes UiAction.OnOpenResourceClick to the caller's onUiAction.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.previewState
import com.cyvafen.model.activity.player.ActivityPlayerResource
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The preview takes the first resource of previewState, so it throws if that state has no activity
 * detail or an empty resource list.
 */
@Preview
@Composable
private fun ResourceComponentPreview() {
    val modifier = Modifier
        .padding(horizontal = 6.dp)
        .fillMaxWidth()

    ResourceComponent(
        modifier = modifier,
        resource = previewState.activityDetail!!.resources!!.first(),
        onUiAction = {},
    )
}

@Composable
fun ResourceComponent(
    modifier: Modifier = Modifier,
    resource: ActivityPlayerResource,
    onUiAction: (UiAction) -> Unit,
) {
    // These defaults stay when the resource has no attachment and no non-blank link: the generic
    // file icon on the "other" color.
    var fileColor = ResourceConstants.COLOR_OTHER
    var fileIcon = ResourceConstants.FILE_TYPE_OTHER

    // The extension is the text after the last dot, lowercased, so "Report.PDF" gives "pdf"; a
    // name with no dot is matched whole. The elvis branch runs only when attachment is null,
    // because the let block returns Unit rather than null.
    resource.attachment?.substringAfterLast(".")?.lowercase()?.let { fileType ->
        fileColor = getColorByFileType(fileType)
        fileIcon = getIconByFileType(fileType)
    } ?: resource.linkUrl?.let { linkUrl ->
        if (linkUrl.isNotBlank()) {
            fileColor = ResourceConstants.COLOR_OTHER
            fileIcon = ResourceConstants.FILE_TYPE_LINK
        }
    }

    // The whole card is the click target; validateUrl decides which URL is opened, separately from
    // the icon chosen above.
    Card(
        modifier = modifier.clickableOnce {
            validateUrl(resource = resource, onUiAction = onUiAction)
        },
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        border = BorderStroke(
            width = 1.dp,
            color = colorResource(id = R.color.cyvafenNeutralCasper)
        )
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = 40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Background is applied before padding, so the color fills the 8dp margin around the
            // icon as a tile.
            Image(
                modifier = Modifier
                    .background(colorResource(id = fileColor))
                    .padding(8.dp)
                    .width(40.dp),
                painter = painterResource(id = fileIcon),
                contentDescription = null,
            )
            // The name fills the remaining width on one line; a null name shows as empty text.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                text = resource.name.orEmpty(),
                maxLines = 1,
                style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.W400)
                    .copy(color = colorResource(id = R.color.cyvafenNeutralPaleSky))
            )
        }
    }
}

/**
 * The attachment wins over the link: a non-empty attachment is opened. linkUrl is used only when
 * attachment is null, so an empty-string attachment opens nothing. When neither case applies, no
 * action is emitted.
 */
private fun validateUrl(
    resource: ActivityPlayerResource,
    onUiAction: (UiAction) -> Unit,
) {
    if (!resource.attachment.isNullOrEmpty()) {
        resource.attachment?.let { url ->
            onUiAction(UiAction.OnOpenResourceClick(url = getUrlFixed(url)))
        }
    } else if (resource.attachment == null && !resource.linkUrl.isNullOrEmpty()) {
        resource.linkUrl?.let { url ->
            onUiAction(UiAction.OnOpenResourceClick(url = getUrlFixed(url)))
        }
    }
}

private fun getUrlFixed(url: String): String {
    return if (url.contains(".net//")) {
        url.replace(".net//", ".net/")
    } else {
        url
    }
}

/**
 * Checks the extension lists in a fixed order and returns the color of the first match; the lists
 * share no entries, so the order does not change the result. It must stay in step with
 * getIconByFileType so the icon and the tile color agree.
 */
private fun getColorByFileType(fileType: String): Int {
    return when {
        ResourceConstants.filePdfFile.contains(fileType) -> ResourceConstants.COLOR_PDF
        ResourceConstants.fileDocFile.contains(fileType) -> ResourceConstants.COLOR_DOC
        ResourceConstants.fileXLSDocumentFile.contains(fileType) -> ResourceConstants.COLOR_XLS
        ResourceConstants.fileAudioFile.contains(fileType) -> ResourceConstants.COLOR_AUDIO
        ResourceConstants.fileVideoType.contains(fileType) -> ResourceConstants.COLOR_VIDEO
        ResourceConstants.fileImageType.contains(fileType) -> ResourceConstants.COLOR_IMAGE
        ResourceConstants.fileSlideFile.contains(fileType) -> ResourceConstants.COLOR_SLIDE
        else -> ResourceConstants.COLOR_OTHER
    }
}

/**
 * Same ordered lookup as getColorByFileType, but it returns the drawable; unknown or empty
 * extensions get the generic file icon.
 */
private fun getIconByFileType(fileType: String): Int {
    return when {
        ResourceConstants.filePdfFile.contains(fileType) -> ResourceConstants.FILE_TYPE_PDF
        ResourceConstants.fileDocFile.contains(fileType) -> ResourceConstants.FILE_TYPE_DOC
        ResourceConstants.fileXLSDocumentFile.contains(fileType) -> ResourceConstants.FILE_TYPE_XLS
        ResourceConstants.fileAudioFile.contains(fileType) -> ResourceConstants.FILE_TYPE_AUDIO
        ResourceConstants.fileVideoType.contains(fileType) -> ResourceConstants.FILE_TYPE_VIDEO
        ResourceConstants.fileImageType.contains(fileType) -> ResourceConstants.FILE_TYPE_IMAGE
        ResourceConstants.fileSlideFile.contains(fileType) -> ResourceConstants.FILE_TYPE_SLIDE
        else -> ResourceConstants.FILE_TYPE_OTHER
    }
}
