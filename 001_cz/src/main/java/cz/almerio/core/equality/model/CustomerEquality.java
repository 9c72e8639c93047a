/*
 * Matches two Customer references by id alone once both are known to be non-null; no other
 * Customer field is compared.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Customer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
class CustomerEquality implements IEquality<Customer> {
	
	private final Logger logger = LogManager.getLogger(getClass());

	@Override
	public boolean areEqual(Customer customer, Customer customerClone) {
		// Both-null is equal; a null on only one side is unequal.
		if (customer == null && customerClone == null) return true;
		if (customer == null || customerClone == null) return false;
		Integer id = customer.getId();
		Integer idClone = customerClone.getId();
		// Integer.equals compares by value, so ids 128 and 128 match even when they are boxed
		// separately.
		if (!id.equals(idClone)) {
			logger.info("Customer.Id");
			return false;
		}
		return true;
	}

}
