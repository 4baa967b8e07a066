/*
 * One dashboard stat: a numeric value paired with its label.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

data class AdminStatCard(
    val value: Int,
    val label: String
)
