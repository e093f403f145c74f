package app.chat.util

import android.os.HandlerThread

import download.DownloadListener

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DownloadUtil {
    @JvmField
    val items = ArrayList<Any?>()

    /**
     * The thread is created and started on first access, not when the object loads.
     */
    val downloadThread by lazy {

        HandlerThread("download-thread").apply {
            start()
        }
    }

    @JvmField
    var listener: DownloadListener? = null

    /** Lower-case hex MD5 of the input; falls back to its hash code if MD5 is unavailable. */
    @JvmStatic
    fun md5Hex(input: String): String? {
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(input.toByteArray())
            val sb = StringBuilder("")
            val digest = messageDigest.digest()
            if (digest != null && digest.size > 0) {
                for (index in digest.indices) {
                    // Masking stops sign extension. For example, byte -1 becomes 255 and then
                    // "ff", and 0x0a becomes "a", padded to "0a".
                    val x = digest[index].toInt() and 0xff
                    val hex = Integer.toHexString(x)
                    if (hex.length < 2) {
                        sb.append(0)
                    }
                    sb.append(hex)
                }
                return sb.toString()
            }
            null
        } catch (e: NoSuchAlgorithmException) {
            // This fallback is a decimal hash code and may be negative, so it is not the same
            // format as the hex digest.
            input.hashCode().toString()
        }
    }

    /** Copies the response body of [url] into [output]; returns false on an I/O error. */
    @JvmStatic
    fun downloadTo(url: String?, output: OutputStream?): Boolean {
        var connection: HttpURLConnection? = null
        var buffer: BufferedInputStream? = null
        var bufferedOutputStream: BufferedOutputStream? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            buffer = BufferedInputStream(connection.inputStream, 8192)
            bufferedOutputStream = BufferedOutputStream(output, 8192)

            // Reads one byte at a time. The 8192-byte buffers on both sides keep each read and
            // write cheap.
            while (true) {
                val len = buffer.read()
                if (len == -1) break
                bufferedOutputStream.write(len)
            }
            // A failure to write the last buffered bytes is a failed download.
            bufferedOutputStream.flush()
            connection.disconnect()
            try {
                // Closing the output also closes the caller's output stream. Errors here are only
                // logged, and the method still returns true.
                bufferedOutputStream.close()
                buffer.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            connection?.disconnect()

            try {
                bufferedOutputStream?.close()
                buffer?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            false
        } catch (e: Throwable) {
            connection?.disconnect()
            try {
                bufferedOutputStream?.close()
                buffer?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
            throw e
        }
    }


}
