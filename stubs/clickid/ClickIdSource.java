// Stand-in for the attribution SDK (clickid): where an ad click id came from (a plain device has none).
package clickid;

public enum ClickIdSource {
}
