/*
 * Describes one match parsed from JSON; the date, time, venue and category list may arrive null.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class PertandinganDto(
    val id: Int,
    val nama: String,
    val label: String,
    val status: String,
    val tanggal: String?,
    val jam: String?,
    val venue: VenueDto?,
    @SerializedName("cabang_kategoris") val cabangKategoris: List<String>?
)
