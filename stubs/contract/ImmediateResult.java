// Stand-in for the activity-result contracts (package contract): a result known without launching anything.
package contract;

public final class ImmediateResult {
    public final Object value;

    public ImmediateResult(Object value) {
        this.value = value;
    }
}
