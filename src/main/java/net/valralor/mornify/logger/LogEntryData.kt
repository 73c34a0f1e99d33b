package net.valralor.mornify.logger

/**
 * Class to wrap auxiliary data that is put into the logging entry.
 */
internal class LogEntryData(
    val timestamp: Long,
    val logLevelInfo: String,
    val logTagInfo: String,
    val threadInfo: String?,
    val className: String?,
    val message: String,
    val throwable: Throwable?
)
