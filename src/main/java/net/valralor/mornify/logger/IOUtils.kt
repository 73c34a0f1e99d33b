/*
 * Moves bytes between streams: copy pumps an input into an output in 2 KB chunks, and zip uses it
 * to write each listed file as one entry of a new archive.
 */
package net.valralor.mornify.logger

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * IO Utility functions.
 *
 */
object IOUtils {

    @Throws(IOException::class)
    @JvmStatic
    fun copy(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(2048)
        var count: Int
        count = input.read(buffer)
        // read returns -1 at end of stream, and neither stream is closed here, so closing is left
        // to the caller.
        while (count != -1) {
            output.write(buffer, 0, count)
            count = input.read(buffer)
        }
    }

    fun zip(zipFile: File, files: List<File>) {
        FileOutputStream(zipFile).use { fos ->
            BufferedOutputStream(fos).use { bos ->
                ZipOutputStream(bos).use { zos ->
                    for (file in files) {
                        FileInputStream(file).use { fis ->
                            val zipEntry = ZipEntry(file.name)
                            // Each entry is named by the file's bare name, so directory paths are
                            // not kept in the archive.
                            zos.putNextEntry(zipEntry)

                            copy(fis, zos)

                            zos.closeEntry()
                        }
                    }
                }
            }
        }
    }

}
