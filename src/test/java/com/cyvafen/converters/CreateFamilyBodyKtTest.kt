/*
 * Checks the multipart conversion of a family body: toPartMap gives text parts for relationship
 * and name and an image/jpeg part for the avatar, and a null string becomes an empty body.
 */
package com.cyvafen.converters

import com.cyvafen.model.families.CreateFamilyBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class CreateFamilyBodyKtTest {

    @Test
    fun partsAreTextAndTheAvatarKeyCarriesItsFileName() {
        val avatar = File.createTempFile("face", ".jpg").apply { writeText("jpg"); deleteOnExit() }

        val parts = CreateFamilyBody(relationship = 2, name = "Ríos", avatar = avatar).toPartMap()

        // The avatar's key closes the part name with a quote and adds a filename clause, so the
        // file name travels inside the key.
        assertEquals(setOf("relationship", "name", "avatar\"; filename=\"${avatar.name}"), parts.keys)
        assertEquals("2", Buffer().also { parts.getValue("relationship").writeTo(it) }.readUtf8())
        assertEquals("text/plain", parts.getValue("name").contentType()?.let { "${it.type}/${it.subtype}" })
        assertEquals("image/jpeg", parts.values.last().contentType()?.let { "${it.type}/${it.subtype}" })
    }

    @Test
    fun aNullStringBecomesAnEmptyTextPart() {
        assertEquals(0L, (null as String?).toRequestBody().contentLength())
    }
}
