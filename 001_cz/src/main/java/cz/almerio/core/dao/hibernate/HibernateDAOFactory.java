/*
 * Holds one Spring-injected DAO per entity type and returns it through the getters that DAOFactory
 * declares, so callers can reach every table through a single factory object. Spring fills each
 * field by type when the factory is itself a managed bean, and each public setter can later
 * replace that reference. A getter only reads its field: nothing is created, cached or looked up
 * on demand. If the factory is built with new outside Spring and no setter is called, every getter
 * returns null.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.AddressDAO;
import cz.almerio.core.dao.CarrierDAO;
import cz.almerio.core.dao.ConfigDAO;
import cz.almerio.core.dao.ContainerDAO;
import cz.almerio.core.dao.ContainerisotypeDAO;
import cz.almerio.core.dao.ConveyanceDAO;
import cz.almerio.core.dao.ConveyancetypeDAO;
import cz.almerio.core.dao.CustomerDAO;
import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.dao.DeclarationDAO;
import cz.almerio.core.dao.DgcodeDAO;
import cz.almerio.core.dao.FtorderDAO;
import cz.almerio.core.dao.FtresponseDAO;
import cz.almerio.core.dao.FttransferDAO;
import cz.almerio.core.dao.GoodscodeDAO;
import cz.almerio.core.dao.GoodsitemDAO;
import cz.almerio.core.dao.HnmtodacosygoodscodeDAO;
import cz.almerio.core.dao.LogsDAO;
import cz.almerio.core.dao.OfficerDAO;
import cz.almerio.core.dao.OrdertypeDAO;
import cz.almerio.core.dao.PackagetypeDAO;
import cz.almerio.core.dao.PortvoyageDAO;
import cz.almerio.core.dao.SchuppencodeDAO;
import cz.almerio.core.dao.ShipmentDAO;
import cz.almerio.core.dao.ShippingagentDAO;
import cz.almerio.core.dao.StatuscodeDAO;
import cz.almerio.core.dao.TransportDAO;
import cz.almerio.core.dao.UserDAO;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Concrete DAOFactory. Which DAO a caller gets depends only on the last injection or setter call
 * for that field.
 */
public class HibernateDAOFactory extends DAOFactory {
	
	/**
	 * Each field is injected by type. With Spring's default required autowiring, the context fails
	 * to start if no bean of that type exists.
	 */
	@Autowired	private AddressDAO addressDAO;
	@Autowired	private CarrierDAO carrierDAO;
	@Autowired	private ConfigDAO configDAO;
	@Autowired	private ContainerDAO containerDAO;
	@Autowired	private ContainerisotypeDAO containerisotypeDAO;
	@Autowired	private ConveyanceDAO conveyanceDAO;
	@Autowired	private ConveyancetypeDAO conveyancetypeDAO;
	@Autowired	private CustomerDAO customerDAO;
	@Autowired	private DeclarationDAO declarationDAO;
	@Autowired	private DgcodeDAO dgcodeDAO;
	@Autowired	private FtorderDAO ftorderDAO;
	@Autowired	private FtresponseDAO ftresponseDAO;
	@Autowired	private FttransferDAO fttransferDAO;
	@Autowired	private GoodscodeDAO goodscodeDAO;
	@Autowired	private GoodsitemDAO goodsitemDAO;
	/**
	 * Filled by the LogsDAO bean, which adds no methods beyond those inherited from
	 * BaseDAOHibernate.
	 */
	@Autowired	private LogsDAO logsDAO;
	@Autowired	private OfficerDAO officerDAO;
	@Autowired	private OrdertypeDAO ordertypeDAO;
	@Autowired	private PackagetypeDAO packagetypeDAO;
	@Autowired	private PortvoyageDAO portvoyageDAO;
	@Autowired	private SchuppencodeDAO schuppencodeDAO;
	@Autowired	private ShipmentDAO shipmentDAO;
	@Autowired	private ShippingagentDAO shippingagentDAO;
	@Autowired	private StatuscodeDAO statuscodeDAO;
	@Autowired	private TransportDAO transportDAO;
	@Autowired	private UserDAO userDAO;
	/**
	 * Handled like the other fields. Its bean is HnmtodacosygoodscodeDAOHibernate, registered
	 * under the name HnmtodacosygoodscodeDAO.
	 */
	@Autowired	private HnmtodacosygoodscodeDAO hnmtodacosygoodscodeDAO;

	/** @see AddressDAO */
	@Override
	public AddressDAO getAddressDAO() {
		// Returns the held reference, so repeated calls give the same object and every caller of
		// this factory shares one DAO instance.
		return addressDAO;
	}
	
	/**
	 * The setters bypass Spring. A call made after injection replaces the reference for all later
	 * getter calls. Passing null makes the matching getter return null.
	 */
	public void setAddressDAO(AddressDAO addressDAO) {
		this.addressDAO = addressDAO;
	}
	
	/** @see CarrierDAO */
	@Override
	public CarrierDAO getCarrierDAO() {
		return carrierDAO;
	}
	
	public void setCarrierDAO(CarrierDAO carrierDAO) {
		this.carrierDAO = carrierDAO;
	}
	
	/** @see ConfigDAO */
	@Override
	public ConfigDAO getConfigDAO() {
		return configDAO;
	}
	
	public void setConfigDAO(ConfigDAO configDAO) {
		this.configDAO = configDAO;
	}
	
	/** @see ContainerDAO */
	@Override
	public ContainerDAO getContainerDAO() {
		return containerDAO;
	}
	
	public void setContainerDAO(ContainerDAO containerDAO) {
		this.containerDAO = containerDAO;
	}
	
	/** @see ContainerisotypeDAO */
	@Override
	public ContainerisotypeDAO getContainerisotypeDAO() {
		return containerisotypeDAO;
	}
	
	public void setContainerisotypeDAO(ContainerisotypeDAO containerisotypeDAO) {
		this.containerisotypeDAO = containerisotypeDAO;
	}
	
	/** @see ConveyanceDAO */
	@Override
	public ConveyanceDAO getConveyanceDAO() {
		return conveyanceDAO;
	}
	
	public void setConveyanceDAO(ConveyanceDAO conveyanceDAO) {
		this.conveyanceDAO = conveyanceDAO;
	}
	
	/** @see ConveyancetypeDAO */
	@Override
	public ConveyancetypeDAO getConveyancetypeDAO() {
		return conveyancetypeDAO;
	}
	
	public void setConveyancetypeDAO(ConveyancetypeDAO conveyancetypeDAO) {
		this.conveyancetypeDAO = conveyancetypeDAO;
	}
	
	/** @see CustomerDAO */
	@Override
	public CustomerDAO getCustomerDAO() {
		return customerDAO;
	}
	
	public void setCustomerDAO(CustomerDAO customerDAO) {
		this.customerDAO = customerDAO;
	}
	
	/** @see DeclarationDAO */
	@Override
	public DeclarationDAO getDeclarationDAO() {
		// Like every getter here, this performs no check and no fallback. A missing bean shows up
		// as a failed startup or a null, not as an error at this call.
		return declarationDAO;
	}
	
	public void setDeclarationDAO(DeclarationDAO declarationDAO) {
		this.declarationDAO = declarationDAO;
	}
	
	/** @see DgcodeDAO */
	@Override
	public DgcodeDAO getDgcodeDAO() {
		return dgcodeDAO;
	}
	
	public void setDgcodeDAO(DgcodeDAO dgcodeDAO) {
		this.dgcodeDAO = dgcodeDAO;
	}
	
	/** @see FtorderDAO */
	@Override
	public FtorderDAO getFtorderDAO() {
		return ftorderDAO;
	}
	
	public void setFtorderDAO(FtorderDAO ftorderDAO) {
		this.ftorderDAO = ftorderDAO;
	}
	
	/** @see FtresponseDAO */
	@Override
	public FtresponseDAO getFtresponseDAO() {
		return ftresponseDAO;
	}
	
	public void setFtresponseDAO(FtresponseDAO ftresponseDAO) {
		this.ftresponseDAO = ftresponseDAO;
	}
	
	/** @see FttransferDAO */
	@Override
	public FttransferDAO getFttransferDAO() {
		return fttransferDAO;
	}
	
	public void setFttransferDAO(FttransferDAO fttransferDAO) {
		this.fttransferDAO = fttransferDAO;
	}
	
	/** @see GoodscodeDAO */
	@Override
	public GoodscodeDAO getGoodscodeDAO() {
		return goodscodeDAO;
	}
	
	public void setGoodscodeDAO(GoodscodeDAO goodscodeDAO) {
		this.goodscodeDAO = goodscodeDAO;
	}
	
	/** @see GoodsitemDAO */
	@Override
	public GoodsitemDAO getGoodsitemDAO() {
		return goodsitemDAO;
	}
	
	public void setGoodsitemDAO(GoodsitemDAO goodsitemDAO) {
		this.goodsitemDAO = goodsitemDAO;
	}
	
	/** @see LogsDAO */
	@Override
	public LogsDAO getLogsDAO() {
		return logsDAO;
	}
	
	public void setLogsDAO(LogsDAO logsDAO) {
		this.logsDAO = logsDAO;
	}
	
	/** @see OfficerDAO */
	@Override
	public OfficerDAO getOfficerDAO() {
		return officerDAO;
	}
	
	public void setOfficerDAO(OfficerDAO officerDAO) {
		this.officerDAO = officerDAO;
	}
	
	/** @see OrdertypeDAO */
	@Override
	public OrdertypeDAO getOrdertypeDAO() {
		return ordertypeDAO;
	}
	
	public void setOrdertypeDAO(OrdertypeDAO ordertypeDAO) {
		this.ordertypeDAO = ordertypeDAO;
	}
	
	/** @see PackagetypeDAO */
	@Override
	public PackagetypeDAO getPackagetypeDAO() {
		return packagetypeDAO;
	}
	
	public void setPackagetypeDAO(PackagetypeDAO packagetypeDAO) {
		this.packagetypeDAO = packagetypeDAO;
	}
	
	/** @see PortvoyageDAO */
	@Override
	public PortvoyageDAO getPortvoyageDAO() {
		return portvoyageDAO;
	}
	
	public void setPortvoyageDAO(PortvoyageDAO portvoyageDAO) {
		this.portvoyageDAO = portvoyageDAO;
	}
	
	/** @see SchuppencodeDAO */
	@Override
	public SchuppencodeDAO getSchuppencodeDAO() {
		return schuppencodeDAO;
	}
	
	public void setSchuppencodeDAO(SchuppencodeDAO schuppencodeDAO) {
		this.schuppencodeDAO = schuppencodeDAO;
	}
	
	/** @see ShipmentDAO */
	@Override
	public ShipmentDAO getShipmentDAO() {
		return shipmentDAO;
	}
	
	public void setShipmentDAO(ShipmentDAO shipmentDAO) {
		this.shipmentDAO = shipmentDAO;
	}
	
	/** @see ShippingagentDAO */
	@Override
	public ShippingagentDAO getShippingagentDAO() {
		return shippingagentDAO;
	}
	
	public void setShippingagentDAO(ShippingagentDAO shippingagentDAO) {
		this.shippingagentDAO = shippingagentDAO;
	}
	
	/** @see StatuscodeDAO */
	@Override
	public StatuscodeDAO getStatuscodeDAO() {
		// Returns whatever StatuscodeDAO was last injected or set; the factory adds no behaviour
		// of its own around it.
		return statuscodeDAO;
	}
	
	public void setStatuscodeDAO(StatuscodeDAO statuscodeDAO) {
		this.statuscodeDAO = statuscodeDAO;
	}
	
	/** @see TransportDAO */
	@Override
	public TransportDAO getTransportDAO() {
		return transportDAO;
	}
	
	public void setTransportDAO(TransportDAO transportDAO) {
		this.transportDAO = transportDAO;
	}
	
	/** @see UserDAO */
	@Override
	public UserDAO getUserDAO() {
		// UserDAO is served the same way as the other DAOs, with no extra access control at this
		// level.
		return userDAO;
	}
	
	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}

	@Override
	public HnmtodacosygoodscodeDAO getHnmtodacosygoodscodeDAO() {
		return hnmtodacosygoodscodeDAO;
	}
	
	/**
	 * Same contract as the other setters: it replaces the injected DAO for every later caller.
	 */
	public void setHnmtodacosygoodscodeDAO(HnmtodacosygoodscodeDAO hnmtodacosygoodscodeDAO) {
		this.hnmtodacosygoodscodeDAO = hnmtodacosygoodscodeDAO;
	}

}
