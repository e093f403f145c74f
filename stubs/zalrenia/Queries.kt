// Stand-in for a bundled library's query holder (package zalrenia): a class with a companion object.
package zalrenia

class Queries {
    companion object
}
