package cz.almerio.core.dao;

import cz.almerio.core.model.Schuppencode;

/**
 * SchuppencodeDAO interface.
 */
public interface SchuppencodeDAO extends BaseDAO<Schuppencode, Integer> {

}
