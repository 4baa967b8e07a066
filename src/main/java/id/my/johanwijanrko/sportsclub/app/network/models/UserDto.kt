/*
 * Holds a user parsed by Gson; the JSON key tim_sekolah fills the nullable timSekolah.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class UserDto(
    val id: Int,
    val name: String,
    val email: String,
    val roles: List<String>,
    @SerializedName("tim_sekolah") val timSekolah: TimSekolahDto?
)
