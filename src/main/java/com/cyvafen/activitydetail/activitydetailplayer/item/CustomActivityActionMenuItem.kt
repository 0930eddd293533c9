package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.ActionMenu
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ItemCustomActivityActionMenuBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Row with done, favorite, share and rate buttons. Click subscriptions are held per bind and
 * cleared on rebind or unbind; their holder is added to the caller's CompositeDisposable.
 */
class CustomActivityActionMenuItem(
    private val isCompleted: Boolean,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposable: CompositeDisposable,
    private var favorite: Boolean,
    private val canFavorite: MutableLiveData<Boolean>,
    private val showFavoriteAction: Boolean,
    private val isPrenatal: Boolean,
) : BindableItem<ItemCustomActivityActionMenuBinding>() {
    companion object {
        private val COMPLETED_COLOR = R.color.apple
        private val COMPLETED_ICON = R.drawable.ic_round_done_check
    }

    /**
     * Starts equal to favorite, and only updateFavorite changes it afterwards. It marks a saved
     * favorite, which may show as selected without canFavorite; a click that toggles favorite off
     * shows the button unselected.
     */
    private var isFavorite = false

    private val bindDisposables = CompositeDisposable().also { disposable.add(it) }

    init {
        isFavorite = favorite
    }

    override fun bind(viewBinding: ItemCustomActivityActionMenuBinding, position: Int) {
        bindDisposables.clear()
        // Validar estado de los botones
        validateDoneButton(viewBinding, isCompleted)
        validateFavoriteButton(viewBinding, favorite)
        // The rate button is hidden for prenatal items.
        viewBinding.btnRate.isVisible = !isPrenatal

        // Eventos de clic
        with(viewBinding) {
            // Acción de marcar como completado
            btnDone.click().subscribe {
                // Shows the completed look right away, before the listener reacts. No path in this
                // class turns it back.
                validateDoneButton(viewBinding, true)
                uiActionListener(
                    UiAction.OnActionMenuItemClick(
                        ActionMenu.Done
                    )
                )
            }.addTo(bindDisposables)

            // Acción de marcar como favorito
            btnFavorite.click().subscribe {
                // Flip the value before notifying so ActionMenu.Favorite carries the new state.
                favorite = favorite.not()
                validateFavoriteButton(viewBinding, favorite)
                uiActionListener(
                    UiAction.OnActionMenuItemClick(
                        ActionMenu.Favorite(favorite)
                    )
                )
            }.addTo(bindDisposables)

            // Acción de compartir
            btnShare.click().subscribe {
                uiActionListener(
                    UiAction.OnActionMenuItemClick(
                        ActionMenu.Share
                    )
                )
            }.addTo(bindDisposables)

            // Acción de valorar
            btnRate.click().subscribe {
                uiActionListener(
                    UiAction.OnActionMenuItemClick(
                        ActionMenu.Rate
                    )
                )
            }.addTo(bindDisposables)
        }
    }

    /**
     * Actualiza el estado de favorito del elemento y notifica el cambio
     */
    fun updateFavorite(isFavorite: Boolean) {
        // Set both fields so the next bind and the next click toggle start from the same value.
        // notifyChanged asks the adapter to rebind this row.
        this.favorite = isFavorite
        this.isFavorite = isFavorite
        notifyChanged(isFavorite)
    }

    /**
     * Configura el botón de favorito según su estado y permisos
     */
    private fun validateFavoriteButton(
        binding: ItemCustomActivityActionMenuBinding,
        isFavorite: Boolean
    ) {
        // Mostrar/ocultar botón según configuración
        binding.btnFavorite.isVisible = showFavoriteAction

        // Configurar estado visual según favorito
        if ((canFavorite.value!! || this.isFavorite) && isFavorite) {
            // Reached when the passed state is favorite and either canFavorite holds true or the
            // isFavorite field is set. canFavorite.value must be non-null here, or the !! throws.
            binding.btnFavorite.setIconResource(R.drawable.ic_favorite_selected_apple)
            binding.btnFavorite.setTextColor(
                ContextCompat.getColor(binding.root.context, COMPLETED_COLOR)
            )
        } else {
            binding.btnFavorite.setIconResource(R.drawable.ic_favorite_unselected)
            binding.btnFavorite.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.pale_sky)
            )
        }
    }

    /**
     * Configura el botón de completado según su estado
     */
    private fun validateDoneButton(
        viewBinding: ItemCustomActivityActionMenuBinding,
        isCompleted: Boolean
    ) {
        // Only applies the completed look. A false value leaves the button as the layout or an
        // earlier bind left it.
        if (isCompleted) {
            with(viewBinding.btnDone) {
                // Aplicar color e icono de estado completado
                setTextColor(
                    ContextCompat.getColor(viewBinding.root.context, COMPLETED_COLOR)
                )
                setIconResource(COMPLETED_ICON)
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemCustomActivityActionMenuBinding>) {
        bindDisposables.clear()
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.item_custom_activity_action_menu

    override fun initializeViewBinding(view: View): ItemCustomActivityActionMenuBinding {
        return ItemCustomActivityActionMenuBinding.bind(view)
    }
}
