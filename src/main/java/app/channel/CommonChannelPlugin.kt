/*
 * Answers calls from the Dart side on one method channel. onMethodCall routes each method name to
 * device queries, file hashing, APK install, log setup or conversion SDK start-up. The lifecycle
 * callbacks keep the channel and the activity binding so that the result listener can be added and
 * later removed. getPhoneSilentMode and initByteDance dereference activity with !!, so an activity
 * must be set before either is called. initByteDance guards on ConvertSdk.initTime and sends the
 * launch event once, using parameters that initCommonParams builds. It then restarts a repeating
 * session timer. State is held in shared singletons such as ConvertSdk, EventReporter,
 * PlaySessionTracker and DeviceInfo, so repeated calls see the results of earlier ones.
 */
package app.channel

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import app.gameview.GameViewFactory
import attribution.AttributionProvider
import client.ConvertClientConfig
import client.ConvertClientFactory
import clickid.ClickIdSource
import com.pelbemex.sdxh.MainActivity
import common.DeviceInfo
import common.Logger
import config.ConvertLogLevel
import convert.ConvertSdk
import convert.UserConfig
import event.EventReporter
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.Inet6Address
import java.net.NetworkInterface
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Timer
import org.json.JSONArray
import org.json.JSONObject
import provider.InstallApkFileProvider
import reporter.EventReporterHolder
import session.PlaySessionTracker
import session.UniqueIdProvider
import store.AndroidIdStore
import tasks.ConvertInitTask
import tasks.PlaySessionTask

class CommonChannelPlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler,
    PluginRegistry.ActivityResultListener {

    /**
     * getPhoneSilentMode and initByteDance read this through !! and throw while it is null.
     * installApk skips the install while it is null but still replies.
     */
    var activity: MainActivity? = null
    var channel: MethodChannel? = null
    /**
     * Kept so that onDetachedFromActivity can remove the result listener from the same binding it
     * was added to.
     */
    var activityBinding: ActivityPluginBinding? = null

    /**
     * No request code is handled here. Returning false leaves every activity result to other
     * listeners.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activityBinding = binding
        // Pairs with the removal in onDetachedFromActivity. Reattachment goes through this method
        // again, so the listener is registered once per attachment.
        activityBinding?.addActivityResultListener(this)
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The Dart side must open a channel with exactly this name, or its calls never reach
        // onMethodCall.
        channel = MethodChannel(binding.binaryMessenger, "com.kopo.chat/common_channel")
        channel?.setMethodCallHandler(this)
        //注册游戏平台的FlutterView
        Logger.log("game 注册SudGameView")
        // The factory receives whatever activity holds when the engine attaches. Assigning the
        // field later does not change what the factory was given.
        binding.platformViewRegistry?.registerViewFactory(
            "sudGameView", GameViewFactory(activity, binding.binaryMessenger)
        )
    }

    override fun onDetachedFromActivity() {
        // The !! requires onAttachedToActivity to have run first. Clearing the field afterwards
        // makes a second detach without reattaching throw.
        activityBinding!!.removeActivityResultListener(this)
        activityBinding = null
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // A configuration-change detach is handled as a full detach.
        // onReattachedToActivityForConfigChanges then adds the listener again.
        onDetachedFromActivity()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Unregistering the handler stops calls from reaching this plugin. The channel field
        // itself is left as it is.
        channel!!.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getAndroidUniqueDeviceId" -> {
                result.success(getUniqueDeviceId())
            }
            "registerDeviceIdentifier" -> {
                // Does no work and just acknowledges the call with an empty string.
                result.success("")
            }
            "getSupportSIM" -> {
                result.success(hasSimCard())
            }
            "getAndroidFileMD5" -> {
                // getFileMD5 sends the reply itself, including the empty-string replies for
                // missing arguments or failures.
                getFileMD5(call, result)
            }
            "initByteDance" -> {
                initByteDance()
                // The reply is sent only after initByteDance returns. An exception from its !! on
                // activity propagates before any reply.
                result.success("")
            }
            "getPhoneSilentMode" -> {
                val audioManager =
                    this.activity!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val ringerMode = audioManager.ringerMode
                Logger.log("getRingerMode:$ringerMode")
                // Vibrate mode counts as silent, so only RINGER_MODE_NORMAL gives false.
                val bSilentMode =
                    ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE
                result.success(bSilentMode)
            }
            "getOAIDReplace" -> {
                Logger.log("Android_CN_OAID start === ")
                // Both OAID method names reply with the same DeviceInfo.androidIdValue() as
                // getAndroidID.
                result.success(DeviceInfo.androidIdValue())
            }
            "getOAID" -> {
                result.success(DeviceInfo.androidIdValue())
            }
            "logFile" -> {
                // Missing arguments only skip the logging. The call is still answered with an
                // empty string.
                val arguments = call.arguments as Map<*, *>?
                if (arguments != null) {
                    val uploadContent = arguments["content"] as String?
                    Logger.log(uploadContent)
                }
                result.success("")
            }
            "installApk" -> {
                // The install runs only when an activity is attached and filePath is non-empty. In
                // the other cases with arguments present, the reply is still an empty string.
                call.arguments<Map<String, Any>>()?.let { args ->
                    val apkFilePath = args["filePath"] as String?
                    if (activity != null) {
                        if (!apkFilePath.isNullOrEmpty()) {
                            File(apkFilePath).let { file ->
                                // 获取文件的Uri
                                val id = DeviceInfo.context().packageName + ".installapk.fileprovider"
                                val apkUri = InstallApkFileProvider.getUriForFile(
                                    DeviceInfo.context(),
                                    id,
                                    file
                                )

                                Intent(Intent.ACTION_VIEW).apply {
                                    // 设置文件数据类型
                                    setDataAndType(
                                        apkUri,
                                        "application/vnd.android.package-archive"
                                    )
                                    // 添加读取权限
                                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    // Assigning flags above replaced all earlier flags, so
                                    // NEW_TASK is added afterwards. NEW_TASK is what lets
                                    // startActivity run from a context that is not an Activity.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    // 启动安装界面
                                }.let { intent ->
                                    DeviceInfo.context().startActivity(intent)
                                }
                            }
                        }
                    }
                    result.success("")
                }
            }
            "getAndroidID" -> {
                result.success(DeviceInfo.androidIdValue())
            }

            "getAndroidBuildChannel" -> {
                // A fixed value that does not depend on any argument or device state.
                result.success("2010001")
            }

            "initLogFile" -> {
                val arguments = call.arguments as Map<*, *>?
                if (arguments != null) {
                    // The cast to non-null Boolean throws if isShowLog is missing or is not a
                    // boolean.
                    val isShowLog = arguments["isShowLog"] as Boolean
                    // Without an external files directory, the logger config is left unchanged,
                    // but the call is still answered.
                    val externalFilesDir = DeviceInfo.context().getExternalFilesDir(null)
                    if (externalFilesDir != null) {
                        // 支持通过文件开关或者isShowLog开关，控制是否写文件
                        val logFlag = kotlin.collections.StdlibHelpers.fileExists(externalFilesDir.path + "/logFlag.a") ||
                            isShowLog
                        // Mutates the shared Logger.config in place, so the settings stay in force
                        // for all later logging.
                        Logger.config.apply {
                            // 1. 获取应用程序的包名
                            val packageName = DeviceInfo.context().packageName
                            // 2. 获取包管理器
                            val label = if (!DeviceInfo.isEmpty(packageName)) {
                                // The label stays empty when the package name is empty or the
                                // package lookup throws NameNotFoundException.
                                try {
                                    val packageManager = DeviceInfo.context().packageManager
                                    packageManager.getPackageInfo(packageName, 0)?.let { packageInfo ->
                                        packageInfo.applicationInfo!!.loadLabel(packageManager)
                                            .toString()
                                    }.orEmpty()
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                    ""
                                }
                            } else {
                                ""
                            }
                            // An empty label gives an empty tag with flag set to true. Otherwise
                            // the app label becomes the tag and flag is false.
                            if (DeviceInfo.isEmpty(label)) {
                                tag = ""
                                flag = true
                            } else {
                                tag = label
                                flag = false
                            }
                            // Both save switches follow logFlag. The multi-log cache is only ever
                            // switched on here, so a true value set by an earlier call survives a
                            // later call with logFlag false.
                            openSaveFile = logFlag
                            openSaveLogFile = logFlag
                            openSaveMultiLogFile = false
                            if (logFlag) {
                                openSaveMultiLogCache = true
                            }
                            // A path set before is kept; else the default gains "/logFile/". It
                            // then ends in exactly one separator, e.g. "/x" gives "/x/logFile/".
                            dirPath = (dirPath ?: defaultDirPath + "/logFile/").run {
                                // A previously stored empty path becomes null here. The default
                                // branch can never be empty because it always ends in "/logFile/".
                                if (DeviceInfo.isEmpty(this)) {
                                    null
                                } else {
                                    if (endsWith(Logger.fileSeparator)) {
                                        this
                                    } else {
                                        "$this${Logger.fileSeparator}"
                                    }
                                }
                            }
                        }

                    }
                }
                result.success("")
            }
            else -> {
                // Any method name not listed above is reported back to Dart as not implemented.
                result.notImplemented()
            }
        }
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // Repeats the normal attach so the result listener removed on detach is registered again.
        onAttachedToActivity(binding)
    }

    private fun initByteDance() {
        val userConfig = UserConfig()
        // A fresh UserConfig with debug logging on replaces the stored one on every call,
        // including repeated calls, before the first logDebug.
        userConfig.debugLogEnabled = true
        val activity = this.activity!!
        ConvertSdk.userConfig = userConfig
        // -1 means not yet initialised. Any later call only logs and skips both the launch event
        // and the session timer.
        if (ConvertSdk.initTime != -1L) {
            logDebug("Convert:BDConvert", "BDConvert 重复初始化")
        } else {
            logDebug("Convert:BDConvert", "BDConvert init")
            ConvertSdk.initTime = System.currentTimeMillis()
            // A separate guard, so the launch event is sent at most once even if initTime were
            // reset to -1.
            if (ConvertSdk.launchEventSent) {
                logDebug("Convert:BDConvert", "already sendLaunchEvent")
            } else {
                ConvertSdk.launchEventSent = true
                logDebug("Convert:BDConvert", "sendLaunchEvent")
                val applicationContext = activity.applicationContext
                if (EventReporter.commonParams == null) {
                    initCommonParams(applicationContext)
                }
                // initCommonParams returns early on any exception without setting commonParams.
                // This fallback guarantees the launch event still has a non-null, empty parameter
                // object.
                if (EventReporter.commonParams == null) {
                    EventReporter.commonParams = JSONObject()
                }
                val launchEvent = EventReporter("launch_app", 3)
                launchEvent.eventVersion = "3"
                launchEvent.extraParams = null
                launchEvent.report("Convert:EventReporterV3")
                // -1 means the reporter has not finished initialising. In that case, a one-shot
                // PlaySessionTask(0) runs on a new Timer after 500 ms instead of dispatching now.
                if (EventReporter.initFinishTime != -1L) {
                    EventReporterHolder.dispatch()
                } else {
                    // 尚未就绪时延迟重试上报
                    Timer().schedule(PlaySessionTask(0), 500L)
                }
            }
            activity.application.registerActivityLifecycleCallbacks(PlaySessionTracker.lifecycleCallbacks)
            PlaySessionTracker.inBackground = false
            // Locking on PlaySessionTracker makes cancelling the old timer and installing the new
            // one a single step for other code that locks on the same object.
            synchronized(PlaySessionTracker) {
                PlaySessionTracker.timer?.cancel()
                logDebug("Convert:PlaySession", "cancelPlaySessionEvent")
                PlaySessionTracker.timer = Timer()
                val sessionTask = PlaySessionTask(1)
                // The first run is after 60 seconds and then every 60 seconds, on the timer
                // created just above.
                PlaySessionTracker.timer?.schedule(sessionTask, 60000L, 60000L)
                logDebug("Convert:PlaySession", "startPlaySessionEvent")
            }
        }
    }

    /**
     * Logs only when debugLogEnabled is set, which initByteDance does before its first log.
     */
    private fun logDebug(tag: String, msg: String) {
        if (ConvertSdk.userConfig.debugLogEnabled) {
            Log.d(tag, msg)
        }
    }

    /*
    单个文件的md5值
    */
    private fun getFileMD5(call: MethodCall, result: MethodChannel.Result) {
        // 获取传递的参数
        val arguments = call.arguments as Map<*, *>?
        if (arguments == null) {
            // A call without an argument map gets an empty string rather than an error.
            result.success("")
            return
        }
        val filePathString = arguments["filePath"] as String?
        val filePath = if (DeviceInfo.isEmpty(filePathString)) null else File(filePathString)
        // A missing or empty filePath, or any failure inside fileMd5, leaves this null and the
        // reply becomes an empty string.
        val fileToMD5 = filePath?.let { file -> fileMd5(file) }
        val encodeHexString: String = if (fileToMD5 != null) {
            kotlin.run {
                val HEX_CHARS = DeviceInfo.hexChars
                fileToMD5.let { digest ->
                    val length = digest.size
                    if (length <= 0) {
                        ""
                    } else {
                        // Two characters per byte, so a 16-byte MD5 digest gives 32 characters.
                        val hex = CharArray(length shl 1)
                        var i = 0
                        var charIndex = 0
                        while (i < length) {
                            val lowIndex = charIndex + 1
                            val b: Byte = digest[i]
                            // Masking after the shift removes sign extension. Byte -1 gives -1 shr
                            // 4 = -1, and -1 and 15 = 15. Byte 92 gives indexes 5 (high) and 12
                            // (low).
                            hex[charIndex] = HEX_CHARS[(b.toInt() shr 4) and 15]
                            // charIndex moves two places per byte, to the slot after the low
                            // nibble just written.
                            charIndex = lowIndex + 1
                            hex[lowIndex] = HEX_CHARS[b.toInt() and 15]
                            i++
                        }
                        String(hex)
                    }
                }
            }
        } else {
            ""
        }


        result.success(encodeHexString)
    }

    private fun fileMd5(file: File): ByteArray? {
        var stream: DigestInputStream? = null
        try {
            // MD5 is a required algorithm on the platform, so the NoSuchAlgorithmException branch
            // is there only because the API declares it.
            val md5Digest: MessageDigest = MessageDigest.getInstance("MD5")
            stream = DigestInputStream(FileInputStream(file), md5Digest) // 监控获得摘要
            // Each read passes the bytes through the digest. The buffer contents are discarded,
            // and only the 256 KiB read size matters.
            val buffer = ByteArray(256 * 1024)
            while (true) {
                // read returns -1 at end of file. With a non-empty buffer it does not return 0, so
                // the loop stops only at end of file.
                if (stream.read(buffer) <= 0)
                    break
            }
            // digest() finishes the hash and resets the MessageDigest. The finally block still
            // runs after this return.
            return stream.messageDigest.digest() // 获得最终的摘要
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // stream is null when opening the file failed before the wrapper was built, so the
                // safe call skips closing.
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after one of the two caught exceptions. A null return makes getFileMD5
        // reply with an empty string.
        return null
    }

    /*
        获取唯一的设备标识
    */
    private fun getUniqueDeviceId(): String? {
        // Double-checked lock: the cached udid is returned without locking, and the lock is taken
        // only while it is still null.
        if (DeviceInfo.udid == null) {
            synchronized(DeviceInfo::class.java) {
                if (DeviceInfo.udid == null) {
                    // A value already saved under KEY_UDID takes precedence over deriving a new
                    // one.
                    val storedId = DeviceInfo.storage().preferences.getString("KEY_UDID", null)
                    if (storedId != null) {
                        DeviceInfo.udid = storedId
                        return DeviceInfo.udid
                    }
                    try {
                        val androidId = DeviceInfo.androidIdValue()
                        if (!TextUtils.isEmpty(androidId)) {
                            // A non-empty Android ID becomes the source. An exception while
                            // reading it falls through to the fallback below.
                            return DeviceInfo.createUdid("2", androidId)
                        }
                    } catch (ignored: Exception) {
                    }
                    return DeviceInfo.createUdid("9", "")
                }
            }
        }
        return DeviceInfo.udid
    }

    private fun hasSimCard(): Boolean {
        val telephonyManager =
            DeviceInfo.context().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // An empty operator name is treated as having no SIM.
        val simOperatorName: String = telephonyManager.simOperatorName
        return !simOperatorName.isEmpty()
    }

    /**
     * On success, fills EventReporter.commonParams with device, app and attribution fields. On any
     * failure, it logs through logCommonParamsFailed and leaves commonParams as it was.
     */
    private fun initCommonParams(context: Context) {
        val params: JSONObject = try {
            val eventClient = ConvertClientFactory.create(
                context,
                ConvertClientConfig(ConvertLogLevel(8, 0.toByte()))
            )
            EventReporter.clientStartTime = System.currentTimeMillis()
            //异步执行初始化
            Thread(ConvertInitTask(context, 0)).start()

            val packageName: String = context.packageName
            val applicationInfo =
                context.packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
            // metaData is null when the app declares none. The getString call below then throws,
            // and the outer catch ends the method.
            val bundle = applicationInfo.metaData

            val sdkVersion = bundle.getString("hume_convert.AppConvert.sdk.version")
            // A cached Android ID is reused. Otherwise it is read once from Settings.Secure and
            // stored, and a failed read leaves the value empty.
            var androidId = AndroidIdStore.androidId
            if (TextUtils.isEmpty(androidId)) {
                try {
                    val secureId: String =
                        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    AndroidIdStore.androidId = secureId
                    androidId = secureId
                } catch (ignored: Exception) {
                }
            }
            val uniqueIdInfo =
                UniqueIdProvider.getUniqueId(context)

            // Forces the client's lazy parameter object. The fields below are added onto that same
            // object.
            val commonParams = (eventClient.commonParamsLazy as Lazy<*>).value as JSONObject

            val attributionInfo =
                AttributionProvider.getAttributionInfo(context)
            logDebug("Convert:Event", "click_id fetch")
            // A missing attribution value is stored as an empty string, so the key is always
            // present.
            commonParams.put("click_id", (attributionInfo.clickId as String?) ?: "")
            val clickIdSource = attributionInfo.clickIdSource as ClickIdSource?
            commonParams.put("click_id_source", clickIdSource?.name ?: "")
            commonParams.put("click_id_nature", (attributionInfo.clickIdNature as String?) ?: "")
            commonParams.put("model", Build.MODEL)
            commonParams.put("device_brand", Build.BRAND)
            commonParams.put("os_version", "" + Build.VERSION.SDK_INT)
            commonParams.put("os_name", "android")
            commonParams.put("sdk_version", sdkVersion)
            commonParams.put(
                "app_channel",
                (attributionInfo.channel as String?) ?: ""
            )
            commonParams.put("app_package", packageName)
            // If the version lookup fails, app_version and app_install_time are left out but the
            // other fields are kept.
            try {
                val info: PackageInfo =
                    context.packageManager
                        .getPackageInfo(context.packageName, 0)
                commonParams.put("app_version", info.versionName)
                commonParams.put("app_install_time", info.firstInstallTime.toString())
            } catch (e: PackageManager.NameNotFoundException) {
            }
            commonParams.put("open_udid", androidId)
            // The !! throws when no unique ID was returned, and the outer catch then abandons the
            // whole parameter set.
            commonParams.put("app_unique_id_source", uniqueIdInfo!!.source)
            commonParams.put("app_unique_id", uniqueIdInfo.id)
            commonParams
        } catch (e: Exception) {
            logCommonParamsFailed(e)
            return
        }

        // 收集各网卡的 IPv6 地址
        val ipv6 = try {
            val jsonObject = JSONObject()
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                val addresses = Collections.list(networkInterface.inetAddresses)
                val array = JSONArray()
                for (address in addresses) {
                    if (address is Inet6Address) {
                        array.put(address.hostAddress)
                    }
                }
                jsonObject.put(networkInterface.name, array)
            }
            jsonObject.toString()
        } catch (e: Exception) {
            "{}"
        }

        try {
            // ipv6 goes in as a string holding JSON, not as a nested object.
            params.put("ipv6", ipv6)
            params.put("oaid", EventReporter.oaid)
            params.put("u_t", JSONObject())
            // Set only after every put above succeeds, so a failure leaves the previous value
            // unchanged.
            EventReporter.commonParams = params
        } catch (e: Exception) {
            logCommonParamsFailed(e)
        }
    }

    private fun logCommonParamsFailed(e: Exception) {
        // The message is the fixed prefix, the exception and its message joined together.
        val msg = kotlin.collections.StdlibHelpers.builderOf("create common params failed", e)
            .append(e.message).toString()
        // Goes through logDebug, so it shows only while the stored UserConfig has debug logging
        // on.
        logDebug("Convert:Event", msg)
    }
}
