/*
 * Exposes spinner selections as an Observable of positions by forwarding the listener callback
 * into a relay.
 */
package com.cyvafen.utilitiesandroid.extensions.android.widget

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.Observable

/**
 * ```
 * spinner.selectionChanges().subscribe { index ->
 *   println("Selected: $index")
 * }
 * ```
 *
 * @see AdapterView.OnItemSelectedListener
 * @return Position of the spinner selected
 */
fun Spinner.selectionChanges(): Observable<Int> {
  val selections = PublishRelay.create<Int>()

  // Replaces any listener already set on the spinner, so after a second call only the latest relay
  // receives positions.
  this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, id: Long) {
      selections.accept(i)
    }

    // When the selection is cleared, nothing is emitted.
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
  }

  return selections
}
