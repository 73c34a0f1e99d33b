/*
 * Checks that MornifyLogger rolls its log file over once it passes about a megabyte, and that
 * getZip packs both the current file and the archives. The test writes over a megabyte of info
 * lines, then one error with an exception, and polls the zip until that last entry appears.
 */
package net.valralor.mornify.logger

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class MornifyLoggerTest {

    /** Zip entry name to its text, for the zip that MornifyLogger hands to the feedback mail. */
    private fun zipped(): Map<String, String> = ZipFile(MornifyLogger.getZip()).use { zip ->
        zip.entries().toList().associate { it.name to zip.getInputStream(it).reader().readText() }
    }

    @Test
    fun fileLogRotatesPastItsSizeAndZips() {
        val line = "x".repeat(1024)
        // 1100 lines of 1024 characters make at least 1,126,400 characters, past the 1,048,576
        // that the assertions below compare against.
        repeat(1100) { MornifyLogger.i("test", line) }
        MornifyLogger.e("test", "last entry", IllegalStateException("boom"))

        var entries = zipped()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && entries["mornify_log.txt"]?.contains("last entry") != true) {
            Thread.sleep(100)
            entries = zipped()
        }
        val archive = entries.filterKeys { it.startsWith("mornify_log_archive_") }.values.maxByOrNull { it.length }
        assertTrue(archive!!.length > 1024 * 1024)
        val current = entries.getValue("mornify_log.txt")
        assertTrue(current.length < 1024 * 1024)
        assertTrue(current.contains("[ERROR] [test]") && current.contains("IllegalStateException: boom"))
    }
}
