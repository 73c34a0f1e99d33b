package net.valralor.mornify.logger

import java.io.File

/**
 * Metadata for file logging.
 *
 */
internal class FileLoggingMetadata(
    val logsDirectory: File,
    val logFileName: String,
    val archivedFilesPattern: String
)
