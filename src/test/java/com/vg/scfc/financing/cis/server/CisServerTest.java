/*
 * Starts the server in-process on port 10990 once, then drives it only through registry stubs
 * looked up by interface simple name. All tests share one in-memory store. The counting tests
 * insert under their own transaction modes, so inserts made by other tests do not change their
 * counts.
 */
package com.vg.scfc.financing.cis.server;

import com.vg.scfc.financing.cis.ent.*;
import com.vg.scfc.financing.cis.service.*;
import java.rmi.registry.LocateRegistry;
import org.junit.*;
import static org.junit.Assert.*;

public class CisServerTest {

    /**
     * Stub for CustomerService, shared by all tests.
     */
    static CustomerService customers;

    @BeforeClass
    public static void start() throws Exception {
        CisServer.main(new String[] {"10990"});
        customers = lookup(CustomerService.class);
    }

    static <T> T lookup(Class<T> type) throws Exception {
        return type.cast(LocateRegistry.getRegistry(10990).lookup(type.getSimpleName()));
    }

    static String insert(String name, int mode) throws Exception {
        Customer customer = new Customer();
        customer.name = name;
        customer.transactionMode = mode;
        // A null form is accepted, and the empty Company fills the company slot. Returns the id
        // the server assigned.
        return customers.insert(customer, null, new Company());
    }

    /**
     * Passes only if the last call throws; getField's NoSuchFieldException comes back through RMI
     * with its own type.
     */
    @Test(expected = NoSuchFieldException.class)
    public void filtersLikeOrEqualWithinMode() throws Exception {
        insert("Ana Cruz", 2);
        insert("Ben Ana", 2);
        insert("Ana Reyes", 3);
        // %Ana% within mode 2 matches Ana Cruz and Ben Ana; Ana Reyes is in mode 3.
        assertEquals(2, customers.filterBy("Ana", 2).size());
        assertEquals(1, customers.filterBy("name", 2, "ana%").size());
        // Without %, the whole name must equal ana, ignoring case, and none does.
        assertEquals(0, customers.filterBy("name", 2, "ana").size());
        customers.filterBy("nickname", 2, "ana");
    }

    @Test
    public void registersFindsAndUpdatesKnownIdsOnly() throws Exception {
        // findById returns a deserialized copy, so changing its id later leaves the stored record
        // untouched.
        Customer customer = customers.findById(insert("Cy", 4));
        assertEquals("Cy", customer.name);
        assertTrue(customer.id.matches("\\d{6}") && customers.isExist(customer.id));
        assertTrue(customers.update(customer, new CustomerCashInfo()));
        assertEquals(customer.id, customers.findById(customer.id).cashInfo.id);
        customer.id = "999999";
        // replace finds no key 999999, so nothing is stored and the update returns false.
        assertFalse(customers.update(customer, new Company()));
    }

    @Test
    public void findsCashInfoByIdAndCode() throws Exception {
        CustomerCashInfo info = new CustomerCashInfo();
        info.code = "CASH-7";
        // The returned copy of info carries the new customer id.
        String id = customers.insert(new Customer(), info).id;
        CustomerCashInfoService cashInfos = lookup(CustomerCashInfoService.class);
        assertEquals("CASH-7", cashInfos.findById(id).code);
        // cash-% matches CASH-7 ignoring case; it is the only cash info stored in these tests that
        // has a code.
        assertEquals(id, cashInfos.findByCodeString("code", "cash-%").get(0).id);
    }

    @Test
    public void storesPicturesOfKnownCustomersOnly() throws Exception {
        LiveUpdatePicture pic = new LiveUpdatePicture();
        pic.id = insert("Ed", 5);
        lookup(LiveUpdatePictureService.class).insertOrUpdatePicture(pic);
        assertEquals(pic.id, customers.findById(pic.id).picture.id);
        pic.id = "999999";
        try {
            // No customer 999999 exists, so the server throws and this call must not return
            // normally.
            lookup(LiveUpdatePictureService.class).insertOrUpdatePicture(pic);
            fail();
        } catch (Exception expected) {
        }
    }

    @Test
    public void listsTribesInFileOrder() throws Exception {
        // Index 1 is the second line of tribes.txt.
        assertEquals("Cebuano", lookup(TribeService.class).getList().get(1).name);
        // Called through the stub, so getClientHost runs inside a remote call.
        lookup(TribeService.class).logOutMe();
    }
}
