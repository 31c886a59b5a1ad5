/*
 * Serializable customer record; the server assigns its id and attaches the form, personal or
 * company details, cash info and picture.
 */
package com.vg.scfc.financing.cis.ent;

public class Customer implements java.io.Serializable {
    public String id;
    public int transactionMode;
    public String name;
    public TransactionForm form;
    public PersonalInfo personalInfo;
    public Company company;
    public CustomerCashInfo cashInfo;
    public LiveUpdatePicture picture;
}
