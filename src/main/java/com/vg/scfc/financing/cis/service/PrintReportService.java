/*
 * Declares the RMI remote contract for building filled JasperReports documents. Most methods
 * return a JasperPrint, sent to the caller by serialization, built from a record id, a location
 * with a term, or a location with a date range.
 */
package com.vg.scfc.financing.cis.service;

import com.vg.scfc.financing.cis.value.PictureReport;
import com.vg.scfc.financing.commons.ent.Location;
import com.vg.scfc.financing.commons.ent.ReportHeader;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;

import net.sf.jasperreports.engine.JasperPrint;

public interface PrintReportService extends Remote {

    public JasperPrint printApplicantFront(String id)
            throws Exception, RemoteException;

    public JasperPrint printApplicantBack(String id)
            throws Exception, RemoteException;

    /**
     * Alone among the per-id reports, this one takes an extra description string.
     */
    public JasperPrint printCoMaker(String id, String description)
            throws Exception, RemoteException;

    public JasperPrint printInstitution(String id)
            throws Exception, RemoteException;

    /**
     * Takes several ids at once and returns a single JasperPrint covering them.
     */
    public JasperPrint printPicture(List<String> ids)
            throws Exception, RemoteException;

    public JasperPrint printPurchaseOrder(Location location, String term)
            throws Exception, RemoteException;

    public JasperPrint printApplicantSummary(Location location, Date from, Date to, String branch, ReportHeader header)
            throws Exception, RemoteException;

    public JasperPrint printFormSummary(Location location, Date from, Date to)
            throws Exception, RemoteException;

    /**
     * The only method here that returns data instead of a JasperPrint, giving PictureReport values
     * for a location and date range.
     */
    public List<PictureReport> findApplicantsForPicturePrinting(Location location, Date from, Date to)
            throws Exception, RemoteException;

}
