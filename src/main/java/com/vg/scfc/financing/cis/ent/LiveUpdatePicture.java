/*
 * Serializable picture bytes keyed by id, which must name a stored customer.
 */
package com.vg.scfc.financing.cis.ent;

public class LiveUpdatePicture implements java.io.Serializable {
    public String id;
    public byte[] picture;
}
