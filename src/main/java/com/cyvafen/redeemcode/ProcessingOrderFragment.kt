package com.cyvafen.redeemcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * [Fragment] to show when processing redeemed code
 */
class ProcessingOrderFragment : Hilt_ProcessingOrderFragment() {

  /**
   * Inflated with attachToRoot false, so the fragment manager attaches the returned view itself.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = inflater.inflate(R.layout.redeem_code_fragment_processing_order, container, false)

  companion object {

    /**
     * Creates a new instance of [ProcessingOrderFragment]
     */
    fun newInstance() = ProcessingOrderFragment()
  }
}
