/*
 * One chart grid line: a y position paired with its text label.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

data class ChartGridLineDto(
    val y: Float,
    val label: String
)
