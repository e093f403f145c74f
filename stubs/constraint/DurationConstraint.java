// Stand-in for the media library's duration constraint (package constraint): min and max in milliseconds.
package constraint;

public final class DurationConstraint {
    public final long min;
    public final long max;

    public DurationConstraint(long min, long max) {
        this.min = min;
        this.max = max;
    }
}
