/*
 * Provides an abstract request base whose success and error results go to the callback that
 * subclasses return from getCallback(), plus a set of static helpers in its companion object.
 * Those helpers decode and encode base-64 with a lookup-table state machine, turn base-64 image
 * text into density-scaled drawables, and read rounded display corners on newer Android versions.
 * They also post JSON bodies to the configured AI endpoints over OkHttp, as plain or SSE calls,
 * and convert user profiles to and from JSON and maps. The two posting helpers check that
 * AiManager is initialized and that the endpoint URL is set before any network call is enqueued.
 */
package ai.sdk.common

import adapter.CallbackAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Display
import android.view.RoundedCorner

import callback.AiCallback

import codec.Base64Tables

import com.google.android.gms.internal.play_billing.AiConfigHolder
import com.hyphenate.chat.EMUserInfo

import config.ServerConfig

import http.ClientFactory
import http.HttpHelper

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.util.UUID

import manager.AiManager

import model.ModelApiConfig
import model.RequestContext

import network.RequestOptions

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

import output.DataSink

import requestid.RequestIdFactory

import response.AiResponseHandler

import result.AiResultCallback

import screen.CornerInfo

import sql.SqlStatement

import sse.SseResponseHandler

import stream.StreamCallback

import tech.sud.logger.LogUtils

import unnamed.MapBuilder


/**
 * kind only changes toString: kind 1 prints the request as a labelled SQL statement, and every
 * other kind uses the default Object text.
 */
abstract class AbstractAiRequest(@JvmField val kind: Int) : AiCallback {
    companion object {
        @JvmField
        var appContext: Context? = null

        @JvmField
        var sdkInitialized: Boolean? = null

        // Table entries: -1 marks characters that are skipped, -2 marks the padding character.
        @JvmStatic
        fun base64Decode(input: ByteArray): ByteArray {
            // Four input characters give at most three bytes, so capacity bounds the output: 8
            // characters allow 6 bytes. The array is trimmed at the end when padding or skipped
            // characters leave it shorter.
            val length: Int = input.size
            val capacity = (length * 3) / 4
            val output = ByteArray(capacity)
            val table = Base64Tables.decodeTable
            var pos = 0
            // state counts digits read in the current group of four (0 to 3). State 4 means one
            // '=' came after two digits and a second is required, and state 5 means padding is
            // complete and only skippable characters may follow.
            var state = 0
            var value = 0
            var outPos = 0

            while (pos < length) {
                if (state == 0) {
                    // Fast path: decode whole groups of four valid characters at once
                    while (pos + 4 <= length) {
                        // If any of the four table entries is negative, the OR of the shifted
                        // values is negative too, so one sign test detects a skip or padding
                        // character anywhere in the group.
                        value = (table[input[pos].toInt() and 0xff] shl 18) or
                                (table[input[pos + 1].toInt() and 0xff] shl 12) or
                                (table[input[pos + 2].toInt() and 0xff] shl 6) or
                                table[input[pos + 3].toInt() and 0xff]
                        if (value < 0) {
                            // Leaves pos at the start of the group that failed the sign test, so
                            // the character-by-character path below handles it.
                            break
                        }
                        output[outPos + 2] = value.toByte()
                        output[outPos + 1] = (value shr 8).toByte()
                        output[outPos] = (value shr 16).toByte()
                        outPos += 3
                        pos += 4
                    }
                    if (pos >= length) {
                        break
                    }
                }
                // The slow path reads one character at a time, which lets skip characters appear
                // between digits of a group.
                val digit = table[input[pos].toInt() and 0xff]
                pos++
                when (state) {
                    0 -> if (digit >= 0) {
                        state++
                        value = digit
                    } else if (digit != -1) {
                        throw IllegalArgumentException("bad base-64")
                    }

                    1 -> if (digit < 0) {
                        if (digit != -1) {
                            throw IllegalArgumentException("bad base-64")
                        }
                    } else {
                        value = (value shl 6) or digit
                        state++
                    }

                    2 -> if (digit < 0) {
                        if (digit == -2) {
                            // Two digits hold 12 bits; shifting right by 4 keeps the 8 data bits
                            // as one output byte.
                            output[outPos] = (value shr 4).toByte()
                            state = 4
                            outPos++
                        } else if (digit != -1) {
                            throw IllegalArgumentException("bad base-64")
                        }
                    } else {
                        value = (value shl 6) or digit
                        state++
                    }

                    3 -> if (digit >= 0) {
                        value = (value shl 6) or digit
                        output[outPos + 2] = value.toByte()
                        output[outPos + 1] = (value shr 8).toByte()
                        output[outPos] = (value shr 16).toByte()
                        outPos += 3
                        state = 0
                    } else if (digit == -2) {
                        // Three digits hold 18 bits; shifting right by 10 and by 2 yields the two
                        // data bytes and drops 2 padding bits.
                        output[outPos + 1] = (value shr 2).toByte()
                        output[outPos] = (value shr 10).toByte()
                        outPos += 2
                        state = 5
                    } else if (digit != -1) {
                        throw IllegalArgumentException("bad base-64")
                    }

                    4 -> if (digit == -2) {
                        state++
                    } else if (digit != -1) {
                        throw IllegalArgumentException("bad base-64")
                    }

                    5 -> if (digit != -1) {
                        throw IllegalArgumentException("bad base-64")
                    }
                }
            }

            // Input may end without padding: two leftover digits give one byte and three give two.
            // A single leftover digit, or one '=' with no second, is rejected.
            when (state) {
                1, 4 -> throw IllegalArgumentException("bad base-64")
                2 -> {
                    output[outPos] = (value shr 4).toByte()
                    outPos++
                }

                3 -> {
                    output[outPos] = (value shr 10).toByte()
                    output[outPos + 1] = (value shr 2).toByte()
                    outPos += 2
                }
            }
            // Example: 4 characters with "==" padding give capacity 3 but outPos 1, so a 1-byte
            // copy is returned.
            return if (outPos == capacity) output else output.copyOf(outPos)
        }

        @JvmStatic
        fun base64EncodeToAscii(input: ByteArray): String {
            return try {
                // US-ASCII must be supported by every Java platform, so the encoding exception is
                // rethrown as an AssertionError and not passed to callers.
                String(base64Encode(input), charset("US-ASCII"))
            } catch (e: UnsupportedEncodingException) {
                throw AssertionError(e)
            }
        }

        @JvmStatic
        fun base64Encode(input: ByteArray): ByteArray {
            var length = input.size
            val table = Base64Tables.encodeTable
            // Each full 3-byte group becomes 4 characters, and any 1 or 2 leftover bytes take one
            // more padded group: 4 input bytes need 8 output bytes.
            val fullLength = (length / 3) * 4
            val output = ByteArray(if (length % 3 > 0) fullLength + 4 else fullLength)
            var inPos = 0
            var outPos = 0
            // The counter starts below zero, so no line break is written in practice
            var lineCounter = -1
            while (inPos + 3 <= length) {
                val triple = ((input[inPos].toInt() and 0xff) shl 16) or
                        ((input[inPos + 1].toInt() and 0xff) shl 8) or
                        (input[inPos + 2].toInt() and 0xff)
                output[outPos] = table[(triple shr 18) and 0x3f]
                output[outPos + 1] = table[(triple shr 12) and 0x3f]
                output[outPos + 2] = table[(triple shr 6) and 0x3f]
                output[outPos + 3] = table[triple and 0x3f]
                if (--lineCounter == 0) {
                    output[outPos + 4] = 10
                    outPos += 5
                    lineCounter = 19
                } else {
                    outPos += 4
                }
                inPos += 3
            }
            // One leftover byte is shifted left by 4 to make 12 bits, which fill two characters
            // followed by "==".
            if (inPos == length - 1) {
                val bits = (input[inPos].toInt() and 0xff) shl 4
                output[outPos] = table[(bits shr 6) and 0x3f]
                output[outPos + 1] = table[bits and 0x3f]
                output[outPos + 2] = '='.code.toByte()
                output[outPos + 3] = '='.code.toByte()
                return output
            }
            // After this subtraction, inPos equals length only when exactly two bytes remain. A
            // length that divides by 3 leaves inPos past both tail checks, so no padding is
            // written.
            length -= 2
            if (inPos == length) {
                // Two leftover bytes shifted into 18 bits fill three characters followed by one
                // '='.
                val bits = ((input[inPos].toInt() and 0xff) shl 10) or
                        ((input[inPos + 1].toInt() and 0xff) shl 2)
                output[outPos] = table[(bits shr 12) and 0x3f]
                output[outPos + 1] = table[(bits shr 6) and 0x3f]
                output[outPos + 2] = table[bits and 0x3f]
                output[outPos + 3] = '='.code.toByte()
            }
            return output
        }

        /**
         * Appends the number to the text: ("item", 3) gives "item3".
         */
        @JvmStatic
        fun suffixWithInt(i: Int, str: String): String {
            return "$str$i"
        }

        @JvmStatic
        fun decodeBase64Drawable(context: Context, base64: String): BitmapDrawable? {
            var byteArrayInputStream: ByteArrayInputStream? = null
            try {
                byteArrayInputStream = ByteArrayInputStream(
                    base64Decode(base64.toByteArray())
                )
                val options: BitmapFactory.Options = BitmapFactory.Options()
                // The image is treated as 480 dpi and scaled to the device density, so on a 240
                // dpi screen each side of the bitmap is halved.
                options.inDensity = 480
                options.inTargetDensity =
                    context.getResources().getDisplayMetrics().densityDpi
                val bitmap: Bitmap? = BitmapFactory.decodeStream(
                    byteArrayInputStream,
                    null,
                    options
                )
                val bitmapDrawable = BitmapDrawable(context.getResources(), bitmap)
                try {
                    byteArrayInputStream.close()
                } catch (ignored: Throwable) {
                }
                return bitmapDrawable
            } catch (e: Throwable) {
                if (byteArrayInputStream != null) {
                    try {
                        byteArrayInputStream.close()
                    } catch (ignored: Throwable) {
                    }
                }
                return null
            }
        }

        @JvmStatic
        fun getRoundedCornerInfo(display: Display, index: Int): CornerInfo? {
            // Display.getRoundedCorner exists only from API 31, so older versions always return
            // null, as do displays with no corner at that index.
            return if (Build.VERSION.SDK_INT >= 31) {
                val roundedCorner: RoundedCorner? =
                    display.getRoundedCorner(index)
                if (roundedCorner != null) {
                    val position: Int = roundedCorner.getPosition()
                    // Positions 0 to 3 pass through unchanged; any other value throws
                    // IllegalArgumentException with a message built by MapBuilder.build.
                    val cornerPosition = if (position != 0) {
                        if (position != 1) {
                            if (position != 2) {
                                if (position != 3) {
                                    throw IllegalArgumentException(
                                        MapBuilder.build(position, "Invalid position: ")
                                    )
                                }
                                3
                            } else {
                                2
                            }
                        } else {
                            1
                        }
                    } else {
                        0
                    }
                    CornerInfo(
                        cornerPosition,
                        roundedCorner.getRadius(),
                        roundedCorner.getCenter()
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }

        /**
         * Wraps the name in backticks: ("user", "INSERT") gives
         * "`room_table_modification_trigger_user_INSERT`".
         */
        @JvmStatic
        fun triggerTableName(tableName: String, triggerType: String): String = "`room_table_modification_trigger_${tableName}_$triggerType`"

        @JvmStatic
        fun postAiRequest(data: String, callback: AiResultCallback?) {
            var requestId: String? = null
            var event: String? =
                null
            // request_id and event are read only to label the response. optString gives "" for a
            // missing key, and body text that is not JSON is logged and leaves both null while the
            // request goes ahead.
            try {
                val jsonObject: JSONObject = JSONObject(data)
                requestId = jsonObject.optString("request_id")
                event = jsonObject.optString("event")
            } catch (e: Exception) {
                LogUtils.file("SudAiManager", LogUtils.getErrorInfo(e))
            }
            // The callback is held through a WeakReference, so a caller that is garbage-collected
            // before the response arrives receives nothing.
            val responseHandler: AiResponseHandler =
                AiResponseHandler(
                    WeakReference(callback),
                    requestId,
                    event,
                    false
                )
            // Both early failures report through the handler, so the caller receives an error
            // instead of a network call: -10103 when the SDK is not initialized, -1 when the
            // endpoint URL is empty.
            if (!AiManager.State.initialized) {
                responseHandler.onFailure(-10103, "Please call initSDK first successfully")
                return
            }
            val manager: AiConfigHolder? = AiManager.config
            val serverConfig: ServerConfig? =
                if (manager != null) manager.serverConfig as ServerConfig? else null
            val modelApiConfig: ModelApiConfig? = serverConfig?.modelApiConfig
            val url: String? = modelApiConfig?.aiNormalUrl as String?
            if (TextUtils.isEmpty(url)) {
                responseHandler.onFailure(-1, "model_api_cfg ai_normal url is null")
                return
            }
            val requestBody: RequestBody =
                RequestBody.create(MediaType.get("application/json; charset=utf-8"), data)
            // Each call gets a new random UUID passed through RequestIdFactory.create, so two
            // requests with the same body still carry different request ids.
            val builder: Request.Builder =
                ClientFactory.newRequestBuilder(
                    RequestIdFactory.create(
                        UUID.randomUUID().toString()
                    ), RequestOptions(), null
                ).url(url!!).post(requestBody)
            HttpHelper.applyCommonHeaders(builder)
            // enqueue runs the call asynchronously, so this method returns before any result is
            // delivered to the callback.
            HttpHelper.client.newCall(builder.build()).enqueue(
                CallbackAdapter(
                    17,
                    responseHandler
                )
            )
        }

        @JvmStatic
        fun postSseRequest(data: String, callback: StreamCallback?) {
            var requestId: String? = null
            var event: String? =
                null
            try {
                val jsonObject: JSONObject = JSONObject(data)
                requestId = jsonObject.optString("request_id")
                event = jsonObject.optString("event")
            } catch (e: Exception) {
                LogUtils.file("SudAiManager", LogUtils.getErrorInfo(e))
            }
            val weakReference: WeakReference<StreamCallback?> =
                WeakReference(callback)
            val requestContext: RequestContext =
                RequestContext(weakReference, requestId, event, 15)
            // Unlike postAiRequest, errors here are sent straight to the stream callback as JSON
            // from buildErrorJson, and skipped if the callback has already been collected.
            if (!AiManager.State.initialized) {
                weakReference.get()?.onResult(
                    buildErrorJson(
                        -10103,
                        requestId,
                        "Please call initSDK first successfully"
                    )
                )
                return
            }
            val manager: AiConfigHolder? = AiManager.config
            val serverConfig: ServerConfig? =
                if (manager != null) manager.serverConfig as ServerConfig? else null
            val modelApiConfig: ModelApiConfig? = serverConfig?.modelApiConfig
            val url: String? = modelApiConfig?.sseUrl as String?
            if (TextUtils.isEmpty(url)) {
                weakReference.get()?.onResult(
                    buildErrorJson(
                        -1,
                        requestId,
                        "model_api_cfg sse url is null"
                    )
                )
                return
            }
            val requestBody: RequestBody =
                RequestBody.create(MediaType.get("application/json; charset=utf-8"), data)
            val builder: Request.Builder =
                ClientFactory.newRequestBuilder(
                    RequestIdFactory.create(
                        UUID.randomUUID().toString()
                    ),
                    RequestOptions(),
                    null
                ).url(url!!).post(requestBody)
            // This header is added before applyCommonHeaders, and only the SSE request carries it.
            builder.addHeader("sud_log_level_key", "sud_log_level_value_headers")
            HttpHelper.applyCommonHeaders(builder)
            HttpHelper.client.newCall(builder.build()).enqueue(
                SseResponseHandler(
                    requestContext)
            )
        }

        @JvmStatic
        fun buildErrorJson(retCode: Int, requestId: String?, message: String?): String {
            val jsonObject: JSONObject = JSONObject()
            try {
                // With Android's org.json, put with a null value removes the key, so a null
                // requestId or message leaves that field out of the JSON.
                jsonObject.put("request_id", requestId)
                jsonObject.put("ret_code", retCode)
                jsonObject.put("ret_msg", message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return jsonObject.toString()
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getUserInfo(json: JSONObject): EMUserInfo {
            val userInfo = EMUserInfo()
            // Each field is set only when its key is present, so absent keys leave the EMUserInfo
            // defaults. getInt on "gender" throws JSONException when the value cannot be read as
            // an int.
            if (json.has("nickName")) {
                userInfo.setNickname(json.getString("nickName"))
            }
            if (json.has("avatarUrl")) {
                userInfo.setAvatarUrl(json.optString("avatarUrl"))
            }
            if (json.has("mail")) {
                userInfo.setEmail(json.optString("mail"))
            }
            if (json.has("phone")) {
                userInfo.setPhoneNumber(json.optString("phone"))
            }
            if (json.has("gender")) {
                userInfo.setGender(json.getInt("gender"))
            }
            if (json.has("sign")) {
                userInfo.setSignature(json.optString("sign"))
            }
            if (json.has("birth")) {
                userInfo.setBirth(json.getString("birth"))
            }
            if (json.has("ext")) {
                userInfo.setExt(json.getString("ext"))
            }
            return userInfo
        }

        @JvmStatic
        fun userInfoToMap(userInfo: EMUserInfo): HashMap<String, Any?> {
            // Keys match the names getUserInfo reads, plus userId, so this map, turned into JSON,
            // can be read back by getUserInfo except for the user id.
            val hashMap: HashMap<String, Any?> = HashMap()
            hashMap.put("userId", userInfo.getUserId())
            hashMap.put("nickName", userInfo.getNickname())
            hashMap.put("avatarUrl", userInfo.getAvatarUrl())
            hashMap.put("mail", userInfo.getEmail())
            hashMap.put("phone", userInfo.getPhoneNumber())
            hashMap.put("gender", userInfo.getGender())
            hashMap.put("sign", userInfo.getSignature())
            hashMap.put("birth", userInfo.getBirth())
            hashMap.put("ext", userInfo.getExt())
            return hashMap
        }
    }

    /**
     * Success and error are forwarded unchanged to getCallback(), so subclasses decide where
     * results go by what that method returns.
     */
    override fun success(obj: Any?) {
        getCallback().success(obj)
    }

    override fun toString(): String {
        if (kind != 1) {
            return super.toString()
        }
        // Example: label "query", sql "SELECT 1" and arguments [] print as "query SELECT 1 []";
        // missing params print as "null".
        return "${getLabel()} ${getParam("sql") as String?} ${getParam("arguments") as List<*>?}"
    }

    /**
     * True only when the noResult param equals Boolean true; a missing param or any other value
     * gives false.
     */
    val isNoResult: Boolean
        get() = true == getParam("noResult")

    fun toSqlStatement(): SqlStatement {
        // Both params are cast unchecked, so an sql param that is not a String, or arguments that
        // are not a List, throws ClassCastException.
        return SqlStatement(getParam("sql") as String?, getParam("arguments") as List<*>?)
    }

    override fun error(obj: Any?, message: String) {
        getCallback().error(obj, message)
    }

    abstract fun onComplete()
    abstract fun setProgress(value: Double)
    abstract fun onFinish()
    abstract fun getParam(key: String?): Any?
    abstract fun isCancelled(): Boolean
    abstract fun onBatch(list: java.util.ArrayList<*>): Int
    abstract fun getCallback(): AiCallback
    abstract fun getDuration(): Long
    abstract fun writeChunk(data: ByteArray): Int
    abstract fun onItems(list: java.util.ArrayList<*>): Int
    abstract fun onRetry()

    /**
     * Declared to throw IOException, so callers of onEvent must handle I/O failures from the
     * implementation.
     */
    @Throws(IOException::class)
    abstract fun onEvent(
        value: Int,
        text: String?,
        arg1: Int,
        arg2: Int,
        arg3: Int,
        sink: DataSink?
    )

    abstract fun onStart()
    abstract fun setTimeout(timeout: Long)
    abstract fun getLabel(): String?
    abstract fun setRatio(value: Double)
    abstract fun getElapsedTime(): Long
    abstract fun setPosition(first: Double, second: Double)
    abstract fun isReady(): Boolean
}
