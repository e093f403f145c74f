// Stand-in for the bundled library's array element type (package elements): a value written into array slots.
package elements;

public final class FillElement {
    public final Object value;

    public FillElement(Object value) {
        this.value = value;
    }
}
