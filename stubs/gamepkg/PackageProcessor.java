// Stand-in for the game SDK's package processor (package gamepkg): installs downloaded packages.
package gamepkg;

import packages.GamePackageManager;

public final class PackageProcessor {
    public final Object manager;

    public PackageProcessor(GamePackageManager manager) {
        this.manager = manager;
    }
}
