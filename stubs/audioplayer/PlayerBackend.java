// Stand-in for the audio players plugin's player interface (package audioplayer).
package audioplayer;

import audiocontext.AudioContext;
import audiosource.PlayerSource;

public interface PlayerBackend {
    Integer getDuration();

    Integer getCurrentPosition();

    boolean isLiveStream();

    void start();

    void pause();

    void stop();

    void seekTo(int position);

    void release();

    void setVolume(float left, float right);

    void setRate(float rate);

    void setLooping(boolean looping);

    void updateContext(AudioContext context);

    void setSource(PlayerSource source);

    void prepare();

    void reset();
}
