// Stand-in for Google Play Billing (obfuscated package pyynlgzz): a billing result, a response code and a debug message.
package pyynlgzz;

public final class rzzhwqg_2 {
    public final int responseCode;
    public final String debugMessage;

    public rzzhwqg_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
