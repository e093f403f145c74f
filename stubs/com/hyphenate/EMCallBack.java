// Stand-in for the chat SDK (com.hyphenate): the callback of a call that answers without a value.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);
}
