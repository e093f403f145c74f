// Stand-in for the chat SDK (com.hyphenate): the base of the classes that wrap a native object.
package com.hyphenate.chat;

public class EMBase<T> {
    protected T emaObject;
}
