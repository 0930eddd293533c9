/*
 * A closed set of cases that a `when` can handle without an else branch. Some cases carry an
 * ItemBase or BaseActivity.Activity payload and the rest carry none.
 */
package com.cyvafen.catalog.v2

import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.ItemBase

sealed class NewUserTypeEffect {
    data class OnLoadActivity(val activity: ItemBase): NewUserTypeEffect()
    /**
     * A plain class, not a data class, so two instances are equal only if they are the same
     * object.
     */
    class OnLoadArticle(val article: ItemBase): NewUserTypeEffect()
    class OnLoadPP: NewUserTypeEffect()
    class OnLoadSlideshow(val slideshow: ItemBase): NewUserTypeEffect()
    data class OnLoadActivityPrenatal(val activity: BaseActivity.Activity): NewUserTypeEffect()
    data object ResetPagerCount: NewUserTypeEffect()
    data object onLoadBundleVidas : NewUserTypeEffect()
}
