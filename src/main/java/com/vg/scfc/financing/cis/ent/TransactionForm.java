/*
 * Serializable form number and date attached to a customer on insert.
 */
package com.vg.scfc.financing.cis.ent;

public class TransactionForm implements java.io.Serializable {
    public String formNo;
    public java.util.Date date;
}
