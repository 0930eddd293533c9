/*
 * A RecyclerView holder that wraps a view and adds no binding.
 */
package com.cyvafen.dap.empty

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
