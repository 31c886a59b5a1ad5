/*
 * RMI remote contract that lists Tribe records and exposes a no-argument logOutMe call.
 */
package com.vg.scfc.financing.cis.service;

import com.vg.scfc.financing.cis.ent.Tribe;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface TribeService extends Remote {

    public List<Tribe> getList()
            throws Exception, RemoteException;

    public void logOutMe()
            throws Exception, RemoteException;

}
