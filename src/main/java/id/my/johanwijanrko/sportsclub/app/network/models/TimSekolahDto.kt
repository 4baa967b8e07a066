/*
 * Gson record of a team whose status_verifikasi stays a raw string.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class TimSekolahDto(
    val id: Int,
    val nama: String,
    @SerializedName("status_verifikasi") val statusVerifikasi: String
)
