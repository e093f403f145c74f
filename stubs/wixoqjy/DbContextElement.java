// Stand-in for a database library's coroutine context element naming the database (package wixoqjy).
package wixoqjy;

public final class DbContextElement {
}
