package com.nortalor.ntcj.pojo;

import com.seltaza.igas.greendao.entity.UserInfoEntity;

/**
 * The signed-in user as the Mine page shows it: the user plus their balances.
 */
public class UserRelatedInfoPojo extends UserInfoEntity {
    private String balance;
    private String blockedBalance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBlockedBalance() {
        return blockedBalance;
    }

    public void setBlockedBalance(String blockedBalance) {
        this.blockedBalance = blockedBalance;
    }
}
