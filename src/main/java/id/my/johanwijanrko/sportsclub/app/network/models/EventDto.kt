/*
 * An event with a numeric id, a nama, and a status that may be null.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

data class EventDto(
    val id: Int,
    val nama: String,
    val status: String?
)
