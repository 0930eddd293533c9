/*
 * Feeds real Firestore query snapshots to MaintenanceDataTransformer: a document with two flags
 * set, and a collection with no document at all.
 */
package com.cyvafen.splash.maintenance

import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MaintenanceDataTransformerTest {

    private val transformer = MaintenanceDataTransformer()

    @Test
    fun `the remote-control document puts the app in maintenance and missing flags stay off`() {
        val collection = FirebaseFirestore.getInstance().collection("maintenance-test")
        collection.document("flags").set(mapOf("isInMaintenance" to true, "isPromoCodePPActive" to true))

        val maintenance = transformer.transform(collection.get().result)!!

        assertEquals(true, maintenance.isInMaintenance)
        assertEquals(true, maintenance.isPromoCodePPActive)
        // The flag that was never written to the document reads as false.
        assertEquals(false, maintenance.isPromoCodePaywallActive)
    }

    @Test
    fun `no document gives no maintenance data`() {
        val empty = FirebaseFirestore.getInstance().collection("maintenance-empty-test")
        // Each test uses its own collection name, so this one holds no document and the
        // transformer gives null.
        assertNull(transformer.transform(empty.get().result))
    }
}
