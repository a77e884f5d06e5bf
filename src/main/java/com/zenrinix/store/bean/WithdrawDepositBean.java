/*
 * Holds one bank account record, a double amount and a list of integer amounts, all exposed
 * through getters only. The account is a nested Serializable object, so the whole bean can be
 * serialized together.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WithdrawDepositBean implements Serializable {
    private static final long serialVersionUID = -6624679479723257804L;
    private AccountInfBean member_bank_account;
    private double extracting;
    /**
     * Starts as an empty list, so getExtract_money_list returns a non-null list unless the field
     * is later overwritten with null.
     */
    private ArrayList<Integer> extract_money_list=new ArrayList<>();

    /**
     * Three string fields with getters and no setters, so the values are only ever read through
     * this class.
     */
    public  class AccountInfBean implements Serializable{
        private static final long serialVersionUID = 5945380134021784898L;
        private String bank_number;
        private String bank_name;
        private String bank_platform;

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_number() {
            return bank_number;
        }

        public String getBank_platform() {
            return bank_platform;
        }
    }

    public AccountInfBean getMember_bank_account() {
        return member_bank_account;
    }

    public double getExtracting() {
        return extracting;
    }

    /**
     * Returns the live list, not a copy, so any caller that adds or removes entries changes this
     * bean.
     */
    public ArrayList<Integer> getExtract_money_list() {
        return extract_money_list;
    }
}
