/*
 * Maps a numeric code string to a Goodscode by searching Hnmtodacosygoodcodes rows for a range
 * that contains it. The lookup first asks for rows with hnmFrom <= n <= hnmTo. It then falls back
 * to rows whose hnmFrom equals n exactly and whose hnmTo is null. Both queries run on one session
 * inside a Spring transaction.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.HnmtodacosygoodscodeDAO;
import cz.almerio.core.model.Goodscode;
import cz.almerio.core.model.Hnmtodacosygoodcodes;

import java.io.Serializable;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as the bean HnmtodacosygoodscodeDAO, which HibernateDAOFactory picks up by type.
 */
@Transactional
@Service("HnmtodacosygoodscodeDAO")
public class HnmtodacosygoodscodeDAOHibernate
// @formatter:off
extends BaseDAOHibernate<Hnmtodacosygoodcodes, Integer>
// @formatter:on
implements HnmtodacosygoodscodeDAO, Serializable {

	private static final long serialVersionUID = 1L;


	 public HnmtodacosygoodscodeDAOHibernate() {
		 
	 }


	@Override
	@Transactional
	public Goodscode getGodsCodeForGivenHNMType(String NhmtoSearchFor){
		 // The base class supplies the Session. Both criteria queries below run on this same
		 // session, so the lazy Goodscode can still be loaded here.
		 Session session = super.getHibernateTemplate();
		 Goodscode goodscode = null;
	        try {
	            DetachedCriteria criteria = DetachedCriteria
	                        .forClass(Hnmtodacosygoodcodes.class);
	            
	            // A non-numeric or null argument makes parseInt throw a NumberFormatException.
	            // That exception is not a HibernateException, so it reaches the caller. For
	            // example, "00150" parses to 150.
	            criteria.add(Restrictions.le("hnmFrom", Integer.parseInt(NhmtoSearchFor)));
	            criteria.add(Restrictions.ge("hnmTo", Integer.parseInt(NhmtoSearchFor)));
	            
	            List<Hnmtodacosygoodcodes> hnmtodacosygoodcodes = criteria.getExecutableCriteria(session).list();
	           // With several overlapping matches the first row is used. Neither query sets an
	           // order, so for n = 150 with rows 100–199 and 150–150, which one wins depends on
	           // database order.
	           if (hnmtodacosygoodcodes!=null && hnmtodacosygoodcodes.size()!=0){
	        	   goodscode =  hnmtodacosygoodcodes.get(0).getGoodscode();
	        	   // touch the fields so the lazy proxy is loaded inside the session
	        	   goodscode.getDescription();
	        	   goodscode.getId();
	           }else{
	        	   // no range matched, try an entry with only a lower bound
	        	   DetachedCriteria criteriaNullTo = DetachedCriteria
	       	                   .forClass(Hnmtodacosygoodcodes.class);
	        	   // Rows with a null hnmTo never satisfy the ge comparison above, hence this
	        	   // second query. It needs exact equality, so n = 150 does not match an open row
	        	   // starting at 100.
	        	   criteriaNullTo.add(Restrictions.eq("hnmFrom", Integer.parseInt(NhmtoSearchFor)));
	        	   criteriaNullTo.add(Restrictions.isNull("hnmTo"));
	        	   hnmtodacosygoodcodes = criteriaNullTo.getExecutableCriteria(session).list();
	        	  if (hnmtodacosygoodcodes!=null && hnmtodacosygoodcodes.size()!=0){
	        		  goodscode =  hnmtodacosygoodcodes.get(0).getGoodscode();
		        	   goodscode.getDescription();
		        	   goodscode.getId();
	        	  }
	           }
	        } catch (HibernateException ex) {

	        }
	        // Returns null when neither query finds a row. A caught HibernateException also leaves
	        // goodscode as it stood, which is null unless a row was already read.
	        return goodscode;
	}
}
