/*
 * Crash report data: nullable user_id plus device, OS, error and stack-trace strings.
 */
package it.norradex.app.network

data class LogCrashRequest(
    val user_id: Int?,
    val device_model: String,
    val os_version: String,
    val error_message: String,
    val stack_trace: String
)
