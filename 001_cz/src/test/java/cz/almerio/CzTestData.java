/*
 * A test fixture that starts one Spring context for the core DAOs, builds and saves complete
 * shipments, and deletes their rows again. newShipment() calls dao() itself and records each
 * shipment's customer reference in the shared refs list. cleanUp() walks that list with plain JDBC
 * on the context's DataSource, deleting child rows before parents, and then empties the list. The
 * lookups take the first match of seed rows that must already exist: user admin, order type 125,
 * goods code 0003, package PK, ISO type G1, customer 15 and conveyance type 2.
 */
package cz.almerio;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Container;
import cz.almerio.core.model.Containerisotype;
import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Declaration;
import cz.almerio.core.model.Goodscode;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Officer;
import cz.almerio.core.model.Ordertype;
import cz.almerio.core.model.Packagetype;
import cz.almerio.core.model.Portvoyage;
import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import javax.sql.DataSource;

/**
 * Shared test fixture: one Spring context over the real PostgreSQL (the context creates schema and
 * seed rows), and complete export shipments built with unique numbers, removed again by
 * {@link #cleanUp()}.
 */
public final class CzTestData {

    /**
     * Created on the first dao() call. cleanUp() reads it to tell whether any test reached the
     * database at all.
     */
    private static ClassPathXmlApplicationContext context;
    /**
     * Holds the customer reference of every shipment newShipment() stored since the last
     * cleanUp(). Each entry drives one round of the delete statements.
     */
    private static final List<String> refs = new ArrayList<String>();

    private CzTestData() {
    }

    /**
     * Synchronized, so concurrent first calls cannot build two contexts. The context is handed to
     * DAOFactory before getInstance() is returned, so the factory can reach its beans.
     */
    public static synchronized DAOFactory dao() {
        if (context == null) {
            context = new ClassPathXmlApplicationContext("applicationContext-core.xml");
            DAOFactory.setApplicationContext(context);
        }
        return DAOFactory.getInstance();
    }

    /** A unique tag of 7 characters: 4 letters, 2 digits, 1 letter (the SIS ship number form). */
    public static String uniqueTag() {
        // Takes microseconds from nanoTime modulo 26^4 * 1000 = 456976000. For example, n =
        // 123456789 gives letters = 1234567, whose base-26 digits (least significant first) 9, 7,
        // 6, 18 give "JHGS". n % 100 gives "89", and (n / 7) % 26 = 0 gives "A", so the tag is
        // "JHGS89A". Two calls in the same microsecond give the same tag, and values repeat about
        // every 457 seconds.
        long n = System.nanoTime() / 1000 % 456976000L;
        StringBuilder sb = new StringBuilder();
        long letters = n / 100;
        for (int i = 0; i < 4; i++) {
            sb.append((char) ('A' + letters % 26));
            letters /= 26;
        }
        sb.append(String.format("%02d", n % 100));
        sb.append((char) ('A' + (n / 7) % 26));
        return sb.toString();
    }

    /**
     * Stores a shipment (truck conveyance, one transport, one declaration, one container with a
     * plain and a dangerous goods item) through ShipmentDAO.saveOrUpdateShipment and returns it.
     */
    public static Shipment newShipment() throws Exception {
        DAOFactory dao = dao();
        String tag = uniqueTag();
        String ref = "TST-" + tag;
        // The ref is recorded before anything is saved, so cleanUp() still targets it if the save
        // below fails.
        refs.add(ref);
        Officer officer = dao.getOfficerDAO().findByUsername("admin");
        Ordertype ordertype = dao.getOrdertypeDAO().findByCriteria(
                DetachedCriteria.forClass(Ordertype.class).add(Restrictions.eq("bhtcode", "125"))).get(0);
        Goodscode goodscode = dao.getGoodscodeDAO().findByCriteria(
                DetachedCriteria.forClass(Goodscode.class).add(Restrictions.eq("code", "0003"))).get(0);
        Packagetype packagetype = dao.getPackagetypeDAO().findByCriteria(
                DetachedCriteria.forClass(Packagetype.class).add(Restrictions.eq("code", "PK"))).get(0);
        Containerisotype isotype = dao.getContainerisotypeDAO().findByCriteria(
                DetachedCriteria.forClass(Containerisotype.class).add(Restrictions.eq("code", "G1"))).get(0);

        Shipment shipment = new Shipment();
        shipment.setShipmentno(ref);
        shipment.setCustomerref(ref);
        shipment.setCustomer(dao.getCustomerDAO().findById(15, false));
        shipment.setOfficerByOfficer(officer);
        shipment.setOfficerByLastopenedby(officer);
        shipment.setOrdertype(ordertype);
        shipment.setSenttobht((short) 0);
        shipment.setLastopened(new Date());

        // tag.substring(4, 6) is the two-digit part, so "JHGS89A" gives voyage "V89". cleanUp()
        // deletes the port voyage whose sisshipno equals the ref from its fifth character on,
        // which is this tag, because "TST-" is four characters long.
        Portvoyage portvoyage = new Portvoyage(0, "V" + tag.substring(4, 6), tag);
        portvoyage.setVesselname("VESSEL " + tag);
        portvoyage.setEta(new Date());
        portvoyage.setCarrierName("MAERSK LINE");
        portvoyage.setCarrierCode("MSK");
        portvoyage.setCallsign("OXYZ2");
        portvoyage.setShippingagentName("MAERSK AGENCY");
        portvoyage.setShippinagentCode("MSKA");
        Transport transport = new Transport(0, shipment, portvoyage, null, "9321483", "DEBRV", "USNYC",
                "Bremerhaven", "New York", "C1");
        shipment.getTransports().add(transport);

        Conveyance conveyance = new Conveyance();
        conveyance.setShipment(shipment);
        conveyance.setConveyancetype(dao.getConveyancetypeDAO().findById(2, false));
        conveyance.setValue1("4711");
        conveyance.setValue2("1AB2345");
        conveyance.setValue3("");
        shipment.getConveyances().add(conveyance);

        Declaration declaration = new Declaration();
        declaration.setShipment(shipment);
        // The MRN is 4 + 7 + 7 = 18 characters: the prefix, the tag and seven zeros.
        declaration.setMrn("24CZ" + tag + "0000000");
        declaration.setComplete(true);
        shipment.getDeclarations().add(declaration);

        // The container number is 11 characters: "MSKU", the tag's two digits and "12345".
        Container container = new Container(0, shipment, "MSKU" + tag.substring(4, 6) + "12345");
        container.setDeclaration(declaration);
        container.setContainerisotype(isotype);
        container.setContainertypecode("22G1");
        container.setGrossweight(12345.6f);
        container.setTaraweight(2200f);
        container.setLoadstatus('F');
        container.setContainerstatus('F');
        container.setManifestposno("0001");
        container.setShippersowned(false);
        shipment.getContainers().add(container);

        Goodsitem plain = new Goodsitem(0, container, goodscode, 1);
        plain.setDeclaration(declaration);
        plain.setPackagetype(packagetype);
        plain.setPieces(10);
        plain.setGrossweight(5000f);
        plain.setShortage(false);
        plain.setComplete(true);
        Goodsitem dangerous = new Goodsitem(0, container, goodscode, 2);
        dangerous.setDeclaration(declaration);
        dangerous.setPackagetype(packagetype);
        dangerous.setPieces(4);
        dangerous.setGrossweight(800f);
        dangerous.setShortage(false);
        dangerous.setComplete(true);
        dangerous.setDguncode("UN1263");
        dangerous.setDgclass("3");
        dangerous.setDgpackagegroup((short) 2);
        dangerous.setDgdescription("PAINT");
        dangerous.setEmsfire("F-E");
        dangerous.setEmsspill("S-E");
        dangerous.setFlashpoint("+23");
        dangerous.setMainlabel("3");
        dangerous.setSeclabel1("");
        dangerous.setSeclabel2("");
        dangerous.setStowage('A');
        dangerous.setMarinepolutant(false);
        dangerous.setRemarks("");
        dangerous.setTrigger("");
        dangerous.setDgrpackagetype("");
        dangerous.setIdmark("");
        dangerous.setQuantitytype("LQ=NEQ=N");
        dangerous.setExplosivescert(false);
        container.getGoodsitems().add(plain);
        container.getGoodsitems().add(dangerous);

        // One call stores the whole graph built above. The caller gets back this same in-memory
        // object, not a reloaded copy.
        dao.getShipmentDAO().saveOrUpdateShipment(shipment);
        return shipment;
    }

    /** Removes every row the tests created for their shipments. */
    public static void cleanUp() throws Exception {
        // Returns early when no test touched the database or all refs were already removed, so no
        // context is started just to clean up.
        if (context == null || refs.isEmpty()) {
            return;
        }
        // Order matters here: rows that point at a container or shipment go first, then the
        // shipment, and the port voyage last. fttransfer rows match when the ref appears anywhere
        // in their content. Every statement takes the ref as its only parameter.
        String[] statements = {
                "DELETE FROM public.ftresponse WHERE shipment IN (SELECT id FROM public.shipment WHERE customerref = ?)",
                "DELETE FROM public.ftorder WHERE shipment IN (SELECT id FROM public.shipment WHERE customerref = ?)",
                "DELETE FROM public.fttransfer WHERE content LIKE '%' || ? || '%'",
                "DELETE FROM public.goodsitem WHERE container IN (SELECT c.id FROM public.container c JOIN public.shipment s ON c.shipment = s.id WHERE s.customerref = ?)",
                "DELETE FROM public.container WHERE shipment IN (SELECT id FROM public.shipment WHERE customerref = ?)",
                "DELETE FROM public.declaration WHERE shipment IN (SELECT id FROM public.shipment WHERE customerref = ?)",
                "DELETE FROM public.conveyance WHERE shipment IN (SELECT id FROM public.shipment WHERE customerref = ?)",
                "DELETE FROM public.transport WHERE shipment IN (SELECT id FROM public.shipment WHERE customerref = ?)",
                "DELETE FROM public.shipment WHERE customerref = ?",
                "DELETE FROM public.portvoyage WHERE sisshipno = substring(? from 5)"};
        // If a statement throws, the exception leaves the loops before refs.clear(), so the refs
        // stay listed for a later cleanUp().
        try (Connection connection = context.getBean(DataSource.class).getConnection()) {
            for (String ref : refs) {
                for (String sql : statements) {
                    try (PreparedStatement ps = connection.prepareStatement(sql)) {
                        ps.setString(1, ref);
                        ps.executeUpdate();
                    }
                }
            }
        }
        // Reached only after every delete for every ref has run.
        refs.clear();
    }
}
