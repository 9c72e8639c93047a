/*
 * Shippingagent data access with Integer keys; adds nothing to the base operations.
 */
package cz.almerio.core.dao;

import cz.almerio.core.model.Shippingagent;

public interface ShippingagentDAO extends BaseDAO<Shippingagent, Integer>{

}
