/*
 * Spring service bean named "VersionIdDAO" that provides persistence for VersionId entities keyed
 * by Integer through inherited BaseDAOHibernate methods, with class-level @Transactional wrapping
 * each public call.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.VersionIdDAO;
import cz.almerio.core.model.VersionId;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * VersionId - Data Access Object
 */
@Transactional
@Service("VersionIdDAO")
public class VersionIdDAOHibernate extends BaseDAOHibernate<VersionId, Integer> implements VersionIdDAO, Serializable {

	private static final long serialVersionUID = 1L;

}
