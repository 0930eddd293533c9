/*
 * JNA structure laying out a native function table for the result callback: the two function
 * pointers sit in the declared field order, and a by-value subclass lets the table pass by value.
 */
package com.dornetia.supercel

import com.sun.jna.Structure

@Structure.FieldOrder("onResult", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceResultCallback(
    @JvmField internal var onResult: UniffiCallbackInterfaceResultCallbackMethod0? = null,
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    ) : Structure() {
    class UniffiByValue(
        onResult: UniffiCallbackInterfaceResultCallbackMethod0? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceResultCallback(onResult,uniffiFree,), Structure.ByValue

   /**
    * Copies both pointers from the other table.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceResultCallback) {
        onResult = other.onResult
        uniffiFree = other.uniffiFree
    }

}
