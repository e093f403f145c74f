/*
 * Packs many unrelated jobs into one Runnable so each can be posted to a handler or thread. The
 * constructors store an integer kind and up to four Object slots, and run() switches on kind,
 * casts each slot to the type that case expects and does the work. The jobs are PAG asset loading,
 * chat SDK calls and events, network probe results, game core install checks, web view client
 * forwarding, config cache filling, method channel error replies, game package replacement and
 * work rescheduling. Kind 0 is the only case that posts another DispatchTask, of kind 1. Because
 * constructors put arguments into slots in different orders, the constructor used must match the
 * casts of the case for that kind, or run() throws ClassCastException.
 */
package app.chat.util;

import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversationFilter;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMPushManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import gamepkg.PackageProcessor;

import okhttp3.Response;

import org.libpag.PAGFile;

import chat.ClientMethodHandler;
import chat.MessageSendCallback;
import wrapper.ResultSender;
import wrapper.ChannelTask;
import chat.UserInfoCallback;
import wrapper.MessageConverter;
import wrapper.ChatRoomListener;

import tech.sud.gip.base.ThreadUtils;
import tech.sud.gip.core.network.detection.NetworkDetectionStatus;
import tech.sud.gip.core.network.detection.NetworkDetectionStep;
import tech.sud.gip.core.network.detection.NetworkDetectionStepResult;
import tech.sud.gip.logger.SudLogger;
import tech.sud.logger.LogUtils;

// Runnable carrying up to four values; run() dispatches on kind.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(); values 0 through 19 have their own case, and every other value
     * runs the work-rescheduling default.
     */
    public final int kind;
    /**
     * The four slots are untyped and each case casts them, so what owner, first, second and third
     * hold depends entirely on kind.
     */
    public final Object owner;
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * The argument order here is owner, second, first, third, kind, unlike the five-argument
     * constructor below, which takes kind first.
     */
    public DispatchTask(Object owner, Object second, String first, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.second = second;
        this.first = first;
        this.third = third;
    }
    /**
     * Builds a kind 13 task: case 13 calls result.error(first, owner, second), so key becomes the
     * error code, cacheKey the message and error the details.
     */
    public DispatchTask(MethodChannel.Result result, String key, String cacheKey, Object error) {
        this.kind = 13;
        this.third = result;
        this.first = key;
        this.owner = cacheKey;
        this.second = error;
    }
    /**
     * General form with kind first and the slots in owner, first, second, third order; case 0 uses
     * it to post kind 1.
     */
    public DispatchTask(int kind, Object owner, Object first, Object second, Object third) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    /**
     * Builds a kind 18 task; case 18 reads result, key and contentUrl, passing contentUrl as the
     * array of user ids to fetch.
     */
    public DispatchTask(ClientMethodHandler owner, MethodChannel.Result result, String key, String[] contentUrl) {
        this.kind = 18;
        this.owner = owner;
        this.third = result;
        this.first = key;
        this.second = contentUrl;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            // Loads the PAG asset named by first on the current thread, then posts the file with
            // the call and result to the main handler as kind 1, so the loaded file is handled on
            // that handler's thread.
            case 0:
                final PagPlugin owner = (PagPlugin) this.owner;
                final String key = (String)this.first;
                final MethodCall methodCall = (MethodCall)this.second;
                final MethodChannel.Result result = (MethodChannel.Result)this.third;
                final PAGFile pagFile = PAGFile.Load(owner.context.getAssets(), key);
                owner.mainHandler.post(new DispatchTask(1, owner, pagFile, methodCall, result));
                break;
            case 1:
                PagPlugin handler = (PagPlugin) this.owner;
                final PAGFile pagFile2 = (PAGFile)this.first;
                final MethodCall methodCall2 = (MethodCall)this.second;
                MethodChannel.Result result2 = (MethodChannel.Result)this.third;
                // If the plugin has detached in the meantime, the loaded file is dropped and
                // nothing is replied on result from this case.
                if (handler.attached) {
                    handler.onPagLoaded(pagFile2, methodCall2, result2);
                    break;
                }
                break;
            case 2:
                // Cases 2 to 4 only unpack the slots and call the matching static helper on the
                // chat SDK manager passed as owner.
                final EMChatManager emChatManager = (EMChatManager)this.owner;
                final String cursor = (String)this.first;
                final EMConversationFilter emConversationFilter = (EMConversationFilter)this.second;
                final EMValueCallBack emValueCallBack = (EMValueCallBack)this.third;
                EMChatManager.runFetchConversationsByFilter(emChatManager, cursor, emConversationFilter, emValueCallBack);
                break;
            case 3:
                final EMGroupManager emGroupManager = (EMGroupManager)this.owner;
                final String groupId = (String)this.first;
                // The argument order here is the callback from second, then the group id from
                // first, then the string from third.
                EMGroupManager.runUpdateGroupExtension(emGroupManager, (EMValueCallBack)this.second, groupId, (String)this.third);
                break;
            case 4:
                final EMPushManager emPushManager = (EMPushManager)this.owner;
                final String pushKey = (String)this.first;
                final String pushValue = (String)this.second;
                final EMCallBack emCallBack = (EMCallBack)this.third;
                EMPushManager.runBindDeviceToken(emPushManager, pushKey, pushValue, emCallBack);
                break;
            case 5:
                final detection.WebSocketProbeListener probeListener = (detection.WebSocketProbeListener) this.owner;
                final String key2 = (String)this.first;
                final Throwable t = (Throwable)this.second;
                final detection.DetectionStepRunner stepHolder = (detection.DetectionStepRunner)this.third;
                // finished makes the failure and open callbacks of one probe exclusive: whichever
                // arrives first completes the step, and any later call for the same listener is
                // ignored.
                if (probeListener.finished) {
                    break;
                }
                probeListener.finished = true;
                LogUtils.file("NetworkDetectionTask", kotlin.collections.StdlibHelpers.builderOf("onFailure:", key2, " error:")
                        .append(LogUtils.getErrorInfo(t)).toString());
                // A failure completes this step with the mapped error code and the throwable's
                // text, and reports to the tracker at once without touching completedCount.
                final int errorCode = util.ConvertSdk.toErrorCode(t);
                final String message = t.toString();
                final NetworkDetectionStepResult stepResult = new NetworkDetectionStepResult();
                stepResult.code = errorCode;
                stepResult.msg = message;
                final NetworkDetectionStep step = stepHolder.step;
                step.status = NetworkDetectionStatus.COMPLETED;
                step.result = stepResult;
                final detection.NetworkDetector tracker = probeListener.tracker;
                // The tracker receives the failure's code and message through CallbackTask kind 1,
                // the same kind the success path posts with code 0.
                ThreadUtils.postUITask(new CallbackTask(tracker, errorCode, message, 1));
                break;

            case 6:
                final detection.WebSocketProbeListener probeListener2 = (detection.WebSocketProbeListener) this.owner;
                final Response response = (Response)this.second;
                final String key3 = (String)this.first;
                final detection.DetectionStepRunner stepHolder2 = (detection.DetectionStepRunner)this.third;
                if (probeListener2.finished) {
                    break;
                }
                probeListener2.finished = true;
                String body = null;
                // body stays null when there is no response or the response has no body, and that
                // null is logged as it is.
                if (response != null && response.body() != null) {
                    body = response.body().toString();
                }
                LogUtils.file("NetworkDetectionTask", "onOpen:" + key3 + " body:" + body);
                final NetworkDetectionStepResult stepResult2 = new NetworkDetectionStepResult();
                stepResult2.code = 0;
                stepResult2.msg = "success";
                final NetworkDetectionStep step2 = stepHolder2.step;
                step2.status = NetworkDetectionStatus.COMPLETED;
                step2.result = stepResult2;
                final detection.NetworkDetector tracker2 = probeListener2.tracker;
                // Success is reported only once every probe has opened: with totalCount 3, the
                // third success posts code 0. Failures never increment completedCount, so after
                // one failed probe the count stays below totalCount and no success report follows.
                if (++tracker2.completedCount == tracker2.totalCount) {
                    ThreadUtils.postUITask(new CallbackTask(tracker2, 0, "success", 1));
                    break;
                }
                break;

            case 7:
                final core.CoreDownloadCallback downloadCallback = (core.CoreDownloadCallback) this.owner;
                final Object first = this.first;
                final loader.CoreLoader coreLoader = (loader.CoreLoader) this.second;
                final coreevents.CoreLoadListener loadListener = (coreevents.CoreLoadListener) this.third;
                // Anything other than a CoreInstallResult in first ends in the -1 "core info
                // empty" failure.
                if (first instanceof core.CoreInstallResult) {
                    final core.CoreInstallResult installResult = (core.CoreInstallResult)first;
                    final fileops.FileOpResult unzipResult = installResult.unzipResult;
                    // Unzip is checked before copy; a null unzip result or a nonzero code fails
                    // with -10102 and the unzip message, or with no message text when the result
                    // is null.
                    if (unzipResult != null && unzipResult.code == 0) {
                        final fileops.FileOpResult copyResult = installResult.copyResult;
                        if (copyResult != null && copyResult.code == 0) {
                            // Both steps returned code 0, so the core is loaded with the manager's
                            // coreConfig and the same loadListener is passed on.
                            coreLoader.load(((core.GameCoreManager)downloadCallback.manager).coreConfig, loadListener);
                            LogUtils.file("RealSudGameCoreManager", "onDownloadSuccess success");
                            SudLogger.d(core.GameCoreManager.TAG, "onDownloadSuccess success");
                            break;
                        }
                        // A null copy result fails with -1; otherwise the copy step's own code and
                        // message are reported.
                        int failCode = -1;
                        String s4;
                        if (copyResult == null) {
                            s4 = "copy runtime fail";
                        }
                        else {
                            failCode = copyResult.code;
                            s4 = "copy runtime fail:" + installResult.copyResult.message;
                        }
                        downloadCallback.notifyFailure(failCode, s4, loadListener);
                        LogUtils.file("RealSudGameCoreManager", "onDownloadSuccess copy runtime fail");
                        SudLogger.d(core.GameCoreManager.TAG, "onDownloadSuccess copy runtime fail");
                        break;
                    }
                    final fileops.FileOpResult unzipResult2 = installResult.unzipResult;
                    downloadCallback.notifyFailure(-10102,
                            "unzip fail:" + (unzipResult2 == null ? "" : unzipResult2.message), loadListener);
                    LogUtils.file("RealSudGameCoreManager", "onDownloadSuccess unzip fail");
                    SudLogger.d(core.GameCoreManager.TAG, "onDownloadSuccess unzip fail");
                    break;
                }
                downloadCallback.notifyFailure(-1, "core info empty", loadListener);
                LogUtils.file("RealSudGameCoreManager", "onDownloadSuccess core info empty");
                SudLogger.d(core.GameCoreManager.TAG, "onDownloadSuccess core info empty");
                break;
            case 8:
                // Cases 8 to 11 unpack the arguments of a web view client callback and forward
                // them to the matching static helper on WebViewClientImpl; the slot types differ
                // per case.
                final WebViewClientProxyApi.WebViewClientImpl webViewClientImpl0 = (WebViewClientProxyApi.WebViewClientImpl)this.owner;
                final WebView wv = (WebView)this.first;
                final Message message2 = (Message)this.second;
                final Message message3 = (Message)this.third;
                WebViewClientProxyApi.WebViewClientImpl.forwardOnFormResubmission(webViewClientImpl0, wv, message2, message3);
                break;
            case 9:
                WebViewClientProxyApi.WebViewClientImpl webViewClientImpl = (WebViewClientProxyApi.WebViewClientImpl)this.owner;
                final WebView wv2 = (WebView)this.first;
                final SslErrorHandler sslErrorHandler = (SslErrorHandler)this.second;
                final SslError sslError = (SslError)this.third;
                WebViewClientProxyApi.WebViewClientImpl.forwardOnReceivedSslError(webViewClientImpl, wv2, sslErrorHandler, sslError);
                break;
            case 10:
                WebViewClientProxyApi.WebViewClientImpl webViewClientImpl2 = (WebViewClientProxyApi.WebViewClientImpl)this.owner;
                final WebView wv3 = (WebView)this.first;
                final WebResourceRequest clientRequest = (WebResourceRequest)this.second;
                final WebResourceError clientError = (WebResourceError)this.third;
                WebViewClientProxyApi.WebViewClientImpl.forwardOnReceivedError(webViewClientImpl2, wv3, clientRequest, clientError);
                break;
            case 11:
                WebViewClientProxyApi.WebViewClientImpl webViewClientImpl3 = (WebViewClientProxyApi.WebViewClientImpl)this.owner;
                final WebView wv4 = (WebView)this.first;
                final WebResourceRequest clientRequest2 = (WebResourceRequest)this.second;
                final WebResourceResponse clientResponse = (WebResourceResponse)this.third;
                WebViewClientProxyApi.WebViewClientImpl.forwardOnReceivedHttpError(webViewClientImpl3, wv4, clientRequest2, clientResponse);
                break;
            case 12:
                final configload.ConfigLoadTask loadTask = (configload.ConfigLoadTask) this.owner;
                final SparseArray sparseArray = (SparseArray)this.first;
                final ArrayList list2 = (ArrayList)this.second;
                final HashMap<String, String> hashMap = (HashMap<String, String>)this.third;
                // The cache belongs to the config repository behind the load task; locking on it
                // makes the emptiness check and the fill a single step for other code that locks
                // the same cache.
                final config.ConfigCache cache = ((config.ConfigRepository)loadTask.source).cache;
                Set<String> keySet = null;
                synchronized (cache) {
                    // Only fill the cache when every collection in it is still empty.
                    boolean allEmpty;
                    if (cache.itemsById != null && cache.itemsById.size() > 0) {
                        allEmpty = false;
                    }
                    else if (cache.entries != null && cache.entries.size() > 0) {
                        allEmpty = false;
                    }
                    else if (cache.properties != null && cache.properties.size() > 0) {
                        allEmpty = false;
                    }
                    else if (cache.extraItems != null && cache.extraItems.size() > 0) {
                        allEmpty = false;
                    }
                    else {
                        // sortedIds is checked last, and this branch is reached only when the
                        // other four collections are null or empty.
                        allEmpty = true;
                        if (cache.sortedIds != null && cache.sortedIds.size() > 0) {
                            allEmpty = false;
                        }
                    }
                    // If any collection already holds data, the loaded values are discarded, so a
                    // second load never merges into or duplicates a filled cache.
                    if (allEmpty) {
                        if (cache.itemsById != null) {
                            for (int size = sparseArray.size(), i = 0; i < size; ++i) {
                                cache.itemsById.put(sparseArray.keyAt(i), (config.ConfigItem)sparseArray.valueAt(i));
                            }
                            // Ids are collected only when itemsById exists, then sorted ascending,
                            // e.g. items with ids 7, 2, 5 leave sortedIds as 2, 5, 7.
                            if (cache.sortedIds != null) {
                                for (int size2 = sparseArray.size(), j = 0; j < size2; ++j) {
                                    cache.sortedIds.add(((config.ConfigItem)sparseArray.valueAt(j)).id);
                                }
                                Collections.sort(cache.sortedIds);
                            }
                        }
                        if (cache.entries != null) {
                            cache.entries.addAll(list2);
                        }
                        if (cache.properties != null) {
                            // Properties are copied key by key from the loaded map into the
                            // cache's properties.
                            keySet = hashMap.keySet();
                            final Iterator<String> iterator = keySet.iterator();
                            while (iterator.hasNext()) {
                                final String propertyKey = iterator.next();
                                final String propertyValue = hashMap.get(propertyKey);
                                cache.properties.put(propertyKey, propertyValue);
                            }
                            // Every path ends in a break inside the synchronized block, which
                            // releases the lock and leaves the switch without falling into case
                            // 13.
                            break;
                        }
                        break;
                    }
                    break;
                }

            case 13:
                final MethodChannel.Result result3 = (MethodChannel.Result) this.third;
                final String key4 = (String)this.first;
                // Maps to MethodChannel.Result.error(code, message, details) using the slot layout
                // of the four-argument constructor.
                result3.error(key4, (String) this.owner, this.second);
                break;

            case 14:
                // Cases 14 and 15 send the same onMessageError event over the plugin's channel,
                // carrying the converted message, its local id and an error map.
                final MessageSendCallback sendCallback = (MessageSendCallback)this.owner;
                final HashMap<String, Object> hashMap2 = new HashMap<String, Object>();
                hashMap2.put("message", MessageConverter.toMap((EMMessage)this.second));
                hashMap2.put("localId",(String)this.first);
                hashMap2.put("error",(HashMap<String, Object>)this.third);
                sendCallback.plugin.channel.invokeMethod("onMessageError", hashMap2);
                break;
            case 15:
                MessageSendCallback statusCallback = (MessageSendCallback)this.owner;
                final HashMap<String, Object> hashMap3 = new HashMap<String, Object>();
                hashMap3.put("message", MessageConverter.toMap((EMMessage)this.second));
                hashMap3.put("localId",(String)this.first);
                hashMap3.put("error",(HashMap<String, Object>)this.third);
                statusCallback.plugin.channel.invokeMethod("onMessageError", hashMap3);
                break;
            case 16:
                ChatRoomListener chatRoomListener = (ChatRoomListener)this.owner;
                final String roomId = (String)this.first;
                final Map<String, String> map = (Map<String, String>)this.second;
                final String fromId = (String)this.third;
                // Cases 16 and 17 build a room attribute event map whose type string names the
                // event, and post it through ResultSender as a ChannelTask, kind 11 for updates
                // and kind 8 for removals.
                final HashMap<String, Object> hashMap4 = unnamed.MapBuilder.of(
                        "roomId", roomId, "type", "onRoomAttributesDidUpdated");
                hashMap4.put("attributes", map);
                hashMap4.put("fromId", fromId);
                ResultSender.post(new ChannelTask(chatRoomListener, hashMap4, 11));
                break;
            case 17:
                ChatRoomListener chatRoomListener2 = (ChatRoomListener)this.owner;
                final String roomId2 = (String)this.first;
                final List<String> list = (List<String>)this.second;
                final String fromId2 = (String)this.third;
                final HashMap<String, Object> hashMap5 = new HashMap<String, Object>();
                hashMap5.put("roomId", roomId2);
                hashMap5.put("keys", list);
                hashMap5.put("type", "onRoomAttributesDidRemoved");
                hashMap5.put("fromId", fromId2);
                ResultSender.post(new ChannelTask(chatRoomListener2, hashMap5,8));
                break;
            case 18:
                final MethodChannel.Result result4 = (MethodChannel.Result) this.third;
                final String callbackKey = (String) this.first;
                final String[] userIds = (String[]) this.second;
                // This case never replies on result itself; the reply is left to UserInfoCallback,
                // which is given the result and the key.
                final UserInfoCallback userInfoCallback = new UserInfoCallback(result4, callbackKey);
                EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(userIds, userInfoCallback);
                break;
            case 19:
                PackageProcessor processor = (PackageProcessor) this.owner;
                final File file = (File)this.first;
                final pkginfo.GamePackageInfo packageInfo = (pkginfo.GamePackageInfo)this.second;
                final pkgcallback.PackageCallback callback = (pkgcallback.PackageCallback)this.third;
                LogUtils.file("RealSudGamePackageManager", "processor onDownloadSuccess 子线程start:" + file.getAbsolutePath());
                final packages.GamePackageManager manager = (packages.GamePackageManager)processor.manager;
                final long gameId = packageInfo.gameId;
                final storage.PackageStore store = manager.store;
                // Reads the package info saved earlier for this game id; a null parse result or an
                // entry without a file name skips deletion.
                final pkginfo.GamePackageInfo savedInfo = com.bumptech.glide.GamePackageInfoParser.parse(store.prefs.getString(String.valueOf(gameId), ""));
                if (savedInfo != null && !TextUtils.isEmpty(savedInfo.fileName)) {
                    String oldPath = manager.packageDir(savedInfo.dirName);
                    final File file2 = new File(oldPath, savedInfo.fileName);
                    // The old file is deleted only when it differs from the new download, so a
                    // download to the same path never removes itself; the delete result is logged
                    // but not acted on.
                    if (!file2.equals(file)) {
                        oldPath = file2.getAbsolutePath();
                        LogUtils.file("RealSudGamePackageManager", "deleteOldPackage oldFile:" + oldPath + " newFile:" + file.getAbsolutePath());
                        final String basePath = fileutil.FileHelper.basePath;
                        LogUtils.file("FileUtils", "deleteFile result:" + new File(oldPath).delete());
                    }
                }
                // Deletion runs before install, and the install result goes to the callback
                // whatever the deletion did.
                callback.onProcessed(manager.install(packageInfo, file));
                break;
            default:
                // Any kind outside 0 to 19 lands here: every scheduler first cancels the work spec
                // id, then the work is scheduled again across the same schedulers with the given
                // config and database.
                final List<work.WorkScheduler> list4 = (List<work.WorkScheduler>)this.owner;
                final util.WorkId workId = (util.WorkId) this.first;
                final workconfig.WorkConfig workConfig = (workconfig.WorkConfig) this.second;
                final WorkDatabase workDatabase = (WorkDatabase) this.third;
                for (final work.WorkScheduler scheduler : list4) {
                    scheduler.cancel(workId.workSpecId);
                }
                work.WorkSchedulers.schedule(workConfig, workDatabase, list4);
        }
    }
}
