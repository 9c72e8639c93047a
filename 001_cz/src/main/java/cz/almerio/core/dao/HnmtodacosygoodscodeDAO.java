/*
 * Adds to the Integer-keyed base operations one lookup mapping a code string to a Goodscode.
 */
package cz.almerio.core.dao;

import cz.almerio.core.model.Goodscode;
import cz.almerio.core.model.Hnmtodacosygoodcodes;

/**
 * HnmtodacosygoodscodeDAO interface.
 */
public interface HnmtodacosygoodscodeDAO extends BaseDAO<Hnmtodacosygoodcodes, Integer> {
    
    Goodscode getGodsCodeForGivenHNMType(final String hanmiTariffCode);
}
