/*
 * Gson-filled chart payload for one cabang, kategori and pemain: canvas width and height, plotted
 * points, and labelled grid lines.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class ChartDataDto(
    val cabang: String,
    val kategori: String,
    val pemain: String,
    val satuan: String?,
    @SerializedName("isDummy")
    val isDummy: Boolean,
    val width: Float,
    val height: Float,
    val points: List<ChartPointDto>,
    @SerializedName("gridLines")
    val gridLines: List<ChartGridLineDto>
)
