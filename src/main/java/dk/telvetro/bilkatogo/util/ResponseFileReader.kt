/*
 * Reads a text asset under response_files/ into one string, joining its lines with the line breaks
 * removed. An IOException, such as a missing file, is rethrown wrapped in a RuntimeException.
 */
package dk.telvetro.bilkatogo.util

import android.content.Context
import java.io.IOException
import java.io.InputStreamReader

object ResponseFileReader {
    fun getContentOfFile(context: Context, assetPath: String): String {
        try {
            val inputStream = context.assets.open("response_files/$assetPath")
            val builder = StringBuilder()
            for (line in InputStreamReader(inputStream, "UTF-8").readLines()) {
                builder.append(line)
            }
            return builder.toString()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }
}
