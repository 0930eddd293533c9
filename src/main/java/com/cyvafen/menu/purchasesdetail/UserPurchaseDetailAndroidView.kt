/*
 * Builds the purchases screen as a list: it inflates the layout, attaches a Groupie adapter to the
 * RecyclerView and starts with a single no-detail item. Purchase rows arrive later through
 * updateUi, and clicks inside the items are forwarded to listeners the host registers through the
 * two setter methods.
 */
package com.cyvafen.menu.purchasesdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvafen.menu.databinding.FragmentUserPurchasesBinding
import com.cyvafen.menu.purchasesdetail.holder.PurchaseHeaderItem
import com.cyvafen.menu.purchasesdetail.holder.PurchaseItem
import com.cyvafen.menu.purchasesdetail.holder.PurchaseNoDetailItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class UserPurchaseDetailAndroidView(inflater: LayoutInflater, group: ViewGroup?) :
    UserPurchaseDetailView {

    /**
     * Default no-op lambdas keep clicks harmless until the host registers its listeners.
     */
    private var onRestoreClickSubscription: (sku: String) -> Unit = { }
    private var onCheckClickSubscription: () -> Unit = { }
    private val viewBindings = FragmentUserPurchasesBinding.inflate(inflater, group, false)
    private val contentAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    init {
        viewBindings.rvPurchaseList.apply {
            layoutManager = LinearLayoutManager(viewRoot.context)
            adapter = contentAdapter
        }
        // The no-detail item is added first, so it stays at the top, above any rows that updateUi
        // appends later.
        contentAdapter.add(PurchaseNoDetailItem(::onCheckSubscription))
    }

    override fun getViewRoot(): View = viewBindings.root

    private fun onCheckSubscription() {
        onCheckClickSubscription()
    }

    private fun onCheckCurrentSubscription(sku: String) {
        onRestoreClickSubscription(sku)
    }

    override fun updateUi(uiModel: UserPurchasesDetailUiModel) {
        // An empty detail list adds nothing, not even the header.
        if (uiModel.purchaseDetails.isNotEmpty()) {
            contentAdapter.add(PurchaseHeaderItem())
            // Each row holds a reference to onCheckCurrentSubscription, so tapping it passes that
            // row's sku to the registered restore listener.
            uiModel.purchaseDetails.forEach {
                contentAdapter.add(
                    PurchaseItem(
                        it,
                        ::onCheckCurrentSubscription
                    )
                )
            }
        }
    }

    fun onRestoreClickSubscription(listener: (sku: String) -> Unit) {
        onRestoreClickSubscription = listener
    }

    fun onCheckClickSubscription(listener: () -> Unit) {
        onCheckClickSubscription = listener
    }
}
