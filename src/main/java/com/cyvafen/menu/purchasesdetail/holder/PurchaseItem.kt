/*
 * Renders one purchase row in a Groupie list from a PurchaseDetail and reports a restore request
 * through onOptionSelected with the purchase's sku. Each bind binds the layout, shortens the
 * title, scales the stored amount and formats it as currency, then fills the title, description,
 * price, date and restore views. Amount formatting runs in two steps: getParsedAmount picks the
 * locale, and getCurrencyFormatted swaps the symbol and appends the currency code.
 */
package com.cyvafen.menu.purchasesdetail.holder

import android.content.Context
import android.view.View
import com.cyvafen.menu.R
import com.cyvafen.menu.databinding.ItemPurchaseDetailBinding
import com.cyvafen.model.billing.PurchaseDetail
import com.cyvafen.utilitiesandroid.CurrencySymbol
import com.cyvafen.utilities.formatFullDateCyvafen
import com.cyvafen.utilitiesandroid.extensions.android.app.formatAsCurrency
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Locale

class PurchaseItem(
    private val purchase: PurchaseDetail,
    private val onOptionSelected: (String) -> Unit
) : Item() {

    /**
     * Both lateinit fields are assigned at the start of every bind, so reading them before the
     * first bind throws.
     */
    lateinit var view: ItemPurchaseDetailBinding
    lateinit var context: Context

    override fun getLayout() = R.layout.item_purchase_detail

    @Suppress("DEPRECATION")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        context = viewHolder.root.context
        view = ItemPurchaseDetailBinding.bind(viewHolder.root)

        // Keeps only the text before the first "(", or the whole title if it has none.
        val purchaseTitle = purchase.title?.substringBefore("(") ?: "${purchase.title}"
        val translateCurrency = "${purchase.currency}"
        // A missing amount counts as 0, which also hides the price below.
        val purchaseAmount = (purchase.amount ?: 0L)
        // The stored amount is divided by 1,000,000 before formatting, so 4990000 becomes 4.99.
        val parsedAmount = getParsedAmount(
            (purchaseAmount / 1_000_000.0),
            translateCurrency
        )
        val purchaseCurrencySymbol =
            CurrencySymbol.symbolFromCurrency(translateCurrency).currencySymbol
        val formattedAmount = getCurrencyFormatted(
            parsedAmount,
            translateCurrency,
            purchaseCurrencySymbol
        )

        with(view) {
            tvPurchaseTitle.text = purchaseTitle
            tvPurchaseDescription.text = purchase.description
            // For a zero amount the price text is left as the layout set it.
            if (purchaseAmount != 0L) {
                tvPurchasePrice.text = String.format(
                    context.resources.getString(R.string.utilities_payment_charge),
                    formattedAmount
                )
            }
            tvPurchaseDate.text = String.format(
                context.resources.getString(R.string.utilities_payment_date),
                (purchase.purchaseTime ?: 0L).formatFullDateCyvafen()
            )

            // Only an explicit false shows the restore button; null or true leaves its visibility
            // unchanged.
            if (purchase.autoRenewing == false) {
                btnRestore.visibility = View.VISIBLE
                btnRestore.setOnClickListener { onOptionSelected("${purchase.sku}") }
            }
        }
    }

    /**
     * Replaces "$" in the formatted amount with the looked-up symbol when the symbol is non-empty
     * and not "$", and the currency is neither "R" nor "BRL". Except for those two, a tab and the
     * currency code are appended, so "$4.99" with "EUR" and "€" gives "€4.99\tEUR".
     */
    private fun getCurrencyFormatted(
        parsedAmount: String,
        translateCurrency: String,
        purchaseCurrencySymbol: String
    ): String {
        val formattedAmount =
            if (purchaseCurrencySymbol.isNotEmpty() &&
                purchaseCurrencySymbol != "$" &&
                translateCurrency != "R" &&
                translateCurrency != "BRL"
            )
                parsedAmount.replace("$", purchaseCurrencySymbol)
            else
                parsedAmount
        return formattedAmount +
                (if (translateCurrency == "R" || translateCurrency == "BRL") "" else "\t${translateCurrency}")
    }

    /**
     * "R" and "BRL" are formatted with the pt-BR locale; every other currency uses
     * formatAsCurrency's own default.
     */
    private fun getParsedAmount(
        amount: Double,
        translateCurrency: String
    ): String {
        return if (translateCurrency == "R" || translateCurrency == "BRL") {
            amount.formatAsCurrency(locale = Locale("pt", "BR"))
        } else {
            amount.formatAsCurrency()
        }
    }
}
