package cz.almerio.core.dao;

import cz.almerio.core.ShipmentInitializationException;
import cz.almerio.core.ShipmentSaveOrUpdateException;
import cz.almerio.core.artificialmodel.AdvancedSearchModel;
import cz.almerio.core.model.Officer;
import cz.almerio.core.model.Shipment;

import java.util.List;

import org.hibernate.HibernateException;

/**
 * ShipmentDAO interface.
 */
public interface ShipmentDAO extends BaseDAO<Shipment, Integer> {

    /**
     * Returns Shipment by ID transactional file.
     *
     * @param id_transactional_file Id of transactional file.
     * @return Shipment.
     * @throws HibernateException When something bad happens.
     */
    Shipment findByIdTransactionalFileTransfer(Integer id_transactional_file) throws HibernateException;

    /**
     * Initialize shipment by filled the modelfields with the old data
     *
     * @param shipmentId id of Shipment
     * @return Shipment initialized object
     * @throws ShipmentInitializationException
     */
    Shipment initializeShipment(int shipmentId) throws ShipmentInitializationException;

    /**
     * Initialize imported shipment by filled the shipment and iMportedshipment modelfields with the old data
     *
     * @param importedShipmentId id of Imported Shipment
     * @return Shipment initialized object
     * @throws ShipmentInitializationException
     */
    Shipment initializeIMportedShipment(int importedShipmentId) throws ShipmentInitializationException;

    /**
     * Saves or updates Shipment.
     *
     * @param shipment Shipment to save or update.
     * @throws ShipmentSaveOrUpdateException When something bad happens.
     */
    void saveOrUpdateShipment(Shipment shipment) throws ShipmentSaveOrUpdateException;

    /**
     * Saves imported Shipment.
     *
     * @param model Shipment to save.
     * @throws ShipmentSaveOrUpdateException When something bad happens.
     */
    void saveImportedShipment(Shipment model) throws ShipmentSaveOrUpdateException;

    /**
     * Returns list of shipments by their last opening officer.
     *
     * @param lastOpenedBy Officer.
     * @return List of shipments.
     */
    List<Shipment> findByLastOpenedBy(Officer lastOpenedBy);

    /**
     * Returns list of imported shipments by their last opening officer.
     *
     * @param lastOpenedBy Officer.
     * @return List of shipments.
     */
    List<Shipment> findImportedByLastOpenedBy(Officer lastOpenedBy);

    /**
     * Returns list of shipments by search number.
     * This performs "Simple search".
     *
     * @param searchNumber Search number.
     * @return List of shipments.
     */
    List<Shipment> findBySearchNumber(String searchNumber);

    /**
     * Returns list of shipments according to advanced search model.
     *
     * @param model Advanced search model.
     * @return List of shipments.
     */
    List<Shipment> findByAdvancedSearchModel(AdvancedSearchModel model);

    /**
     * Checks whether given customerref is unique among Shipments.
     *
     * @param customerref Customerref to find.
     * @return True or false.
     */
    boolean isUnique(String customerref);

    /**
     * Deletes unsent Shipment.
     *
     * @param shipment Shipment to delete.
     * @throws ShipmentSaveOrUpdateException
     */
    void deleteUnsentShipment(Shipment shipment) throws ShipmentSaveOrUpdateException;
}
