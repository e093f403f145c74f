// Stand-in for the bridge SDK's response handler (package member), handed on as it is.
package member;

public interface ResponseHandler {
}
