package id.my.johanwijanrko.sportsclub.app.network.models

// ========== FORM OPTIONS ==========

data class EventDto(
    val id: Int,
    val nama: String,
    val status: String?
)
