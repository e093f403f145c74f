// Stand-in for the game SDK's package download status (tech.sud.gip.core).
package tech.sud.gip.core;

public enum PkgDownloadStatus {
}
