/*
 * One plotted chart point: its ordinal ke, display label, and x and y coordinates.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

data class ChartPointDto(
    val ke: Int,
    val label: String,
    val x: Float,
    val y: Float
)
