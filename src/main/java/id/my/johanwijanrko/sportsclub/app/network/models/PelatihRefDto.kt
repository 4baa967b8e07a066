/*
 * Coach contact reference decoded by Gson; phone and email may be null.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class PelatihRefDto(
    val nama: String,
    @SerializedName("no_hp") val noHp: String?,
    val email: String?
)
