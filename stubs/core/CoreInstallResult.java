// Stand-in for the game SDK's core manager (package core): the unzip and copy results of a downloaded core.
package core;

import fileops.FileOpResult;

public final class CoreInstallResult {
    public final FileOpResult unzipResult;
    public final FileOpResult copyResult;

    public CoreInstallResult(FileOpResult unzipResult, FileOpResult copyResult) {
        this.unzipResult = unzipResult;
        this.copyResult = copyResult;
    }
}
