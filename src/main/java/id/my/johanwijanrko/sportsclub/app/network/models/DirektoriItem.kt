/*
 * One directory entry with a label and a sublabel that may be null.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

data class DirektoriItem(
    val label: String,
    val sublabel: String?
)
