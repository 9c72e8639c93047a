/*
 * Gives Schuppencode entities the generic Integer-keyed data access inherited from
 * BaseDAOHibernate. Registered as the transactional Spring bean SchuppencodeDAO, with nothing
 * added.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.SchuppencodeDAO;
import cz.almerio.core.model.Schuppencode;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service("SchuppencodeDAO")
public class SchuppencodeDAOHibernate extends BaseDAOHibernate<Schuppencode,Integer> implements SchuppencodeDAO, Serializable {

	private static final long serialVersionUID = 1L;

}
