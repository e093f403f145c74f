// Stand-in for the chat SDK (com.hyphenate): receives the client's log lines.
package com.hyphenate;

public interface EMLogListener {
    void onLog(String log);
}
