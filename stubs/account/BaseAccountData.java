// Stand-in for the MoEngage SDK (not served by any registry): base of the data the SDK hands to callbacks.
package account;

public class BaseAccountData {
    private final AccountMeta accountMeta;

    public BaseAccountData(AccountMeta accountMeta) {
        this.accountMeta = accountMeta;
    }

    public final AccountMeta getAccountMeta() {
        return accountMeta;
    }
}
