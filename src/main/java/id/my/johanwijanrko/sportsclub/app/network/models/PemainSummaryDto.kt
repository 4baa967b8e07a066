package id.my.johanwijanrko.sportsclub.app.network.models

/* ── Pemain / Roster ── */
data class PemainSummaryDto(
    val id: Int,
    val nama: String
)
