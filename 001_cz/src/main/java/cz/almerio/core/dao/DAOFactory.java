package cz.almerio.core.dao;

import org.springframework.context.ApplicationContext;

/**
 * DAOFactory abstract class.
 * Factory class that hold a reference to the current DAOFactory implementation (HibernateDAOFactory for this project),
 * and returns the respective subclass for each concrete factory requested.
 */
public abstract class DAOFactory {

    /**
     * Data access layer ApplicationContext container.
     */
    private static ApplicationContext context = null;

    /**
     * Injects the current daoapplicationContext.
     */
    public static void setApplicationContext(ApplicationContext context) {
        // Must be set before getInstance is called; context is a plain static field with no
        // synchronization.
        DAOFactory.context = context;
    }

    /**
     * Returns the daoapplicationContext.
     */
    public static ApplicationContext getApplicationContext() {
        return context;
    }

    /**
     * Returns the DAOFactory get the bean in the dao applicationContext that we placed there
     */
    public static DAOFactory getInstance() {
        // Throws NullPointerException if no context has been set. Requires a bean named
        // "hibernateDAOFactory" whose type is a DAOFactory subclass.
        return (DAOFactory) context.getBean("hibernateDAOFactory");
    }

    /**
     * Returns implementation of AddressDAO interface.
     *
     * @return AddressDAO implementation.
     */
    public abstract AddressDAO getAddressDAO();

    /**
     * Returns implementation of CarrierDAO interface.
     *
     * @return CarrierDAO implementation.
     */
    public abstract CarrierDAO getCarrierDAO();

    /**
     * Returns implementation of ConfigDAO interface.
     *
     * @return ConfigDAO implementation.
     */
    public abstract ConfigDAO getConfigDAO();

    /**
     * Returns implementation of ContainerDAO interface.
     *
     * @return ContainerDAO implementation.
     */
    public abstract ContainerDAO getContainerDAO();

    /**
     * Returns implementation of ContainerisotypeDAO interface.
     *
     * @return ContainerisotypeDAO implementation.
     */
    public abstract ContainerisotypeDAO getContainerisotypeDAO();

    /**
     * Returns implementation of ConveyanceDAO interface.
     *
     * @return ConveyanceDAO implementation.
     */
    public abstract ConveyanceDAO getConveyanceDAO();

    /**
     * Returns implementation of ConveyancetypeDAO interface.
     *
     * @return ConveyancetypeDAO implementation.
     */
    public abstract ConveyancetypeDAO getConveyancetypeDAO();

    /**
     * Returns implementation of CustomerDAO interface.
     *
     * @return CustomerDAO implementation.
     */
    public abstract CustomerDAO getCustomerDAO();

    /**
     * Returns implementation of DeclarationDAO interface.
     *
     * @return DeclarationDAO implementation.
     */
    public abstract DeclarationDAO getDeclarationDAO();

    /**
     * Returns implementation of DgcodeDAO interface.
     *
     * @return DgcodeDAO implementation.
     */
    public abstract DgcodeDAO getDgcodeDAO();

    /**
     * Returns implementation of FtorderDAO interface.
     *
     * @return FtorderDAO implementation.
     */
    public abstract FtorderDAO getFtorderDAO();

    /**
     * Returns implementation of FtresponseDAO interface.
     *
     * @return FtresponseDAO implementation.
     */
    public abstract FtresponseDAO getFtresponseDAO();

    /**
     * Returns implementation of FttransferDAO interface.
     *
     * @return FttransferDAO implementation.
     */
    public abstract FttransferDAO getFttransferDAO();

    /**
     * Returns implementation of GoodscodeDAO interface.
     *
     * @return GoodscodeDAO implementation.
     */
    public abstract GoodscodeDAO getGoodscodeDAO();

    /**
     * Returns implementation of GoodsitemDAO interface.
     *
     * @return GoodsitemDAO implementation.
     */
    public abstract GoodsitemDAO getGoodsitemDAO();

    /**
     * Returns implementation of LogsDAO interface.
     *
     * @return LogsDAO implementation.
     */
    public abstract LogsDAO getLogsDAO();

    /**
     * Returns implementation of OfficerDAO interface.
     *
     * @return OfficerDAO implementation.
     */
    public abstract OfficerDAO getOfficerDAO();

    /**
     * Returns implementation of OrdertypeDAO interface.
     *
     * @return OrdertypeDAO implementation.
     */
    public abstract OrdertypeDAO getOrdertypeDAO();

    /**
     * Returns implementation of PackagetypeDAO interface.
     *
     * @return PackagetypeDAO implementation.
     */
    public abstract PackagetypeDAO getPackagetypeDAO();

    /**
     * Returns implementation of PortvoyageDAO interface.
     *
     * @return PortvoyageDAO implementation.
     */
    public abstract PortvoyageDAO getPortvoyageDAO();

    /**
     * Returns implementation of SchuppencodeDAO interface.
     *
     * @return SchuppencodeDAO implementation.
     */
    public abstract SchuppencodeDAO getSchuppencodeDAO();

    /**
     * Returns implementation of ShipmentDAO interface.
     *
     * @return ShipmentDAO implementation.
     */
    public abstract ShipmentDAO getShipmentDAO();

    /**
     * Returns implementation of ShippingagentDAO interface.
     *
     * @return ShippingagentDAO implementation.
     */
    public abstract ShippingagentDAO getShippingagentDAO();

    /**
     * Returns implementation of StatuscodeDAO interface.
     *
     * @return StatuscodeDAO implementation.
     */
    public abstract StatuscodeDAO getStatuscodeDAO();

    /**
     * Returns implementation of TransportDAO interface.
     *
     * @return TransportDAO implementation.
     */
    public abstract TransportDAO getTransportDAO();

    /**
     * Returns implementation of UserDAO interface.
     *
     * @return UserDAO implementation.
     */
    public abstract UserDAO getUserDAO();

    /**
     * Returns implementation of HnmtodacosygoodscodeDAO interface.
     *
     * @return HnmtodacosygoodscodeDAO implementation.
     */
    public abstract HnmtodacosygoodscodeDAO getHnmtodacosygoodscodeDAO();
}
