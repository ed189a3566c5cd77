// Stand-in for com.zerobranch:android-remote-debugger (not served by the registry). The real library
// serves the app's logs to a browser on the device; this one keeps the last log lines in memory and,
// while enabled, answers plain HTTP requests on its port (the system property
// "haki.remotedebugger.port", 8080 when unset) with those lines as text.
package com.zerobranch.androidremotedebugger

import android.content.Context
import com.zerobranch.androidremotedebugger.source.local.LogLevel
import java.io.IOException
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

object AndroidRemoteDebugger {

    const val PORT_PROPERTY = "haki.remotedebugger.port"

    /** One log line as the debugger received it. */
    data class Entry(val level: LogLevel, val tag: String?, val message: String?, val throwable: Throwable?)

    @Volatile
    private var server: ServerSocket? = null

    @JvmStatic
    fun isEnable(): Boolean = server != null

    /** Starts serving the log lines; a second call while running does nothing. */
    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        if (server != null) return
        val port = System.getProperty(PORT_PROPERTY)?.toIntOrNull() ?: 8080
        val socket = try {
            ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress(port)) }
        } catch (e: IOException) {
            android.util.Log.e("AndroidRemoteDebugger", "Cannot listen on port $port", e)
            return
        }
        server = socket
        thread(name = "AndroidRemoteDebugger", isDaemon = true) {
            while (!socket.isClosed) {
                try {
                    socket.accept().use { client ->
                        val body = Log.text().toByteArray()
                        val out = client.getOutputStream()
                        out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain; charset=utf-8\r\n" +
                            "Content-Length: ${body.size}\r\nConnection: close\r\n\r\n").toByteArray())
                        out.write(body)
                        out.flush()
                    }
                } catch (e: IOException) {
                    // The socket was closed by stop(), or a client went away.
                }
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.close()
        server = null
    }

    object Log {
        private const val MAX_ENTRIES = 1000

        @JvmField
        val entries = ArrayList<Entry>()

        @JvmStatic
        fun log(level: LogLevel, tag: String?, message: String?, throwable: Throwable?) {
            synchronized(entries) {
                if (entries.size >= MAX_ENTRIES) entries.removeAt(0)
                entries.add(Entry(level, tag, message, throwable))
            }
        }

        internal fun text(): String = synchronized(entries) {
            entries.joinToString("\n") { "${it.level} ${it.tag}: ${it.message}" + (it.throwable?.let { t -> " $t" } ?: "") }
        }
    }
}
