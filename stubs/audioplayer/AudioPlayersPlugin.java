// Stand-in for the audio players plugin itself (package audioplayer): holds the application context it was attached with.
package audioplayer;

import android.content.Context;

public final class AudioPlayersPlugin {
    public Context context;
}
