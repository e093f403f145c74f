// Stand-in for a database library's coroutine context element marking a transaction (package wixoqjy).
package wixoqjy;

public final class TxContextElement {
}
