// Stand-in for the audio players plugin's url source (package audiosource): a url or local path given to the player.
package audiosource;

import android.media.MediaPlayer;

import java.io.IOException;

public final class PlayerSource {
    public final String url;

    public PlayerSource(String url) {
        this.url = url;
    }

    public void applyTo(MediaPlayer player) throws IOException {
        player.setDataSource(url);
    }
}
