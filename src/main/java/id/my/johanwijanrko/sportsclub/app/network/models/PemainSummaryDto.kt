/*
 * Carries just a player's id and name, without the detail fields.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

data class PemainSummaryDto(
    val id: Int,
    val nama: String
)
