package net.valralor.mornify.logger

import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * A file based log writer that logs to a given log file, and cycles through a set of archived log
 * files when the log file reaches a given size.
 */
internal class FileLogWriter(
    private val fileLoggingMetadata: FileLoggingMetadata
) : LogWriter {

    /**
     * Guards fileOutputStream, which the logging thread replaces on every rotation.
     */
    private val fileOutputLock = Any()
    private val currentLogFile: File
    private val executor: Executor
    private val timestampFormatter: SimpleDateFormat
    private var fileOutputStream: FileOutputStream

    init {
        // Used only on the single executor thread, since SimpleDateFormat is not thread-safe.
        timestampFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        currentLogFile = File(fileLoggingMetadata.logsDirectory, fileLoggingMetadata.logFileName)
        fileOutputStream = createLogFile(currentLogFile)
        // One thread keeps entries in submission order and keeps file IO off the caller's thread.
        executor = Executors.newSingleThreadExecutor()
    }

    override fun log(logEntryData: LogEntryData) {
        // Returns at once; the write happens later, and IOExceptions there are only logged.
        executor.execute(TextLoggingRunnable(logEntryData))
    }

    /**
     * Forces buffered data to disk but leaves the stream open for later entries.
     */
    override fun cleanup() {
        synchronized(fileOutputLock) {
            try {
                // force a sync of log data from memory onto file
                fileOutputStream.channel.force(true)
            } catch (ignored: IOException) {
                //  ignored
            }

        }
    }

    /**
     * @return true if the current log file exceeds the given [logFileSize]
     */
    private fun exceedsSize(logFileSize: Long): Boolean {
        // Checked after each write, so the file can pass the limit by up to one entry.
        synchronized(fileOutputLock) { return fileOutputStream.channel.size() > logFileSize }
    }

    private fun deleteCurrentLogFile() {
        synchronized(fileOutputLock) {
            fileOutputStream.close()
            currentLogFile.delete()
        }
    }

    private fun createLogFile(currentLogFile: File): FileOutputStream {
        synchronized(fileOutputLock) {
            currentLogFile.parentFile?.mkdirs()
            // Append mode, so an existing log file is continued rather than truncated.
            return FileOutputStream(currentLogFile, true)
        }
    }

    /**
     * Receives raw log info and constructs a line to be printed as a log entry on the log file.
     */
    private fun getDataToLog(
        logEntryData: LogEntryData
    ): String {
        val dataBuilder = StringBuilder()
        dataBuilder
            .append(generateTimestampInfo(logEntryData.timestamp))
            .append(" [").append(logEntryData.logLevelInfo).append("]")
            .append(" [").append(logEntryData.logTagInfo).append("]")
        if (logEntryData.threadInfo != null) {
            dataBuilder.append(" ").append(logEntryData.threadInfo)
        }

        dataBuilder.append(" ").append(logEntryData.message)

        if (logEntryData.throwable != null) {
            dataBuilder.append(" ").append(
                Log.getStackTraceString(logEntryData.throwable))
        }
        dataBuilder.append("\n")
        return dataBuilder.toString()
    }

    /**
     * @param timestamp a Unix timestamp
     * @return the timestamp string to be printed on the log file
     */
    private fun generateTimestampInfo(timestamp: Long) = timestampFormatter.format(Date(timestamp))


    private fun archiveCurrentLogs() {
        synchronized(fileOutputLock) {
            try {
                fileOutputStream.channel.force(true) // flush the currently used log file to disk.
                // Pattern "arch" at time 12345 gives "arch12345.txt".
                val archiveName = String.format(Locale.US, "%s%d.txt",
                        fileLoggingMetadata.archivedFilesPattern, System.currentTimeMillis())
                val newArchiveFile = File(currentLogFile.parent, archiveName)
                FileOutputStream(newArchiveFile)
                    .use { output ->
                        FileInputStream(currentLogFile).use { input ->
                            IOUtils.copy(input, output)
                        }
                    }
            } finally {
                // Runs even when the copy fails, so the archive count stays bounded.
                cleanupExcessiveArchivedLogs()
            }
        }
    }

    /**
     * Deletes old archived logs. Only the oldest logs get removed.
     */
    private fun cleanupExcessiveArchivedLogs() {
        val oldLogFiles = currentLogFile.parentFile
                ?.listFiles(StartsWithFilenameFilter(fileLoggingMetadata.archivedFilesPattern))

        if (oldLogFiles != null) {
            // The filenames contain a timestamp with millisecond resolution, so this is an appropriate
            // sort that should keep chronological order.
            Arrays.sort(oldLogFiles)

            // With 5 archives and 3 kept, the 2 oldest are deleted.
            val filesToDiscard = oldLogFiles.size - ARCHIVES_TO_KEEP
            if (filesToDiscard > 0) {
                for (index in 0 until filesToDiscard) {
                    oldLogFiles[index].delete()
                }
            }
        }
    }

    private inner class TextLoggingRunnable internal constructor(private val logEntryData: LogEntryData) : Runnable {
        override fun run() {
            try {
                synchronized(fileOutputLock) {
                    fileOutputStream.write(
                            getDataToLog(logEntryData).toByteArray())
                    // Archive before deleting, then reopen empty. If archiving throws, the delete
                    // and reopen are skipped, and the check repeats on the next write.
                    if (exceedsSize(LOG_FILE_SIZE)) {
                        archiveCurrentLogs()
                        deleteCurrentLogFile()
                        fileOutputStream = createLogFile(currentLogFile)
                    }
                }
            } catch (exception: IOException) {
                Log.w(THREAD_NAME, exception)
            }

        }

    }

    companion object {

        private const val THREAD_NAME = "FileLogging"
        /**
         * 1 MiB, i.e. 1,048,576 bytes.
         */
        private const val LOG_FILE_SIZE = (1024 * 1024).toLong()
        private const val ARCHIVES_TO_KEEP = 3
    }
}
