// Stand-in for the game SDK's speech engine interface (tech.sud.gip.asr.base), made in the context the recognizer runs in.
package tech.sud.gip.asr.base;

import android.content.Context;

public class Sudif {
    public Sudif(Context context) {
    }
}
