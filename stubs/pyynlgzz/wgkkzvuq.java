// Stand-in for Google Play Billing (obfuscated package pyynlgzz): the billing config (the user's store country).
package pyynlgzz;

public final class wgkkzvuq {
    public final String countryCode;

    public wgkkzvuq(String countryCode) {
        this.countryCode = countryCode;
    }
}
