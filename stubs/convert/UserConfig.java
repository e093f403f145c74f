// Stand-in for the attribution SDK (convert): its user config, whether the SDK logs its debug lines.
package convert;

public class UserConfig {
    /** Debug logging on. */
    public boolean debugLogEnabled;
}
