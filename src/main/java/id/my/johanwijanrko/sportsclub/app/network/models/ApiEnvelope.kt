package id.my.johanwijanrko.sportsclub.app.network.models

/**
 * The server wraps most payloads as {"data": ...}; callers read data.
 */
data class ApiEnvelope<T>(
    val data: T
)
