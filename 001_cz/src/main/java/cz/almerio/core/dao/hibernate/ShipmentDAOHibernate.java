/*
 * Hibernate-backed data access for shipments and the records hung on them: transports with port
 * voyages, conveyances, containers with goods items, declarations, FT orders and FT responses. The
 * write methods use one session and save or delete the shipment graph piece by piece in a fixed
 * order. Before a transport is saved, they look up a stored port voyage with the same sisshipno.
 * The read methods build Criteria queries, then touch lazy associations of each result so those
 * objects are loaded while the transaction is open. The initializers load one shipment by id and
 * throw ShipmentInitializationException when it lacks the conveyance, transport, terminal, port
 * voyage or carrier data they demand.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.ShipmentInitializationException;
import cz.almerio.core.ShipmentSaveOrUpdateException;
import cz.almerio.core.artificialmodel.AdvancedSearchModel;
import cz.almerio.core.comparator.model.ShipmentCustomerrefComparator;
import cz.almerio.core.dao.ShipmentDAO;
import cz.almerio.core.model.Container;
import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Declaration;
import cz.almerio.core.model.Ftorder;
import cz.almerio.core.model.Ftresponse;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Officer;
import cz.almerio.core.model.Portvoyage;
import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level annotation puts every public method in a Spring transaction, including isUnique,
 * which has no annotation of its own.
 */
@Transactional
@Service("ShipmentDAO")
public class ShipmentDAOHibernate extends BaseDAOHibernate<Shipment, Integer>
		implements ShipmentDAO, Serializable {

	private static final long serialVersionUID = 1L;
	private final Logger logger = LogManager.getLogger(getClass());
	
	/**
	 * Loads a shipment by id and walks its associations so they are loaded before it is returned.
	 * It expects at least one transport, container and conveyance. On an empty collection, get(0)
	 * throws IndexOutOfBoundsException, which the HibernateException handler below does not catch.
	 */
	@Override
	@Transactional
	public Shipment findByIdTransactionalFileTransfer(Integer id)
			throws HibernateException {
		try {
			
			Shipment s = (Shipment) getHibernateTemplate().get(this.persistentClass, id);
			
			//inicializovat abzunz lazy loading
			
			
			
			{
				// Copying the set into an ArrayList iterates it, which initializes the lazy
				// collection; get(0) then reaches into the first element.
				List<Transport> transports = new ArrayList<Transport>(s.getTransports());
				transports.get(0).getPortvoyage().getEta();
			}
			{
				List<Container> containers = new ArrayList<Container>(s.getContainers());
				containers.get(0).getContainerisotype();
			}
			
			
			
			// FT orders are optional, so the size check keeps get(0) from running on an empty
			// list.
			if (s.getFtorders().size()!=0)
			{
				List<Ftorder> ftorders = new ArrayList<Ftorder>(s.getFtorders());
				ftorders.get(0).getFttransfer();
			}
			
			
			// Goods items are loaded only for the first container in the iteration order of
			// getContainers.
			Set<Goodsitem> goodsitems = new ArrayList<Container>(s.getContainers()).get(0).vratSortedGoodsitems();
			if (goodsitems.size()>0){
				Iterator<Goodsitem> goodsitemIterator = goodsitems.iterator();
				while (goodsitemIterator.hasNext()){
					Goodsitem gi = goodsitemIterator.next();
					
					gi.getGoodscode().getCode();
					gi.getDeclaration().getMrn(); //aby sa nacitali mrc aj v histore
					// A goods item may lack a package type; the resulting exception is printed and
					// the loop moves on to the next item, which also skips getDgrpackagetype for
					// that item.
					try {
						gi.getPackagetype().getClass();
						gi.getPackagetype().getBlgcode();
						gi.getDgrpackagetype();
					} catch (Exception a) {a.printStackTrace();}
					
				}
			}
			
			//Officer
			s.getOfficerByOfficer().getName();
			// The last-opened officer is optional, unlike the owning officer above, which must be
			// non-null.
			if (s.getOfficerByLastopenedby()!=null)
				s.getOfficerByLastopenedby().getId();

			//veci zobrazovane
			{
				List<Transport> transports = new ArrayList<Transport>(s.getTransports());
	    		transports.get(0).getTerminal();
			}
			{
				List<Conveyance> conveyances = new ArrayList<Conveyance>(s.getConveyances());
	    		conveyances.get(0).getValue1();
			}
			{
				List<Container> containers = new ArrayList<Container>(s.getContainers());
	    		containers.get(0).getContainerisotype();
			}
			{
				List<Transport> transports = new ArrayList<Transport>(s.getTransports());
				transports.get(0).getPortvoyage().getPortofdestination();
			}
    		
			// The container ISO type may be null; the empty catch lets loading continue past the
			// NullPointerException.
			try {
	    		{
					List<Container> containers = new ArrayList<Container>(s.getContainers());
					containers.get(0).getContainerisotype().getCode();
				}
			}catch (Exception e) {}
    		
    		{
			List<Conveyance> conveyances = new ArrayList<Conveyance>(s.getConveyances());
	    		conveyances.get(0).getConveyancetype().getId();
    		}
    		
    		
    		{
    		List<Conveyance> conveyances = new ArrayList<Conveyance>(s.getConveyances());
    		conveyances.get(0);
			}
    		
    		{
    		List<Ftresponse> ftresponses = new ArrayList<Ftresponse>(s.getFtresponses());
    		// Only the size check guards get(0); the copy on the line before is made either way.
    		if (s.getFtresponses().size()>0)
				ftresponses.get(0);
			}
    		
			return s;
		} catch (HibernateException ex) {
			logger.error(ex);
			throw new HibernateException(ex);
		}
	}

	
	
	/**
	 * @see cz.almerio.core.dao.ShipmentDAO#saveImportedShipment(Shipment)
	 */
	@Override
	@Transactional
	public void saveImportedShipment(Shipment shipment)
			throws ShipmentSaveOrUpdateException {
		
		// Saves an imported shipment in this order: shipment, conveyance, port voyage, transport,
		// declarations, then each container followed by its goods items. A HibernateException
		// becomes ShipmentSaveOrUpdateException carrying the message and the customer reference.
		Session session = this.getHibernateTemplate();
		
		Transport transport = null;
		Conveyance conveyance = null;
		
		conveyance = shipment.vratConveyance();

		// Any exception from vratTransport is swallowed and leaves transport null, which skips the
		// port voyage and transport steps below.
		try {
			transport = shipment.vratTransport();
		} catch (Exception e) {
		}
		
		try {
			
			
			session.saveOrUpdate(shipment);
			
			session.saveOrUpdate(conveyance);
			if (transport != null) {
				
				//aby bolo jasna kontrola na jednoznacnost portvoyage.sisshipnu
				List<Portvoyage> pvoyages = session.createCriteria(Portvoyage.class)
				.add( Restrictions.eq("sisshipno", transport.getPortvoyage().getSisshipno()) )
				.list();
				// With exactly one stored voyage of the same sisshipno, the transport is pointed
				// at that stored voyage, so it is reused. With zero or with two or more matches,
				// the transport's own voyage has its id set to 0 before it is saved.
				if (pvoyages.size()==1) {
					Portvoyage v = pvoyages.get(0);
					transport.setPortvoyage(v);
				} else
					transport.getPortvoyage().setId(0);


				
				
				session.saveOrUpdate(transport.getPortvoyage());
				session.saveOrUpdate(transport);
			}

			// Declarations, containers and goods items go through save rather than saveOrUpdate,
			// so each is inserted as a new row.
			for (Declaration declaration : shipment.getDeclarations()) {
				session.save(declaration);
			}

			for (Container container : shipment.getContainers()) {
				session.save(container);
				for (Goodsitem goodsitem : container.vratSortedGoodsitems()) {
					session.save(goodsitem);
				}
			}

		} catch (HibernateException ex) {
			throw new ShipmentSaveOrUpdateException(ex.getMessage(),shipment.getCustomerref());
		}

	}


	/**
	 * @see cz.almerio.core.dao.ShipmentDAO#saveOrUpdateShipment(Shipment)
	 */
	@Override
	@Transactional
	public void saveOrUpdateShipment(Shipment shipment)
			throws ShipmentSaveOrUpdateException {

		// Updates a shipment by replacing its children. Every stored container, goods item and
		// declaration linked to the shipment is deleted, then the in-memory ones are saved afresh.
		// The transport is mandatory here, because neither vratTransport nor getPortvoyage is
		// guarded.
		Session session = this.getHibernateTemplate();

		Transport transport = shipment.vratTransport();
		Conveyance conveyance = shipment.vratConveyance();

		try {
			session.saveOrUpdate(shipment);
			session.saveOrUpdate(conveyance);
			
			//aby bolo jasna kontrola na jednoznacnost portvoyage.sisshipnu
			List<Portvoyage> pvoyages = session.createCriteria(Portvoyage.class)
			.add( Restrictions.eq("sisshipno", transport.getPortvoyage().getSisshipno()) )
			.list();
			if (pvoyages.size()==1) {
				Portvoyage v = pvoyages.get(0);
				transport.setPortvoyage(v);
			} else
				transport.getPortvoyage().setId(0);

			
			session.saveOrUpdate(transport.getPortvoyage());
			session.saveOrUpdate(transport);


			// Stored containers are found by query rather than from the in-memory set, so removed
			// ones are deleted too; goods items go before their container.
			List<Container> allContainers = session.createCriteria(Container.class)
					.add(Restrictions.eq("shipment", shipment)).list();
			for (Container container : allContainers) {
				for (Goodsitem goodsitem : container.vratSortedGoodsitems()) {
					session.delete(goodsitem);
				}
				session.delete(container);
			}

			// Old declarations are deleted before the current ones are saved, so a declaration
			// still in the set is inserted again as a new row.
			List<Declaration> allDeclarations = session
					.createCriteria(Declaration.class)
					.add(Restrictions.eq("shipment", shipment)).list();

			for (Declaration declaration : allDeclarations) {
				session.delete(declaration);
			}

			for (Declaration declaration : shipment.getDeclarations()) {
				session.save(declaration);
			}

			for (Container container : shipment.getContainers()) {
				session.save(container);
				for (Goodsitem goodsitem : container.vratSortedGoodsitems()) {
					session.save(goodsitem);
				}
			}

		} catch (HibernateException ex) {
			logger.error(ex, ex);
			throw new ShipmentSaveOrUpdateException(ex);
		}

	}

	/**
	 * @see cz.almerio.core.dao.ShipmentDAO#deleteUnsentShipment(Shipment)
	 */
	@Override
	@Transactional
	public void deleteUnsentShipment(Shipment shipment)
			throws ShipmentSaveOrUpdateException {

		// Deletes a shipment children first: transport, goods items, containers, declarations,
		// conveyance, and last the shipment row itself. As in saveImportedShipment, a failing
		// vratTransport just leaves the transport step out.
		Session session = this.getHibernateTemplate();

		Transport transport = null;
		Conveyance conveyance = null;
		conveyance = shipment.vratConveyance();

		try {
			transport = shipment.vratTransport();
		} catch (Exception e) {
		}

		try {

			if (transport != null) {
				session.delete(transport);
			}

			List<Container> allContainers = session.createCriteria(Container.class)
					.add(Restrictions.eq("shipment", shipment)).list();
			for (Container container : allContainers) {
				for (Goodsitem goodsitem : container.vratSortedGoodsitems()) {
					session.delete(goodsitem);
				}
				session.delete(container);
			}
			
			

			List<Declaration> allDeclarations = session
					.createCriteria(Declaration.class)
					.add(Restrictions.eq("shipment", shipment)).list();

			for (Declaration declaration : allDeclarations) {
				session.delete(declaration);
			}

			session.delete(conveyance);
			
			session.delete(shipment);
			
			

		} catch (HibernateException ex) {
			logger.error(ex, ex);
			throw new ShipmentSaveOrUpdateException(ex);		}

	}


	

	/**
	 * @see cz.almerio.core.dao.ShipmentDAO#findByLastOpenedBy(Officer)
	 */
	@Override
	@Transactional
	public List<Shipment> findByLastOpenedBy(Officer lastOpenedBy) {

		// Caps both branches at the 30 shipments with the latest lastopened, with ties broken by
		// the highest id.
		int zobrazenCount = 30;

		try {
			List<Shipment> shipmentList;

			// ak neprisa usr, bude query na vsetky
			if (lastOpenedBy == null) {
				// With no officer given, the query returns every shipment, with no filter on the
				// imported flag.
				shipmentList = getHibernateTemplate()
						.createCriteria(Shipment.class).setMaxResults(zobrazenCount)
						.addOrder(Order.desc("lastopened"))
						.addOrder(Order.desc("id")).list();	

			} else {
				
				// A null imported flag counts as not imported, so shipments whose flag was never
				// set still appear.
				Criterion imported = Restrictions.or(
						Restrictions.eq("imported", false),
						Restrictions.isNull("imported")); //ak je to alebo false alebo null
				
				
				
				// ak boo od konkretneho usra
				shipmentList = getHibernateTemplate()
						.createCriteria(Shipment.class)
						.add(imported)
						.add(Restrictions.eq("officerByLastopenedby", lastOpenedBy))
						.setMaxResults(zobrazenCount)
						.addOrder(Order.desc("lastopened"))
						.addOrder(Order.desc("id")).list();	

			}
			

			// init
			for (Shipment s : shipmentList) {
				// Touches the owning officer, the first transport's voyage ETA and the containers
				// to load them; the owning officer must be non-null.
				s.getOfficerByOfficer().getName();

                List<Transport> transporty = new ArrayList<Transport>(s.getTransports());
                if (transporty != null && transporty.size() > 0) {
                    Portvoyage voyage = transporty
                            .get(0).getPortvoyage();
                    if (voyage != null) {
                        voyage.getEta();
                    }
                }
                new ArrayList<Container>(s.getContainers());

			}

			return shipmentList;

		} catch (Exception e) {
			// Any failure, including in the loading loop, is logged and turned into an empty list,
			// so callers see it as "no results".
			logger.error(e, e);
			return new ArrayList<Shipment>();
		}

	}

	/**
	 * @see cz.almerio.core.dao.ShipmentDAO#findImportedByLastOpenedBy(Officer)
	 */
	@Override
	@Transactional
	public List<Shipment> findImportedByLastOpenedBy(Officer lastOpenedBy) {
		
		// Has no row limit and sorts by shipmentno ascending, then id descending. With a null
		// officer it returns all shipments, imported or not. With an officer it requires imported
		// to be exactly true, so a null flag is excluded.
		try {
			List<Shipment> shipmentList;

			// ak neprisa usr, bude query na vsetky
			if (lastOpenedBy == null) {
				shipmentList = getHibernateTemplate()
						.createCriteria(Shipment.class)
						.addOrder(Order.asc("shipmentno"))
						.addOrder(Order.desc("id")).list();

			} else {
				// ak boo od konkretneho usra
				shipmentList = getHibernateTemplate()
						.createCriteria(Shipment.class)
						.add(Restrictions.eq("officerByLastopenedby", lastOpenedBy))
						.add(Restrictions.eq("imported", true))
						.addOrder(Order.asc("shipmentno"))
						.addOrder(Order.desc("id")).list();

			}

			// init
			for (Shipment s : shipmentList) {
				s.getOfficerByOfficer().getName();

				List<Transport> transporty = new ArrayList<Transport>(s.getTransports());
                if (transporty != null && transporty.size() > 0) {
                    Portvoyage voyage = transporty
                            .get(0).getPortvoyage();
                    if (voyage != null) {
                        voyage.getEta();
                    }
                }
				new ArrayList<Container>(s.getContainers());

			}

			return shipmentList;

		} catch (Exception e) {
			logger.error(e, e);
			return new ArrayList<Shipment>();
		}
		
		
	}

	/**
	 * @see cz.almerio.core.dao.ShipmentDAO#findBySearchNumber(String)
	 */
	@Override
	@Transactional
	public List<Shipment> findBySearchNumber(String searchNumber) {

		//unikatnost
		List<Shipment> unique = new ArrayList<Shipment>();

		try {
			// Each text search is a prefix match, so searching "AB1" finds customerref, container
			// number or MRN values such as "AB123".
			List<Shipment> shipmentList = getHibernateTemplate()
					.createCriteria(Shipment.class)
					.add( Restrictions.like("customerref", searchNumber+"%"))
					.list();
			
			
			List<Container> containerList = getHibernateTemplate()
				.createCriteria(Container.class)
				.add( Restrictions.like("containerno", searchNumber+"%"))
				.list();
			
			List<Declaration> declarationList = getHibernateTemplate()
					.createCriteria(Declaration.class)
					.add( Restrictions.like("mrn", searchNumber+"%"))
					.list();
			
			List<Ftresponse> ftresponses;
			try {
				// Numeric input also matches FT responses whose orderrefno equals the number and
				// whose status code is "AUB". For non-numeric input, parseInt throws
				// NumberFormatException, which is caught and leaves the list empty.
				ftresponses = getHibernateTemplate()
						.createCriteria(Ftresponse.class)
						.add( Restrictions.eq("orderrefno", (Integer.parseInt(searchNumber))))
						.add(Restrictions.eq("statuscode.code","AUB"))
						.list();
			} catch(Exception e) {
				//spraviem empty.....ak je to string :-)
				ftresponses = new ArrayList<Ftresponse>();
				
			}
			
			
			// Owning shipments of matched containers, declarations and responses are appended to
			// the customerref results before deduplication.
			for (Container c : containerList) {
				shipmentList.add(c.getShipment());
			}
			for (Declaration d : declarationList) {
				shipmentList.add(d.getShipment());
			}
			
			for (Ftresponse f : ftresponses) {
				shipmentList.add(f.getShipment());
			}
			
				
			
			
			// Deduplication uses List.contains, which depends on Shipment equality; the first
			// occurrence is kept, and the cost grows quadratically with the hit count.
			for (Shipment s : shipmentList) {
				if (!unique.contains(s))
					unique.add(s);
			}
			
			
			
			
		
			//init and sort
			{
				for (Shipment s : unique) {
					s.getOfficerByOfficer().getName();
					List<Transport> transports = new ArrayList<Transport>(s.getTransports());
	                if (transports != null && transports.size() > 0) {
	                    Portvoyage v = transports.get(0).getPortvoyage();
	                    if (v != null)
	                    	v.getEta();
	                }
					new ArrayList<Container>(s.getContainers());

				}
				
				
				// Loading happens before sorting; the final order comes from
				// ShipmentCustomerrefComparator.
				Collections.sort(unique, new ShipmentCustomerrefComparator());
			}
			
			return unique;

		} catch (Exception e) {
			logger.error(e, e);
			return new ArrayList<Shipment>();
		}

	}
	
	/**
     * Advanced search implementation:
     * - date range on attached f.fttransfer.sentdate
     * - vessel (portvoyage.vesselname contains)
     * - status: find shipments having a Ftresponse whose zappstatus ilike :status
     */
    @Override
    @SuppressWarnings("unchecked")
    @Transactional
    public List<Shipment> findByAdvancedSearchModel(AdvancedSearchModel searchModel) {

        // A null model yields an empty list; every return path hands back this same list.
        List<Shipment> unique = new ArrayList<Shipment>();
        if (searchModel == null) {
            return unique; // nothing to do
        }

        // The query runs on the session factory's current session, so it needs the surrounding
        // transaction.
        Session session = getHibernateTemplate().getSessionFactory().getCurrentSession();

        // Build base criteria on Shipment with needed joins
        Criteria crit = session.createCriteria(Shipment.class, "s")
                .createAlias("transports", "t")
                .createAlias("t.portvoyage", "p")
                .createAlias("ftorders", "f")
				.createAlias("f.fttransfer", "ft");

        // For date filtering use the attached Fttransfer's sentdate
        if (searchModel.getFrom() != null && searchModel.getTo() != null) {
			// joined entity's field should be referenced by alias and field: "ft.sentdate"
			crit.add(Restrictions.between("ft.sentdate", searchModel.getFrom(), searchModel.getTo()));
		} else if (searchModel.getFrom() != null) {
			// Either bound alone gives a one-sided date filter; with both set, between includes
			// both ends.
			crit.add(Restrictions.ge("ft.sentdate", searchModel.getFrom()));
		} else if (searchModel.getTo() != null) {
			crit.add(Restrictions.le("ft.sentdate", searchModel.getTo()));
		}

        // vessel filter -> join portvoyage.vesselname (already aliased as p)
        if (searchModel.getVessel() != null && !searchModel.getVessel().trim().isEmpty()) {
            // The vessel filter is a case-insensitive contains on the trimmed input, so " star "
            // becomes "%star%".
            crit.add(Restrictions.ilike("p.vesselname", "%" + searchModel.getVessel().trim() + "%"));
        }

        // status will be handled in follow-up query
        // Execute base query to get candidate shipments; the inner joins repeat a shipment once
        // per joined row, so each shipment is kept once
        List<Shipment> candidates = crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY).list();

        if (candidates == null || candidates.isEmpty()) {
            return unique;
        }

			// Extract shipment ids for further single-query processing
			java.util.List<Integer> shipmentIds = new java.util.ArrayList<Integer>();
			for (Shipment s : candidates) {
				// Null entries are skipped; if no ids remain, no SQL is sent.
				if (s != null) shipmentIds.add(s.getId());
			}
			if (shipmentIds.isEmpty()) return unique;

			// Build SQL to fetch latest ftresponse per shipment matching status (if provided)
			StringBuilder sql = new StringBuilder();
			// DISTINCT ON is PostgreSQL syntax. Paired with the ORDER BY below, it keeps one row
			// per shipment, the one with the newest datereceived. The status condition sits in
			// WHERE, so it filters before that pick. For example, if the newest response has
			// status X and an older one has Y, a search for Y still matches through the older row.
			sql.append("SELECT DISTINCT ON (shipment) * FROM public.ftresponse WHERE shipment IN (:ids)");
			// status filter if provided
			String zappstatus = null;
			// A failing getStatus is treated like no status.
			try { zappstatus = searchModel.getStatus(); } catch (Exception ignore) {}
			if (zappstatus != null && !zappstatus.trim().isEmpty()) {
				// No wildcards are added around the status, so ilike acts as a case-insensitive
				// equality unless the caller supplies % signs.
				sql.append(" AND zappstatus ilike :zstatus");
			}
			sql.append(" ORDER BY shipment, datereceived DESC");

			SQLQuery q = session.createSQLQuery(sql.toString()).addEntity(Ftresponse.class);
			q.setParameterList("ids", shipmentIds);
			if (zappstatus != null && !zappstatus.trim().isEmpty()) {
				q.setString("zstatus", zappstatus.trim());
			}

			// The query runs even when no status is given; its result is then ignored by the loop
			// below.
			List<Ftresponse> latest = q.list();

			// Build set of shipment ids that have a matching latest ftresponse (after status filter)
			Set<Integer> matchingShipmentIds = new HashSet<Integer>();
			if (latest != null) {
				for (Ftresponse fr : latest) {
					if (fr != null && fr.getShipment() != null) matchingShipmentIds.add(fr.getShipment().getId());
				}
			}

			// Map back to managed shipments preserving order
			for (Shipment s : candidates) {
				if (s == null) continue;
				if (zappstatus != null && !zappstatus.trim().isEmpty()) {
					if (matchingShipmentIds.contains(s.getId())) unique.add(s);
				} else {
					// no status requested: include candidate
					unique.add(s);
				}
			}

        return unique;
    }

	/**
	 * Returns false when the value already exists as the shipmentno or as the customerref of any
	 * shipment, checked with two separate queries. An empty string is compared like any other
	 * value.
	 */
	@Override
	public boolean isUnique(String shipmentno) {
		// shipmentno nesmie byt ani ako shipmentno ani ako customerref
		List<Shipment> shipmentList = getHibernateTemplate()
				.createCriteria(Shipment.class)
				.add( Restrictions.eq("shipmentno", shipmentno))
				.list();
		if (shipmentList.size()>0)
			return false;

        
        shipmentList = getHibernateTemplate()
                .createCriteria(Shipment.class)
                .add( Restrictions.eq("customerref", shipmentno))
                .list();
        if (shipmentList.size()>0)
            return false;
        
        
		return true;
	}

	/**
	 * Loads and checks an imported shipment. Exactly one conveyance is required, and the
	 * last-opened officer is not touched. Unlike initializeShipment, a transport count other than
	 * one does not throw; it just skips the terminal, port voyage and carrier checks.
	 */
	@Override
	@Transactional
	public Shipment initializeIMportedShipment(int shipmentId) throws ShipmentInitializationException {
		Shipment s = getHibernateTemplate().get(Shipment.class, shipmentId);

        // povinne lazy hibernate veci
        s.getOfficerByOfficer().getName();
        s.getCustomer().getName();
        s.getOrdertype().getBhtcode();
        
        List<Conveyance> conveyances = new ArrayList<Conveyance>(s.getConveyances());

        // Any other conveyance count, including zero, ends in the exception in the else branch.
        if (conveyances.size() == 1) {
        	conveyances.get(0).getConveyancetype().getName();
        	
            s.setTransports(s.getTransports());
            s.setConveyances(s.getConveyances());
            
            List<Transport> transports = new ArrayList<Transport>(s.getTransports());
        	if (transports.size() == 1) {
        		Transport transport = transports.get(0);
        		String terminal = transport.getTerminal();
	            // Both a null terminal and an empty string are rejected.
	            if (terminal == null || terminal.equals("")) {
	            	String msg = "transport (id: " + transport.getId() + ") nema terminal.";
	            	throw new ShipmentInitializationException(msg);
	            }
	            Portvoyage portvoyageT = transport.getPortvoyage();
	            if (portvoyageT == null) {
	            	String msg = "transport (id: " + transport.getId() + ") nema portvoyage.";
	            	throw new ShipmentInitializationException(msg);
	            }
	            // The carrier check fails if either the carrier name or the carrier code is
	            // missing.
	            if (portvoyageT.getCarrierName() == null || portvoyageT.getCarrierCode() == null) {
	            	String msg = "portvoyage (id: " + portvoyageT.getId() + ") nema carrier.";
	            	throw new ShipmentInitializationException(msg);
	            }
        	} else {
        		String msg = "shipment (id: " + shipmentId + ") nema transport.";
        	}
        	
        	//aby sa nam nechytala transientna session
            {
            	// Declarations are walked down to their goods items' goods codes and containers,
            	// so a goods item without either throws NullPointerException out of the method.
            	List<Declaration> declarations = new ArrayList<Declaration>(s.getDeclarations());
	            for (Declaration declaration : declarations) {
	            	declaration.getMrn();
	                for (Goodsitem goodsitem : declaration.getGoodsitems()) {
	                    try {
	                    	goodsitem.getPackagetype().getCode();
	                    } catch (NullPointerException npe) {
	                        //nechame package type tuto null ak nahodou nie je
	                    }
	                    goodsitem.getGoodscode().getCode();
	                    goodsitem.getContainer().getContainerno();
	                }
	            }
        	}
            
            {
            	// The container ISO type is optional; goods items are loaded as in the declaration
            	// walk above.
            	for (Container c : s.getContainers()) {
            		if (c.getContainerisotype() != null)
            			c.getContainerisotype().getCode();
            		
            		for (Goodsitem goodsitem : c.vratSortedGoodsitems()) {
                        try {
                        	goodsitem.getPackagetype().getCode();
                        } catch (NullPointerException npe) {
                            //nechame package type tuto null ak nahodou nie je
                        }
                        goodsitem.getGoodscode().getCode();
                        goodsitem.getContainer().getContainerno();
                    }
            		
            		// FT responses are touched inside the container loop, so with no containers
            		// they are never loaded.
            		for (Ftresponse ftresponse : s.getFtresponses()) {
            			ftresponse.getOrderrefno();
            		}
            	}
        	}
            
            return s;
            
        } else {
        	String msg = "shipment (id: " + s.getId() + ") nema conveyance.";
        	throw new ShipmentInitializationException(msg);
        }
        
    }

	/**
	 * @see cz.almerio.core.dao.ShipmentDAO#initializeShipment(int)
	 */
	@Override
	@Transactional
	public Shipment initializeShipment(int shipmentId) throws ShipmentInitializationException {
        //load shipment from DB
		Shipment s = getHibernateTemplate().get(Shipment.class, shipmentId);

        //access lazy associations to initialize them
        s.getOfficerByOfficer().getName();
        // The strict counterpart of initializeIMportedShipment: it needs a non-null last-opened
        // officer and exactly one conveyance and one transport. Otherwise it throws
        // NullPointerException or ShipmentInitializationException.
        s.getCustomer().getName();
        s.getOrdertype().getBhtcode();
        s.getOfficerByLastopenedby().getId();
        
        List<Conveyance> conveyances = new ArrayList<Conveyance>(s.getConveyances());

        if (conveyances.size() == 1) {
        	conveyances.get(0).getConveyancetype().getName();
        	
            s.setTransports(s.getTransports());
            s.setConveyances(s.getConveyances());
            
            List<Transport> transports = new ArrayList<Transport>(s.getTransports());
        	// With other than one transport the shipment cannot be initialized.
        	if (transports.size() == 1) {
        		Transport transport = transports.get(0);
        		String terminal = transport.getTerminal();
	            if (terminal == null || terminal.equals("")) {
	            	String msg = "transport (id: " + transport.getId() + ") nema terminal.";
	            	throw new ShipmentInitializationException(msg);
	            }
	            Portvoyage portvoyageT = transport.getPortvoyage();
	            if (portvoyageT == null) {
	            	String msg = "transport (id: " + transport.getId() + ") nema portvoyage.";
	            	throw new ShipmentInitializationException(msg);
	            }
	            if (portvoyageT.getCarrierName() == null || portvoyageT.getCarrierCode() == null) {
	            	String msg = "portvoyage (id: " + portvoyageT.getId() + ") nema carrier.";
	            	throw new ShipmentInitializationException(msg);
	            }
        	
        	
        	//aby sa nam nechytala transientna session
            {
            	List<Declaration> declarations = new ArrayList<Declaration>(s.getDeclarations());
	            for (Declaration declaration : declarations) {
	            	declaration.getMrn();
	                for (Goodsitem goodsitem : declaration.getGoodsitems()) {
	                    try {
	                    	goodsitem.getPackagetype().getCode();
	                    } catch (NullPointerException npe) {
	                        //nechame package type tuto null ak nahodou nie je
	                    }
	                    goodsitem.getGoodscode().getCode();
	                    goodsitem.getContainer().getContainerno();
	                }
	            }
        	}
            
            {
            	for (Container c : s.getContainers()) {
            		if (c.getContainerisotype() != null)
            			c.getContainerisotype().getCode();
            		
            		for (Goodsitem goodsitem : c.vratSortedGoodsitems()) {
                        try {
                        	goodsitem.getPackagetype().getCode();
                        } catch (NullPointerException npe) {
                            //nechame package type tuto null ak nahodou nie je
                        }
                        goodsitem.getGoodscode().getCode();
                        goodsitem.getContainer().getContainerno();
                    }
            		
            		for (Ftresponse ftresponse : s.getFtresponses()) {
            			ftresponse.getOrderrefno();
            		}
            	}
        	}
        	} else {
        		// Zero transports, or two or more, abort initialization here instead of being
        		// skipped as in the imported variant.
        		String msg = "shipment (id: " + s.getId() + ") nema transport.";
        		throw new ShipmentInitializationException(msg);
        	}
            
            return s;
            
        } else {
        	String msg = "shipment (id: " + s.getId() + ") nema conveyance.";
        	throw new ShipmentInitializationException(msg);
        }
        	
    }
}
