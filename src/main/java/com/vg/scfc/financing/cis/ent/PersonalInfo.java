/*
 * Serializable personal details, an address and a tribe, stored on a customer.
 */
package com.vg.scfc.financing.cis.ent;

public class PersonalInfo implements java.io.Serializable {
    public String address;
    public String tribe;
}
