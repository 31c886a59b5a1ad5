/*
 * Declares a serializable class with no fields, constructors or methods of its own.
 */
package com.vg.scfc.financing.commons.ent;

public class ReportHeader implements java.io.Serializable {
}
