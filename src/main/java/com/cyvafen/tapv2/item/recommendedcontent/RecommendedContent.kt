/*
 * Picks the card composable for a recommended item from the runtime subtype of its content. Every
 * branch passes the same header, contentType and callback unchanged, and gives the card a 16dp
 * inset on all sides. The branch is chosen by the class of content, not by contentType, which is
 * only forwarded to the card.
 */
package com.cyvafen.tapv2.item.recommendedcontent

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvafen.dto.plan.ActivityContent
import com.cyvafen.dto.plan.ArticleContent
import com.cyvafen.dto.plan.BaseContent
import com.cyvafen.dto.plan.ClassesContent
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.dto.plan.MasterClassContent
import com.cyvafen.dto.plan.SlideshowContent
import com.cyvafen.tapv2.item.recommendedcontent.components.ActivityRecommendedContent
import com.cyvafen.tapv2.item.recommendedcontent.components.ArticleRecommendedContent
import com.cyvafen.tapv2.item.recommendedcontent.components.ClassRecommendedContent
import com.cyvafen.tapv2.item.recommendedcontent.components.MasterClassRecommendedContent
import com.cyvafen.tapv2.item.recommendedcontent.components.SlideshowRecommendedContent
import com.cyvafen.tapv2.state.UiAction

@Composable
fun RecommendedContent(
    header      : String?,
    contentType : ContentType,
    content     : BaseContent,
    onUiAction  : (UiAction) -> Unit
) {
    // Used as a statement, so this when need not be exhaustive; a BaseContent subtype other than
    // these five emits nothing and raises no error. A smart cast hands each card its narrowed
    // content type.
    when(content){
        is ActivityContent -> {
            // Each branch builds its own padding modifier, so changing the inset means editing all
            // five cards.
            ActivityRecommendedContent(
                modifier    = Modifier.padding(16.dp),
                header      = header,
                contentType = contentType,
                content     = content,
                onUiAction  = onUiAction,
            )
        }
        is ClassesContent -> {
            ClassRecommendedContent(
                modifier    = Modifier.padding(16.dp),
                header      = header,
                contentType = contentType,
                content     = content,
                onUiAction  = onUiAction,
            )
        }
        is SlideshowContent -> {
            SlideshowRecommendedContent(
                modifier    = Modifier.padding(16.dp),
                header      = header,
                contentType = contentType,
                content     = content,
                onUiAction  = onUiAction,
            )
        }
        is ArticleContent -> {
            ArticleRecommendedContent(
                modifier    = Modifier.padding(16.dp),
                header      = header,
                contentType = contentType,
                content     = content,
                onUiAction  = onUiAction,
            )
        }
        is MasterClassContent -> {
            // A new content subtype needs its own branch here, or it will silently render nothing.
            MasterClassRecommendedContent(
                modifier    = Modifier.padding(16.dp),
                header      = header,
                contentType = contentType,
                content     = content,
                onUiAction  = onUiAction,
            )
        }
    }
}
