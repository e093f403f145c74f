// Stand-in for the chat SDK's Flutter wrapper: answers a user-info fetch, each info as the map that Dart reads.
package chat;

import ai.sdk.common.AbstractAiRequest;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.exceptions.HyphenateException;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import wrapper.ResultSender;

public class UserInfoCallback implements EMValueCallBack<Map<String, EMUserInfo>> {
    private final MethodChannel.Result result;
    private final String method;

    public UserInfoCallback(MethodChannel.Result result, String method) {
        this.result = result;
        this.method = method;
    }

    /** The infos by user id, under the method's name. */
    @Override
    public void onSuccess(Map<String, EMUserInfo> infos) {
        HashMap<String, Object> maps = new HashMap<>();
        for (Map.Entry<String, EMUserInfo> entry : infos.entrySet()) {
            maps.put(entry.getKey(), AbstractAiRequest.userInfoToMap(entry.getValue()));
        }
        ResultSender.success(method, maps, result);
    }

    @Override
    public void onError(int code, String description) {
        ResultSender.error(result, new HyphenateException(code, description));
    }
}
