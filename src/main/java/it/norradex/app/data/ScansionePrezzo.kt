/*
 * Room entity for the scansioni table; an id of 0 lets the database assign one, and
 * isSincronizzato is the only mutable field.
 */
package it.norradex.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scansioni")
data class ScansionePrezzo(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val ean: String,
    val prezzo: String,
    val tipoDato: String = "TESTO",
    val idSurvey: Int = 0,
    val idNegozio: Int = 1,
    var isSincronizzato: Boolean = false
)
