/*
 * Holds a columns string under schema "representation", version 15, and prints it wrapped as
 * Columns(value=...).
 */
package app.representation

import app.spec.SpecBase

data class Representation(
    val columns: String,
) : SpecBase(schemaName = "representation", version = 15) {
    override fun toString(): String {
        return "Representation(columns=Columns(value=$columns))"
    }
}
