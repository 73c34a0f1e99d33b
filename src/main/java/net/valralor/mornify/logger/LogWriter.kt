package net.valralor.mornify.logger

/**
 * Interface for firing actual logging to output
 */
internal interface LogWriter {

    /**
     * Sends a log entry to be logged.
     */
    fun log(logEntryData: LogEntryData)

    /**
     * Finalize log writer process
     */
    fun cleanup()
}
