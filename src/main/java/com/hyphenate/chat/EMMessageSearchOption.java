/*
 * Wraps a native EMAMessageSearchOption and turns Java enums and lists into the values it stores.
 * Enum settings are stored by ordinal, so the native side depends on the declaration order of
 * EMKeywordListMatchType and EMMessageSearchScope. Each setter writes straight through to the
 * wrapped object, so calls may come in any order.
 */
package com.hyphenate.chat;

import com.hyphenate.chat.adapter.EMAMessageSearchOption;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.List;

public class EMMessageSearchOption extends EMBase<EMAMessageSearchOption> {

    /**
     * Adopts an existing native option as is, without the defaults set by the no-argument
     * constructor.
     */
    public EMMessageSearchOption(EMAMessageSearchOption emaObject) {
        this.emaObject = emaObject;
    }

    /**
     * Defaults: empty keyword list, OR matching, content scope and -1 for start and end time;
     * message types and conversation id stay unset.
     */
    public EMMessageSearchOption() {
        emaObject = new EMAMessageSearchOption();
        emaObject.setKeywordList(new ArrayList<String>());
        emaObject.setKeywordMatchType(EMKeywordListMatchType.OR.ordinal());
        emaObject.setStartTime(-1);
        emaObject.setEndTime(-1);
        emaObject.setSearchScope(EMConversation.EMMessageSearchScope.CONTENT.ordinal());
    }

    /**
     * 设置搜索消息子集。
     */
    public void setMsgTypes(List<EMMessage.Type> msgTypes) {
        // A null list is only logged, keeping any earlier message types.
        if (msgTypes != null) {
            List<EMMessage.Type> items = new ArrayList<>();
            // Iterates as Object so wrong-typed elements from raw or unchecked lists are logged
            // and skipped instead of causing a ClassCastException.
            for (Object item : msgTypes) {
                if (item instanceof EMMessage.Type) {
                    items.add((EMMessage.Type) item);
                } else {

                    EMLog.e(getClass().getSimpleName(), "setMsgTypes-->Invalid argument type:" + (item == null ? "null" : item.getClass().getName()));
                }
            }
            // If nothing valid remains, e.g. an empty list or one holding only null, the previous
            // setting is kept rather than cleared.
            if (!items.isEmpty())
                emaObject.setMsgTypes(items);
        } else {
            EMLog.e(getClass().getSimpleName(), "setMsgTypes-->msgTypes is null");
        }
    }

    /**
     * 设置关键字数组
     */
    public void setKeywordList(List<String> keywordList) {
        // Copies the list so later changes by the caller don't reach the option; null becomes an
        // empty list, which clears the keywords.
        List<String> items = keywordList == null ? new ArrayList<String>() : new ArrayList<>(keywordList);
        emaObject.setKeywordList(items);
    }

    /**
     * 设置匹配类型（or\and）
     */
    public void setKeywordMatchType(EMKeywordListMatchType keywordMatchType) {
        // Null falls back to OR, the same as the constructor default.
        keywordMatchType = keywordMatchType == null ? EMKeywordListMatchType.OR : keywordMatchType;
        emaObject.setKeywordMatchType(keywordMatchType.ordinal());
    }

    /**
     * 设置按照何种范围搜索
     */
    public void setSearchScope(EMConversation.EMMessageSearchScope scope) {
        scope = scope == null ? EMConversation.EMMessageSearchScope.CONTENT : scope;
        emaObject.setSearchScope(scope.ordinal());
    }

    /**
     * 设置搜索起始时间
     */
    public void setStartTime(long startTime) {
        emaObject.setStartTime(startTime);
    }

    /**
     * 设置搜索结束时间
     */
    public void setEndTime(long endTime) {
        emaObject.setEndTime(endTime);
    }

    /**
     * 设置搜索会话id
     */
    public void setConversationId(String conversationId) {
        emaObject.setConversationId(conversationId);
    }

}
