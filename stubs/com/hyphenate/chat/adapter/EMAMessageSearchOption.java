// Stand-in for the chat SDK (com.hyphenate): the native side of a message search option, holding its values.
package com.hyphenate.chat.adapter;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public class EMAMessageSearchOption {
    public List<String> keywordList;
    public int keywordMatchType;
    public long startTime;
    public long endTime;
    public int searchScope;
    public String conversationId;
    public List<EMMessage.Type> msgTypes;

    public void setKeywordList(List<String> keywordList) { this.keywordList = keywordList; }

    public void setKeywordMatchType(int keywordMatchType) { this.keywordMatchType = keywordMatchType; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public void setEndTime(long endTime) { this.endTime = endTime; }

    public void setSearchScope(int searchScope) { this.searchScope = searchScope; }

    public void setConversationId(String conversationId) { this.conversationId = conversationId; }

    public void setMsgTypes(List<EMMessage.Type> msgTypes) { this.msgTypes = msgTypes; }
}
