/*
 * Pins the password length boundary: four characters fail validate and five pass.
 */
package com.cyvafen.auth.validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordValidatorTest {

    private val validator = PasswordValidator()

    @Test
    fun `a password of four characters is refused and one of five accepted`() {
        assertFalse(validator.validate("abcd"))
        assertTrue(validator.validate("abcde"))
    }
}
