/*
 * Shows a PDF by drawing every page into a bitmap once, then listing those bitmaps in a lazy
 * column. Rendering happens in renderPages, which opens and closes the file, the renderer and each
 * page before it returns. The list then holds only finished bitmaps.
 */
package com.cyvafen.utilitiesandroid.compose

import android.graphics.Bitmap
import android.graphics.Color as AndroidColor
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import java.io.File

/**
 * Shows every page of a PDF file, one under the other.
 */
@Composable
fun PdfPreviewComponent(
    modifier: Modifier = Modifier,
    file: File,
) {
    // All pages are rendered up front, synchronously, during the first composition for this file.
    // The key compares File objects by path, so new content at the same path is not drawn again.
    val pages = remember(file) { renderPages(file) }
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each page becomes one image scaled to the list's width, with 16.dp between pages.
        items(pages) { page ->
            Image(
                bitmap = page.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * PdfRenderer allows one open page at a time, so each page is closed by use before the next opens.
 * The bitmap is one pixel per PDF point: an A4 page of 595 × 842 points gives a 595 × 842 bitmap.
 */
private fun renderPages(file: File): List<Bitmap> =
    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
        PdfRenderer(descriptor).use { renderer ->
            (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                        // PDF pages often have no painted background, which would otherwise show
                        // as transparent on an ARGB bitmap.
                        it.eraseColor(AndroidColor.WHITE)
                        // A null clip and a null transform draw the whole page scaled to the
                        // bitmap.
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        }
    }
