// Stand-in for AndroidX Lifecycle (androidx.lifecycle): mutable live data (here it holds the game's view).
package androidx.lifecycle;

public class uynpfs_2 extends jlnkcn_2 {
    /** setValue. */
    public void mrfgodv(Object newValue) {
        setValue(newValue);
    }
}
