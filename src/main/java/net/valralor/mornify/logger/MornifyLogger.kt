package net.valralor.mornify.logger

import android.util.Log
import net.valralor.mornify.WWSAplication
import java.io.File

/** Logs to logcat and to a rotating file in the app's private logs folder. */
object MornifyLogger {

    private const val LOG_FILE = "mornify_log.txt"
    private const val ARCHIVE_PATTERN = "mornify_log_archive_"

    private val logsDirectory: File by lazy { File(WWSAplication.getContext().filesDir, "logs") }
    private val writer: FileLogWriter by lazy {
        FileLogWriter(FileLoggingMetadata(logsDirectory, LOG_FILE, ARCHIVE_PATTERN))
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
        write("INFO", tag, msg, null)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String, t: Throwable? = null) {
        Log.e(tag, msg, t)
        write("ERROR", tag, msg, t)
    }

    /** Zips the log file and its archives into the cache folder and returns the zip. */
    fun getZip(): File {
        writer.cleanup()
        val files = logsDirectory.listFiles { _, name -> name.startsWith(LOG_FILE) || name.startsWith(ARCHIVE_PATTERN) }
        val zip = File(WWSAplication.getContext().cacheDir, "logs.zip")
        IOUtils.zip(zip, files?.sorted() ?: emptyList())
        return zip
    }

    private fun write(level: String, tag: String, msg: String, t: Throwable?) {
        writer.log(LogEntryData(System.currentTimeMillis(), level, tag, Thread.currentThread().name, null, msg, t))
    }
}
