// Stand-in for the attribution SDK (its user config, under this name): whether the SDK logs its debug lines.
package com.google.android.gms.internal.play_billing;

public class zrclp_2 {
    /** Debug logging on. */
    public boolean tupbxvnn;
}
