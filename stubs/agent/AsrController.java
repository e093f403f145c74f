// Stand-in for the game SDK's AI agent (package agent): the state its speech-recognition start reads and sets.
package agent;

import app.loader.TypeTaggedHandler;
import java.util.Map;
import recognition.AsrRecognizer;

public class AsrController {
    public final String tag = "AiAgentImpl";
    public String language;
    /** Set by the first start that gets through; cleared only by stopASR. */
    public boolean running;
    public AsrRecognizer recognizer;
    public String sessionOptions;
    /** Its target is the audio queue fed to the recognizer. */
    public TypeTaggedHandler audioHandler;
    public Object eventListener;
    public Map<String, Object> extras;
    /** The posted start, cleared once it has run. */
    public Runnable pendingStart;
}
