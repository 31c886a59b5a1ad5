/*
 * Declares one RMI remote method that takes a LiveUpdatePicture and returns nothing.
 */
package com.vg.scfc.financing.cis.service;

import com.vg.scfc.financing.cis.ent.LiveUpdatePicture;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LiveUpdatePictureService extends Remote {

    public void insertOrUpdatePicture(LiveUpdatePicture pic)
            throws Exception, RemoteException;

}
