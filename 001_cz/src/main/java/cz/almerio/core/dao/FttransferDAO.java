package cz.almerio.core.dao;

import cz.almerio.core.model.Fttransfer;

/**
 * FttransferDAO interface.
 */
public interface FttransferDAO extends BaseDAO<Fttransfer, Integer> {

    /**
     * Looks up the last Fttransfer with given exchange reference number.
     * @param exchangeref Exchange reference number.
     */
    int findLastByExchangeRef(int exchangeref);
}
