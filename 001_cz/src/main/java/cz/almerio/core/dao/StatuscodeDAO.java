package cz.almerio.core.dao;

import cz.almerio.core.model.Statuscode;

/**
 * StatuscodeDAO interface.
 */
public interface StatuscodeDAO extends BaseDAO<Statuscode, String> {

    /**
     * Get statuscode reason description by given statuscode status code e.g. (SCB, NVB, STA, etc.)
     *
     * @param statuscode Statuscode status code
     * @return Statuscode description
     */
    String findDescriptionByCode(String statuscode);
}
