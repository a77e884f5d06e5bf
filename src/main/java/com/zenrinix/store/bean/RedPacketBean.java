/*
 * Holds a red packet's type and amount. The amount is a string, so it keeps the exact text it was
 * given and needs parsing before arithmetic.
 */
package com.zenrinix.store.bean;

import java.io.Serializable;

public class RedPacketBean implements Serializable {
    private static final long serialVersionUID = 7144236121943042147L;
    /**
     * 红包类型，3
     */
    private int type;
    /**
     * 红包金额，例如：1.00
     */
    private String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
