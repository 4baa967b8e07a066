/*
 * Plain id and nama pair; with no annotations, JSON keys must equal the property names.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

data class TimSekolahRefDto(
    val id: Int,
    val nama: String
)
