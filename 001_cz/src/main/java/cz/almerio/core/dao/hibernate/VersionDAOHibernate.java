/*
 * Spring service bean named "VersionDAO" that provides persistence for Version entities keyed by
 * Integer through inherited BaseDAOHibernate methods, with class-level @Transactional wrapping
 * each public call.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.VersionDAO;
import cz.almerio.core.model.Version;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Version - Data Access Object
 */
@Transactional
@Service("VersionDAO")
public class VersionDAOHibernate extends BaseDAOHibernate<Version, Integer> implements VersionDAO, Serializable {

	private static final long serialVersionUID = 1L;

}
