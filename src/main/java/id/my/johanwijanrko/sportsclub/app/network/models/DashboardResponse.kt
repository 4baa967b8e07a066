/*
 * Dashboard reply that pairs the registrasi options list, read from the JSON key
 * registrasi_options, with a single chart payload.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class DashboardResponse(
    @SerializedName("registrasi_options")
    val registrasiOptions: List<RegistrasiOptionDto>,
    val chart: ChartDataDto
)
