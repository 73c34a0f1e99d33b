package net.valralor.mornify.logger

import java.io.File
import java.io.FilenameFilter

/** Accepts the files whose name starts with the given prefix. */
internal class StartsWithFilenameFilter(private val prefix: String) : FilenameFilter {
    override fun accept(dir: File, name: String) = name.startsWith(prefix)
}
