// Small working replacement for TalkingData's analytics SDK (its server can't be reached from here).
package com.tendcloud.tenddata;

public class TDGAAccount {

    /**
     * Only ANONYMOUS exists in this stub; TalkingData's AccountType has more, such as REGISTERED.
     */
    public enum AccountType {
        ANONYMOUS
    }

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        TalkingDataGA.send("setAccount", "accountId", accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType accountType) {
        TalkingDataGA.send("setAccountType", "accountId", accountId, "accountType", accountType);
    }

    public void setGameServer(String gameServer) {
        TalkingDataGA.send("setGameServer", "accountId", accountId, "gameServer", gameServer);
    }
}
