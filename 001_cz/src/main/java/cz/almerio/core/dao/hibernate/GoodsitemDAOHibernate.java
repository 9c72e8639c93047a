/*
 * Serves Goodsitem entities through the inherited generic Hibernate find, save and delete methods,
 * keyed by Integer, as a transactional Spring bean named GoodsitemDAO, with nothing added.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.GoodsitemDAO;
import cz.almerio.core.model.Goodsitem;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service(value = "GoodsitemDAO")
public class GoodsitemDAOHibernate extends BaseDAOHibernate<Goodsitem, Integer>
        implements GoodsitemDAO, Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

}
