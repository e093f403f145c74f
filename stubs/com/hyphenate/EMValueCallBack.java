// Stand-in for the chat SDK (com.hyphenate): the callback of a call that answers with a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String error);
}
