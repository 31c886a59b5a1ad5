/*
 * Serializable holder for a company address, stored on a customer.
 */
package com.vg.scfc.financing.cis.ent;

public class Company implements java.io.Serializable {
    public String address;
}
