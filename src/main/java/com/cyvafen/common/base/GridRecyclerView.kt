/*
 * Gives each child GridLayoutAnimationController parameters (row, column and counts), so a grid
 * layout animation can stagger children by position. When no adapter is set or the layout manager
 * is not a GridLayoutManager, it falls back to RecyclerView's default parameters.
 */
package com.cyvafen.common.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridRecyclerView(context: Context) : RecyclerView(context) {

    override fun attachLayoutAnimationParameters(child: View?, params: ViewGroup.LayoutParams, index: Int, count: Int) {
        val currentAdapter = adapter
        if (currentAdapter == null || layoutManager !is GridLayoutManager) {
            super.attachLayoutAnimationParameters(child, params, index, count)
            return
        }

        // Reuses the parameters already attached to the child's LayoutParams, or creates and
        // attaches new ones.
        val animationParams: GridLayoutAnimationController.AnimationParameters =
            (params.layoutAnimationParameters as GridLayoutAnimationController.AnimationParameters?)
                ?: GridLayoutAnimationController.AnimationParameters().also {
                    params.layoutAnimationParameters = it
                }

        animationParams.count = count
        animationParams.index = index

        val columns = (layoutManager as GridLayoutManager).spanCount
        animationParams.columnsCount = columns
        // This is integer division: with 10 items and 3 columns, rowsCount is 3 and the partial
        // row is not counted.
        animationParams.rowsCount = count / columns

        // Positions are computed from the last item backwards
        val invertedIndex = count - 1 - index
        // Example with count 9 and 3 columns: index 0 gives invertedIndex 8, so column 0 and row
        // 0; index 8 gives column 2 and row 2, the bottom-right cell.
        animationParams.column = columns - 1 - invertedIndex % columns
        animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns
    }

}
