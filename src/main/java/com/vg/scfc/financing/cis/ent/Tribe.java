/*
 * Serializable tribe name; the server builds one for each line of a resource.
 */
package com.vg.scfc.financing.cis.ent;

public class Tribe implements java.io.Serializable {
    public String name;
}
