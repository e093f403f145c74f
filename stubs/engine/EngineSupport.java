// Stand-in for the game SDK's engine support (package engine): the game engine is not rebuilt; it keeps the owners it was prepared for.
package engine;

import androidx.lifecycle.lvtwgq_2;

import java.util.ArrayList;
import java.util.List;

public final class EngineSupport {
    /** Every lifecycle owner the engine was prepared for, in order. */
    public static final List<lvtwgq_2> prepared = new ArrayList<>();

    private EngineSupport() {}

    public static void prepare(lvtwgq_2 owner) {
        prepared.add(owner);
    }
}
