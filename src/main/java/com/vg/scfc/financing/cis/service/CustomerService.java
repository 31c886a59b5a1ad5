/*
 * Declares the RMI remote contract for storing, changing and finding customers. Inserts and
 * updates come as overloads that pair a Customer with personal info, company data or cash info.
 * Every method declares both Exception and RemoteException, so callers must handle the broad
 * Exception as well.
 */
package com.vg.scfc.financing.cis.service;

import com.vg.scfc.financing.cis.ent.Company;
import com.vg.scfc.financing.cis.ent.Customer;
import com.vg.scfc.financing.cis.ent.CustomerCashInfo;
import com.vg.scfc.financing.cis.ent.PersonalInfo;
import com.vg.scfc.financing.cis.ent.TransactionForm;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface CustomerService extends Remote {

    /**
     * Java picks between this and the Company overload by the static type of the third argument,
     * so passing a bare null there needs a cast to compile.
     */
    public String insert(Customer customer, TransactionForm form, PersonalInfo info)
            throws Exception, RemoteException;

    public String
            insert(Customer customer, TransactionForm form, Company company)
            throws Exception, RemoteException;

    /**
     * Unlike the other inserts, this one returns a CustomerCashInfo rather than a String.
     */
    public CustomerCashInfo
            insert(Customer customer, CustomerCashInfo info)
            throws Exception, RemoteException;

    /**
     * Each update overload reports its outcome only as a boolean.
     */
    public boolean update(Customer customer, PersonalInfo info)
            throws Exception, RemoteException;

    public boolean update(Customer customer, Company company)
            throws Exception, RemoteException;

    public boolean update(Customer customer, CustomerCashInfo cashInfo)
            throws Exception, RemoteException;

    public Customer findById(String id)
            throws Exception, RemoteException;

    public List<Customer> findByTransactionMode(int mode)
            throws Exception, RemoteException;

    public List<Customer> filterBy(String searchBy, int mode)
            throws Exception, RemoteException;

    public List<Customer> filterBy(String fieldName, int transactionMode, String equOrLike)
            throws Exception, RemoteException;

    public boolean isExist(String id)
            throws Exception, RemoteException;

}
