// Stand-in for the game SDK's speech audio queue (tech.sud.gip.asr.base.utils): a bounded blocking queue of audio bytes.
package tech.sud.gip.asr.base.utils;

import java.util.concurrent.ArrayBlockingQueue;

public class ByteArrayBlockingQueue extends ArrayBlockingQueue<Byte> {
    public ByteArrayBlockingQueue(int capacity) {
        super(capacity);
    }
}
