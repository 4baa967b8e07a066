/*
 * Error body: an optional message plus an optional map of message lists.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

data class ApiErrorResponse(
    val message: String?,
    val errors: Map<String, List<String>>?
)
