/*
 * A list of directory entries plus the JSON has_more flag, which is read into hasMore.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class DirektoriResponse(
    val data: List<DirektoriItem>,
    @SerializedName("has_more")
    val hasMore: Boolean
)
