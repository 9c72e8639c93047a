package cz.almerio.core.dao;

import cz.almerio.core.model.Declaration;

/**
 * DeclarationDAO interface.
 */
public interface DeclarationDAO extends BaseDAO<Declaration, Integer> {

}
