// Stand-in for the bridge SDK's member info (package member), handed on as it is.
package member;

public class MemberInfo {
}
