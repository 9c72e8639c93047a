/*
 * Looks up status codes, keyed by a String code, through a Hibernate Criteria equality query. It
 * returns the description of the single matching row, or an empty string otherwise.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.StatuscodeDAO;
import cz.almerio.core.model.Statuscode;

import java.io.Serializable;
import java.util.List;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service("StatuscodeDAO")
public class StatuscodeDAOHibernate extends BaseDAOHibernate<Statuscode, String>
		implements StatuscodeDAO, Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * @see cz.almerio.core.dao.StatuscodeDAO#findDescriptionByCode(String)
	 */
	@Override
	public String findDescriptionByCode(String code) {
		
		List<Statuscode> statuscodeList = getHibernateTemplate()
				.createCriteria(Statuscode.class)
				.add( Restrictions.eq("code", code))
				.list();
		// Only exactly one match counts; no row and duplicate rows both give "", so callers cannot
		// tell them apart.
		if(statuscodeList.size()==1) {
			return statuscodeList.get(0).getDescription();
		} else {
			return "";
		}
		
	}
}
