/*
 * Shows a worksheet's name and subscribes to the root view's click() so that each emission sends
 * UiAction.OnWorksheetClick with the material's id and its worksheet value, or an empty string
 * when that value is null. Every subscription goes into the CompositeDisposable passed in, so
 * disposing that container from outside ends them.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ItemMaterialWorksheetBinding
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Clase para la representación visual del item que muestra la información de una hoja de trabajo
 * del material para actividades
 */
class MaterialWorksheetItem(
    private val materialWorksheet: ActivityDetail.Activity.Materials,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposable: CompositeDisposable
) :
    BindableItem<ItemMaterialWorksheetBinding>() {

    override fun bind(viewBinding: ItemMaterialWorksheetBinding, position: Int) {
        viewBinding.txtWorksheetName.text = materialWorksheet.name

        with(viewBinding) {
            // A new subscription is added on every bind and none is removed here, so they stay in
            // disposable until its owner clears or disposes it.
            root.click().subscribe {
                uiActionListener(
                    UiAction.OnWorksheetClick(
                        materialWorksheet.id,
                        materialWorksheet.worksheet.orEmpty()
                    )
                )
            }.addTo(disposable)
        }
    }

    override fun getLayout() = R.layout.item_material_worksheet

    override fun initializeViewBinding(view: View) =
        ItemMaterialWorksheetBinding.bind(view)
}
