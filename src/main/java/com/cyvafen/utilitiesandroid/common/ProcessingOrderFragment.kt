/*
 * Hilt-enabled fragment whose whole view is the inflated processing-order layout; it takes no
 * arguments and keeps no state, so newInstance only calls the constructor.
 */
package com.cyvafen.utilitiesandroid.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvafen.utilitiesandroid.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProcessingOrderFragment:Hilt_ProcessingOrderFragment(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val layout = inflater.inflate(R.layout.fragment_processing_order, container, false)
        return layout
    }

    companion object {
        fun newInstance(): ProcessingOrderFragment {
            return ProcessingOrderFragment()
        }
    }
}
