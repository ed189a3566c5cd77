/*
 * One class plays several unrelated roles, chosen by kind and fixed by whichever constructor is
 * used, while payload and extra hold role-specific objects that each method casts back. Kind 7
 * scans a peeked byte window for timestamps nearest a target. Other methods look up entries by a
 * sorted list of timestamps held in extra, serve a lazily cached read-only copy of a map, or
 * persist a record to a JSON file. The JSON writes go through a temp file that is renamed over the
 * file path. Each method assumes payload and extra hold the types its own role needs, and a
 * mismatched call fails with a cast exception.
 */
package app.storage

import android.graphics.Rect
import android.os.Handler
import androidx.cardview.widget.CardView
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus
import installation.InstallationEntry
import kotlin.reflect.jvm.internal.impl.load.java.y_2
import kotlin.reflect.jvm.internal.impl.storage.k_2
import org.json.JSONException
import org.json.JSONObject
import pack.PackReader
import scr.ScrReader
import seek.SearchResult
import seek.SeekInput
import seek.TimestampSearcher
import stats.Counters
import timing.TimedEntries
import util.ByteReader
import util.Checks
import util.TimeAdjuster
import util.Utils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executor

class SessionStore: TimedEntries, y_2, TimestampSearcher, retrofit2.e_2 {

    val kind: Int
    var payload: Any? = null
    var extra: Any? = null

    /**
     * Every secondary constructor funnels here, picking the kind number and what goes into payload
     * and extra.
     */
    constructor(kind: Int, payload: Any?, extra: Any?) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
    }

    /**
     * Kind 13 starts with no payload. Any other kind gets an empty HashMap, which
     * getUnmodifiableMap later copies.
     */
    constructor(kind: Int) : this(kind, if (kind == 13) null else HashMap<Any?, Any?>(), null)

    /**
     * Only entries and buffer are kept: a null list becomes an empty list, and a non-null one is
     * wrapped in a read-only view.
     */
    constructor(
        capacity: Int,
        filenameWhiteSpaceReplacement: String?,
        entries: ArrayList<*>?,
        buffer: ByteArray?,
    ) : this(
        8,
        if (entries == null) Collections.emptyList<Any?>() else Collections.unmodifiableList(entries),
        buffer
    )

    constructor(states: Map<*, *>?) : this(4, states, null) {
        this.extra =
            k_2("Java nullability annotation states").c(T7.a_2(this, 14))
    }

    constructor(source: EntrySource, list: ArrayList<*>) : this(0, list, source)

    constructor(value: Any?, kind: Int) : this(kind, null, value)

    constructor(name: String, list: ArrayList<*>) : this(2, list, name)

    constructor(exceptionBuffer: Handler?) : this(11, HashMap<Any?, Any?>(), exceptionBuffer)

    constructor(observable: Any?) : this(5, observable, Thread.currentThread())

    constructor(delegate: TimeAdjuster) : this(7, delegate, ByteReader())

    override fun c(): Type {
        return payload as Type
    }

    /**
     * The runnable is posted only when extra holds a Handler. With no Handler, nothing happens.
     */
    fun postCallback(counters: Counters) {
        synchronized(counters) {}
        val exceptionBuffer = extra as Handler?
        exceptionBuffer?.post(com.applovin.mediation.adapters.a_2(17, this, counters))
    }

    @Synchronized
    fun getUnmodifiableMap(): Map<*, *> {
        // The copy is made once and cached in extra, so later changes to the payload map do not
        // appear in the result.
        if (extra as Map<*, *>? == null) {
            extra = Collections.unmodifiableMap(HashMap(payload as HashMap<*, *>))
        }
        return extra as Map<*, *>
    }

    override fun getItemsAt(timestamp: Long): List<*> {
        // An index of -1 from the floor search means no timestamp qualifies, and an empty list is
        // returned.
        val index = Utils.binarySearchFloor(extra as ArrayList<*>, timestamp, false)
        return if (index == -1) Collections.emptyList<Any>() else (payload as ArrayList<*>)[index] as List<*>
    }

    override fun getTimestampCount(): Int {
        return (extra as ArrayList<*>).size
    }

    override fun search(input: SeekInput, targetTimestamp: Long): SearchResult {
        // At most 20000 bytes from the current position are peeked, so the input position does not
        // advance.
        val startPosition = input.position
        val bytesToSearch = minOf(20000L, input.length - startPosition).toInt()

        val buffer = extra as ByteReader
        buffer.reset(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch, false)

        var lastPackEnd = -1
        var lastScrPosition = -1
        // This constant marks "no value" here: it is compared against what readScr returns and
        // against lastScrTimestamp.
        var lastScrTimestamp = -9223372036854775807L

        while (buffer.bytesLeft() >= 4) {
            val data = buffer.data
            // A miss advances one byte at a time until the four-byte value 442 is found.
            if (PackReader.peekInt(buffer.position, data) != 442) {
                buffer.skip(1)
            } else {
                buffer.skip(4)

                val scr = ScrReader.readScr(buffer)
                // Only a real timestamp, adjusted through the TimeAdjuster in payload, takes part
                // in the comparison.
                if (scr != -9223372036854775807L) {
                    val timestamp: Long = (payload as TimeAdjuster).adjust(scr)
                    // On overshoot with no earlier timestamp, result -1 reports the timestamp
                    // found at the window start. Otherwise result 0 points back at the previous
                    // timestamp's position.
                    if (timestamp > targetTimestamp) {
                        return if (lastScrTimestamp == -9223372036854775807L) {
                            SearchResult(-1, timestamp, startPosition)
                        } else {
                            SearchResult(0, -9223372036854775807L, startPosition + lastScrPosition)
                        }
                    }
                    // Close enough: a target of 500000 and a timestamp of 450000 give 550000 >
                    // 500000, so the position after this timestamp is returned.
                    if (100000L + timestamp > targetTimestamp) {
                        return SearchResult(0, -9223372036854775807L, startPosition + buffer.position)
                    }
                    lastScrPosition = buffer.position
                    lastScrTimestamp = timestamp
                }
                // Skip the rest of the pack header, an optional system header and the
                // packets that follow, up to the next pack start; jump to the limit when truncated.
                val limit = buffer.limit
                // Nine bytes plus the length byte must be present. Otherwise the scan jumps to the
                // end of the window.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skip(9)
                    // Only the low three bits are used, so 0 to 7 bytes are skipped.
                    val stuffingLength = buffer.readUnsignedByte() and 7
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit)
                    } else {
                        buffer.skip(stuffingLength)
                        if (buffer.bytesLeft() >= 4) {
                            val headerData = buffer.data
                            // When 443 follows, its two-byte length and that many bytes are
                            // skipped.
                            if (PackReader.peekInt(buffer.position, headerData) == 443) {
                                buffer.skip(4)
                                val headerLength = buffer.readUnsignedShort()
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit)
                                } else {
                                    buffer.skip(headerLength)
                                }
                            }
                            while (buffer.bytesLeft() >= 4) {
                                val packetData = buffer.data
                                val startCode = PackReader.peekInt(buffer.position, packetData)
                                // The walk stops at 442, at 441, or at any value whose first three
                                // bytes are not 00 00 01.
                                if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                                    break
                                }
                                buffer.skip(4)
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit)
                                    break
                                }
                                val packetLength = buffer.readUnsignedShort()
                                // The packet length is clamped so the position never passes the
                                // window limit.
                                buffer.setPosition(minOf(buffer.limit, buffer.position + packetLength))
                            }
                        } else {
                            buffer.setPosition(limit)
                        }
                    }
                }
                // The end of this pack is remembered for the -2 result below.
                lastPackEnd = buffer.position
            }

        }
        // When the window runs out, -2 carries the last timestamp seen and the position after the
        // last pack. With no timestamp seen, the result is NOT_FOUND.
        val result = if (lastScrTimestamp != -9223372036854775807L) {
            SearchResult(-2, lastScrTimestamp, startPosition + lastPackEnd)
        } else {
            SearchResult.NOT_FOUND
        }
        return result
    }

    override fun finish() {
        // The buffer in extra is pointed at the shared empty array, which drops the search window.
        val empty = Utils.EMPTY_BYTES
        val buffer = extra as ByteReader
        buffer.resetTo(empty.size, empty)
    }

    fun clear() {
        payload = null
        extra = null
    }

    override fun indexForTimestamp(timestamp: Long): Int {
        val times = extra as ArrayList<Long>
        // The first time strictly greater than timestamp is found. With times [10,20,20,30] and
        // 20, the search walks past both 20s to index 3. With 30, the index moves past the end and
        // -1 is returned.
        var index = Collections.binarySearch(times, timestamp)
        if (index < 0) {
            // A miss gives the insertion point, which is already the first greater element.
            index = index.inv()
        } else {
            val size = times.size
            while (++index < size && times[index].compareTo(timestamp) == 0) {
            }
        }
        return if (index >= times.size) -1 else index
    }

    override fun f(call: retrofit2.v_2): Any? {
        val callbackExecutor = extra as Executor?
        if (callbackExecutor == null) {
            return call
        }
        val adapted = retrofit2.k_2(callbackExecutor, call)
        return adapted
    }

    override fun getTimestampAt(index: Int): Long {
        // Negative or too-large indices fail the argument checks before the list is read.
        Checks.checkArgument(index >= 0)
        val times = extra as ArrayList<*>

        Checks.checkArgument(index < times.size)
        return times[index] as Long
    }

    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card = extra as CardView
        // The four values are stored in card.d. Each side passed to CardView.a is the given value
        // plus the matching side of card.c.
        card.d.set(left, top, right, bottom)
        val contentPadding: Rect = card.c
        CardView.a(
            card,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    override fun toString(): String {
        return when (kind) {
            // The name, a space, then ", " and the items joined by commas: name "x" with [a,b]
            // gives "x , a,b". An empty list leaves only "x ".
            2 -> {
                val sb = StringBuilder()
                sb.append(extra as String).append(' ')
                val list = payload as ArrayList<*>
                sb.append(if (list.isEmpty()) "" else ", " + list.joinToString(",")).toString()
            }
            else -> super.toString()
        }
    }

    fun getInstallationFile(): File {
        // The file is built once, under a lock with a second null check. Its name embeds the d()
        // value from the object in extra.
        return if (payload as File? == null) {
            synchronized(this) {
                if (payload as File? == null) {
                    val firebase: com.google.firebase.f_2 = extra as com.google.firebase.f_2
                    firebase.a()
                    payload = File(
                        firebase.a.filesDir,
                        "PersistedInstallation." + (extra as com.google.firebase.f_2).d() + ".json"
                    )
                }
            }
            payload as File
        } else {
            payload as File
        }
    }

    /** Writes the given [InstallationEntry] object to the json file. */
    fun writeInstallationEntry(persistedInstallationEntry: InstallationEntry) {
        // The entry goes out as JSON. Any JSON or IO error ends the write without reaching the
        // caller.
        try {
            val json = JSONObject()
            json
                .put("Fid", persistedInstallationEntry.fid)
                .put("Status", persistedInstallationEntry.status.ordinal)
                .put("AuthToken", persistedInstallationEntry.authToken)
                .put("RefreshToken", persistedInstallationEntry.refreshToken)
                .put(
                    "TokenCreationEpochInSecs",
                    persistedInstallationEntry.tokenCreationEpochInSecs
                )
                .put("ExpiresInSecs", persistedInstallationEntry.expiresInSecs)
                .put("FisError", persistedInstallationEntry.fisError)

            // Write to a temp file first, then rename it over the installation file.
            val firebase: com.google.firebase.f_2 = extra as com.google.firebase.f_2
            firebase.a()
            val tempFile =
                File.createTempFile("PersistedInstallation", "tmp", firebase.a.filesDir)

            try {
                FileOutputStream(tempFile).use { outputStream ->
                    outputStream.write(json.toString().toByteArray(charset("UTF-8")))
                }
            } catch (e: IOException) {
                // A failed write deletes the partial temp file before the error is rethrown to the
                // outer catch.
                tempFile.delete()
                throw e
            }

            // The rename replaces the installation file in one step, so readers do not see a
            // half-written file.
            if (!tempFile.renameTo(getInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (ignored: JSONException) {
        } catch (ignored: IOException) {
        }
    }

    fun readInstallationEntry(): InstallationEntry {
        var json = JSONObject()
        val output = ByteArrayOutputStream()

        // A missing file or bad JSON leaves json empty, so every field below falls back to its
        // default.
        try {
            FileInputStream(getInstallationFile()).use { fis ->
                val buffer = ByteArray(16 * 1024)
                var bytesRead: Int
                while (true) {
                    bytesRead = fis.read(buffer, 0, buffer.size)
                    if (bytesRead < 0) {
                        break
                    } else {
                        output.write(buffer, 0, bytesRead)
                    }
                }
                // All bytes are gathered first, in 16 KB chunks, and parsed only after end of
                // stream.
                json = JSONObject(output.toString())
            }

        } catch (ignored: IOException) {
        } catch (ignored: JSONException) {
        }
        val fid =
            json.optString("Fid", null)

        // The stored ordinal defaults to 0. An ordinal outside the enum range makes the array
        // lookup below throw.
        val reg_status =
            json.optInt("Status", 0)

        val auth_token =
            json.optString("AuthToken", null)

        val refresh_token =
            json.optString("RefreshToken", null)

        val token_creation_epoc =
            json.optLong("TokenCreationEpochInSecs", 0)

        val expires_in_secs =
            json.optLong("ExpiresInSecs", 0)

        val fid_error_code =
            json.optString("FisError", null)

        val status = RegistrationStatus.values()[reg_status]
        if (status == null) {
            throw NullPointerException("Null registrationStatus")
        }

        // The expiry value is passed before the creation time in this call.
        return InstallationEntry(
            fid,
            status,
            auth_token,
            refresh_token,
            expires_in_secs,
            token_creation_epoc,
            fid_error_code
        )
    }

}
