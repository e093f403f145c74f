// Stand-in for Google Play Billing (obfuscated package pyynlgzz): reporting details for an alternative-billing-only sale.
package pyynlgzz;

public final class zrclp_2 {
    public final String externalTransactionToken;

    public zrclp_2(String externalTransactionToken) {
        this.externalTransactionToken = externalTransactionToken;
    }
}
