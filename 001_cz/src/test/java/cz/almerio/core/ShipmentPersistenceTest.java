/*
 * Persistence tests for a shipment built by CzTestData.newShipment and reached through the DAO
 * factory. The first test reloads the shipment graph, saves an edited version, runs the uniqueness
 * check and the advanced search against sends that it records itself, and finally deletes the
 * transport to make loading fail. The second test loads the same id several times, so that
 * ShipmentValidator and ShipmentEquality can be checked on independent copies. Both tests add
 * rows, and these stay until the single cleanUp call after the class.
 */
package cz.almerio.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.almerio.CzTestData;
import cz.almerio.core.artificialmodel.AdvancedSearchModel;
import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.dao.ShipmentDAO;
import cz.almerio.core.equality.model.ShipmentEquality;
import cz.almerio.core.model.Container;
import cz.almerio.core.model.Ftorder;
import cz.almerio.core.model.Fttransfer;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.core.validation.ValidationException;
import cz.almerio.core.validation.ValidationResult;
import cz.almerio.core.validation.model.ShipmentValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * A shipment stored, found, updated and searched through the DAOs, then validated
 * and compared with another loaded version of itself.
 */
class ShipmentPersistenceTest {

    /**
     * Runs once after both tests, so each shipment a test creates stays in the database until the
     * whole class has finished.
     */
    @AfterAll
    static void cleanUp() throws Exception {
        CzTestData.cleanUp();
    }

    /**
     * Reduces shipments to their ids so that search results are compared by database identity, for
     * example a result [s7, s9] becomes [7, 9], and contains or frequency can then look for the
     * stored id.
     */
    private static List<Integer> ids(List<Shipment> shipments) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Shipment s : shipments) {
            ids.add(s.getId());
        }
        return ids;
    }

    @Test
    void storesFindsUpdatesAndSearchesShipment() throws Exception {
        DAOFactory dao = CzTestData.dao();
        ShipmentDAO shipmentDAO = dao.getShipmentDAO();
        Shipment stored = CzTestData.newShipment();
        String ref = stored.getCustomerref();

        // Loads the full graph by id, which the assertions below rely on, since they walk the
        // conveyance, the transport, the containers, the goods items and the declarations.
        Shipment loaded = shipmentDAO.initializeShipment(stored.getId());
        assertEquals(ref, loaded.getCustomerref());
        assertEquals("Truck", loaded.vratConveyance().getConveyancetype().getName());
        assertEquals("C1", loaded.vratTransport().getTerminal());
        Container container = loaded.getContainers().iterator().next();
        // Copies the sorted items into a list so that they can be addressed by position: index 0
        // is the item carrying the declaration and index 1 is the one with the UN code.
        List<Goodsitem> items = new ArrayList<Goodsitem>(container.vratSortedGoodsitems());
        assertEquals(2, items.size());
        assertEquals("UN1263", items.get(1).getDguncode());
        String mrn = loaded.getDeclarations().iterator().next().getMrn();
        // The first item's declaration is the same one the shipment lists, matched by MRN.
        assertEquals(mrn, items.get(0).getDeclaration().getMrn());

        // update: the stored containers and goods items are replaced by the edited ones
        container.setGrossweight(20000f);
        // Reuses the first item's goods code and package type, so the container holds 3 items once
        // it is saved.
        Goodsitem third = new Goodsitem(0, container, items.get(0).getGoodscode(), 3);
        third.setPackagetype(items.get(0).getPackagetype());
        container.getGoodsitems().add(third);
        // Saves the loaded graph itself and then reloads it by id, so that the checks see what was
        // written rather than the objects in memory.
        shipmentDAO.saveOrUpdateShipment(loaded);
        Shipment updated = shipmentDAO.initializeShipment(stored.getId());
        assertEquals(1, updated.getContainers().size());
        assertEquals(1, updated.getDeclarations().size());
        Container updatedContainer = updated.getContainers().iterator().next();
        assertEquals(20000f, updatedContainer.getGrossweight());
        assertEquals(3, updatedContainer.vratSortedGoodsitems().size());

        // a number already taken is refused; the advanced search from a date on (no status) leaves out earlier sends
        assertFalse(shipmentDAO.isUnique(ref));
        Fttransfer fttransfer = new Fttransfer("0001");
        fttransfer.setSentdate(new Date());
        fttransfer.setContent(ref);
        dao.getFttransferDAO().save(fttransfer);
        dao.getFtorderDAO().save(new Ftorder(updated, fttransfer, 1));
        // 3,600,000 ms is one hour, so a search from this date on starts after the send dated now
        // and must exclude it.
        Date later = new Date(System.currentTimeMillis() + 3600000L);
        String vessel = updated.vratTransport().getPortvoyage().getVesselname();
        // The arguments are the from date, the to date, the vessel name and an empty status, as
        // the comments above describe the search.
        assertFalse(ids(shipmentDAO.findByAdvancedSearchModel(new AdvancedSearchModel(later, null, vessel, "")))
                .contains(stored.getId()));
        // with a second send the shipment is still found once; a search up to a date leaves out later sends
        Fttransfer second = new Fttransfer("0001");
        second.setSentdate(new Date());
        second.setContent(ref);
        dao.getFttransferDAO().save(second);
        dao.getFtorderDAO().save(new Ftorder(updated, second, 2));
        // Two Ftorder rows now link the shipment to two sends, but the id must appear exactly
        // once, so the search must not return one row per send.
        assertEquals(1, Collections.frequency(ids(shipmentDAO.findByAdvancedSearchModel(
                new AdvancedSearchModel(null, later, vessel, ""))), stored.getId()));
        // One hour before now, so a search up to this date ends before both sends.
        Date earlier = new Date(System.currentTimeMillis() - 3600000L);
        assertFalse(ids(shipmentDAO.findByAdvancedSearchModel(new AdvancedSearchModel(null, earlier, vessel, "")))
                .contains(stored.getId()));

        // a shipment without its transport cannot be initialized
        dao.getTransportDAO().delete(updated.vratTransport());
        assertThrows(ShipmentInitializationException.class, () -> shipmentDAO.initializeShipment(stored.getId()));
    }

    @Test
    void validatesAndComparesShipmentVersions() throws Exception {
        ShipmentDAO shipmentDAO = CzTestData.dao().getShipmentDAO();
        // Every initializeShipment call below returns its own graph, so editing one copy leaves
        // the others as they are in the database.
        int id = CzTestData.newShipment().getId();
        Shipment shipment = shipmentDAO.initializeShipment(id);
        Shipment other = shipmentDAO.initializeShipment(id);

        ValidationResult result = new ValidationResult();
        // The result starts complete, and validate is expected to clear that flag only for
        // warnings; the same object is reused at the second validation.
        result.setComplete(true);
        new ShipmentValidator().validate(shipment, result);
        assertTrue(result.isComplete());

        ShipmentEquality equality = new ShipmentEquality();
        assertTrue(equality.areEqual(shipment, other));
        // A single conveyance value that differs is enough for areEqual to report false.
        other.vratConveyance().setValue1("4712");
        assertFalse(equality.areEqual(shipment, other));
        // an ISO type taken off the edited container is a change too
        Shipment edited = shipmentDAO.initializeShipment(id);
        edited.getContainers().iterator().next().setContainerisotype(null);
        assertFalse(equality.areEqual(edited, shipmentDAO.initializeShipment(id)));
        // an owner flag unset on both sides is no change
        Shipment unset = shipmentDAO.initializeShipment(id);
        Shipment unsetToo = shipmentDAO.initializeShipment(id);
        unset.getContainers().iterator().next().setShippersowned(null);
        unsetToo.getContainers().iterator().next().setShippersowned(null);
        assertTrue(equality.areEqual(unset, unsetToo));

        // a goods item without declaration may be saved but not sent (warning only)
        List<Goodsitem> items = new ArrayList<Goodsitem>(
                shipment.getContainers().iterator().next().vratSortedGoodsitems());
        // Edits only the in-memory copy; nothing is saved before validation.
        items.get(0).setDeclaration(null);
        // Reuses the earlier result, which is still complete, so the false value afterwards comes
        // from this missing declaration and not from an earlier state.
        new ShipmentValidator().validate(shipment, result);
        assertFalse(result.isComplete());

        // dangerous goods: the flash point must carry its sign
        items.get(1).setFlashpoint("23");
        ValidationException error = assertThrows(ValidationException.class,
                () -> new ShipmentValidator().validate(shipment, new ValidationResult()));
        assertTrue(error.getMessage().contains("Flashpoint"));
    }
}
