// Stand-in for the chat SDK (com.hyphenate): how a search's keywords combine.
package com.hyphenate.chat;

public enum EMKeywordListMatchType {
    OR, AND
}
