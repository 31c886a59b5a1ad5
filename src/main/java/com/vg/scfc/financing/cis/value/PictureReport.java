/*
 * Declares an empty class with no fields or methods that Java serialization accepts.
 */
package com.vg.scfc.financing.cis.value;

public class PictureReport implements java.io.Serializable {
}
