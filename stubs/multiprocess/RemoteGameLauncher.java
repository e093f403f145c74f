// Stand-in for the game SDK's multi-process Unity launcher (package multiprocess).
package multiprocess;

import gameruntime.BaseLauncher;

public class RemoteGameLauncher extends BaseLauncher {
}
