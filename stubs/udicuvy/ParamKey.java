// Stand-in for a bundled library's parameter key (package udicuvy): a named key.
package udicuvy;

public final class ParamKey {
    public final String name;

    public ParamKey(String name) {
        this.name = name;
    }
}
