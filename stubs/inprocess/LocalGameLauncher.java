// Stand-in for the game SDK's in-process Unity launcher (package inprocess).
package inprocess;

import gameruntime.BaseLauncher;

public class LocalGameLauncher extends BaseLauncher {
}
