/*
 * Declares the RMI remote contract for fetching customer cash info, either one record by id or a
 * matching list.
 */
package com.vg.scfc.financing.cis.service;

import com.vg.scfc.financing.cis.ent.CustomerCashInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface CustomerCashInfoService extends Remote {

    public CustomerCashInfo findById(String id)
            throws Exception, RemoteException;

    /**
     * Both the search field and the value to match are passed as plain strings.
     */
    public List<CustomerCashInfo> findByCodeString(String searchBy, String match)
            throws Exception, RemoteException;

}
