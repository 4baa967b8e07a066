/*
 * Admin dashboard reply: the role and its list of stat cards.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

data class AdminDashboardResponse(
    val role: String,
    val cards: List<AdminStatCard>
)
