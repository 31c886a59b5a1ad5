/*
 * Runs an RMI server that keeps customers in memory and exposes them through four remote services.
 * main creates a registry and binds this object once for each directly implemented interface,
 * under that interface's simple name. It also binds an inner service for cash info. Every insert
 * assigns a sequential id, and every update only replaces an id already stored. Searches turn a
 * SQL LIKE style pattern into a regex and test one public field chosen by name. Every method that
 * touches the map is synchronized on this outer server, including the calls made from the inner
 * service, so reads and writes never overlap.
 */
package com.vg.scfc.financing.cis.server;

import com.vg.scfc.financing.cis.ent.*;
import com.vg.scfc.financing.cis.service.*;

import java.lang.reflect.Field;
import java.rmi.registry.*;
import java.rmi.server.UnicastRemoteObject;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Pattern;

public class CisServer extends UnicastRemoteObject implements CustomerService, LiveUpdatePictureService, TribeService {

    /**
     * Keyed by the zero-padded id, so for six-digit ids the string order is the order in which ids
     * were assigned. Entries are only added or replaced, never removed.
     */
    private final TreeMap<String, Customer> customers = new TreeMap<>();

    /**
     * Needed because the UnicastRemoteObject constructor, which exports this object on an
     * anonymous port, throws RemoteException.
     */
    public CisServer() throws Exception {
    }

    public static void main(String[] args) throws Exception {
        // The first argument, if given, is the registry port; otherwise the standard RMI registry
        // port is used.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
        Registry registry = LocateRegistry.createRegistry(port);
        CisServer server = new CisServer();
        // getInterfaces lists only the interfaces declared directly on this class, so the bound
        // names are CustomerService, LiveUpdatePictureService and TribeService, and clients look
        // them up by those same names.
        for (Class<?> type : CisServer.class.getInterfaces())
            registry.rebind(type.getSimpleName(), server);
        // Cash lookups live in an inner class because CustomerCashInfoService's findById returns
        // CustomerCashInfo, and that method could not share this class with CustomerService's
        // findById, which returns Customer.
        registry.rebind("CustomerCashInfoService", server.new CashInfoService());
        System.out.println("ready on port " + port);
    }

    private synchronized String store(Customer customer) {
        // Overwrites any id the caller set. Since nothing is removed, size plus one is never
        // already in use; for example, the third stored customer gets 000003.
        customer.id = String.format("%06d", customers.size() + 1);
        customers.put(customer.id, customer);
        return customer.id;
    }

    private synchronized boolean replace(Customer customer) {
        // Map.replace changes only an existing key, so an unknown id returns false and stores
        // nothing.
        return customers.replace(customer.id, customer) != null;
    }

    /** % is any run of characters, as in SQL LIKE; case is ignored. */
    private synchronized <T> List<T> matching(Function<Customer, T> part, Field field, String pattern) throws Exception {
        // For example, ana% becomes (?is)\Qana\E.*\Q\E. It matches Ana Cruz but not Ben Ana,
        // because matches needs the whole string. The flags ignore case and let % span line
        // breaks.
        String regex = "(?is)" + Pattern.quote(pattern).replace("%", "\\E.*\\Q");
        List<T> found = new ArrayList<>();
        for (Customer customer : customers.values()) {
            // part maps a customer to the object to test; a null result means skip it, which is
            // how callers filter by mode or skip customers without cash info.
            T entity = part.apply(customer);
            // field must be a public field of the entity's class. A null value never matches, and
            // values that are not strings are compared by their toString.
            if (entity != null && field.get(entity) != null && field.get(entity).toString().matches(regex))
                found.add(entity);
        }
        return found;
    }

    /**
     * Over RMI the arguments are deserialized copies, so the caller's customer never receives the
     * id; only the returned id tells the caller.
     */
    public String insert(Customer customer, TransactionForm form, PersonalInfo info) {
        customer.form = form;
        customer.personalInfo = info;
        return store(customer);
    }

    public String insert(Customer customer, TransactionForm form, Company company) {
        customer.form = form;
        customer.company = company;
        return store(customer);
    }

    public synchronized CustomerCashInfo insert(Customer customer, CustomerCashInfo info) {
        customer.cashInfo = info;
        // The returned cash info carries the new customer id, which is the key that
        // CashInfoService.findById accepts.
        info.id = store(customer);
        return info;
    }

    public boolean update(Customer customer, PersonalInfo info) {
        customer.personalInfo = info;
        return replace(customer);
    }

    public boolean update(Customer customer, Company company) {
        customer.company = company;
        return replace(customer);
    }

    public boolean update(Customer customer, CustomerCashInfo cashInfo) {
        // Keeps the cash id equal to the customer id, the key that CashInfoService.findById uses.
        cashInfo.id = customer.id;
        customer.cashInfo = cashInfo;
        return replace(customer);
    }

    public synchronized Customer findById(String id) {
        return customers.get(id);
    }

    public List<Customer> findByTransactionMode(int mode) throws Exception {
        // % matches any id, so this returns every stored customer with the given mode.
        return filterBy("id", mode, "%");
    }

    public List<Customer> filterBy(String searchBy, int mode) throws Exception {
        // Wraps the text in %, so it may appear anywhere in the name: Ana finds both Ana Cruz and
        // Ben Ana.
        return filterBy("name", mode, "%" + searchBy + "%");
    }

    public List<Customer> filterBy(String fieldName, int transactionMode, String equOrLike) throws Exception {
        // getField throws NoSuchFieldException for any name that is not a public Customer field.
        // Customers with another mode map to null and are skipped.
        return matching(customer -> customer.transactionMode == transactionMode ? customer : null,
                Customer.class.getField(fieldName), equOrLike);
    }

    public synchronized boolean isExist(String id) {
        return customers.containsKey(id);
    }

    public synchronized void insertOrUpdatePicture(LiveUpdatePicture pic) throws Exception {
        // A picture attaches only to an existing customer, whose id must equal the picture's id.
        if (!isExist(pic.id))
            throw new Exception("No customer " + pic.id);
        customers.get(pic.id).picture = pic;
    }

    public List<Tribe> getList() {
        List<Tribe> tribes = new ArrayList<>();
        // Reads the tribes.txt classpath resource, one tribe per line, in file order;
        // try-with-resources closes the stream.
        try (Scanner lines = new Scanner(getClass().getResourceAsStream("/tribes.txt"))) {
            while (lines.hasNextLine()) {
                Tribe tribe = new Tribe();
                tribe.name = lines.nextLine();
                tribes.add(tribe);
            }
        }
        return tribes;
    }

    public void logOutMe() throws Exception {
        // getClientHost works only inside a remote call; a direct local call throws
        // ServerNotActiveException.
        System.out.println(getClientHost() + " logged out");
    }

    /**
     * Exported on its own and bound as CustomerCashInfoService. It reaches the outer map only
     * through the outer server's synchronized methods.
     */
    class CashInfoService extends UnicastRemoteObject implements CustomerCashInfoService {

        CashInfoService() throws Exception {
        }

        public CustomerCashInfo findById(String id) {
            // Returns null for an unknown id or for a customer without cash info.
            return isExist(id) ? CisServer.this.findById(id).cashInfo : null;
        }

        public List<CustomerCashInfo> findByCodeString(String searchBy, String match) throws Exception {
            // searchBy names a public CustomerCashInfo field; customers without cash info are
            // skipped.
            return matching(customer -> customer.cashInfo, CustomerCashInfo.class.getField(searchBy), match);
        }
    }
}
