/*
 * Holds a venue record: an integer id, a required nama and a nullable kota.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

data class VenueDto(
    val id: Int,
    val nama: String,
    val kota: String?
)
