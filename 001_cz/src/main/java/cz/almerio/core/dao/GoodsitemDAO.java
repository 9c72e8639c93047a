package cz.almerio.core.dao;

import cz.almerio.core.model.Goodsitem;

/**
 * GoodsitemDAO interface.
 */
public interface GoodsitemDAO extends BaseDAO<Goodsitem, Integer> {

}
