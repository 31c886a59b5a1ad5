/*
 * Serializable cash record; the server sets its id to its customer's id.
 */
package com.vg.scfc.financing.cis.ent;

public class CustomerCashInfo implements java.io.Serializable {
    public String id;
    public String code;
    public double amount;
}
