/*
 * Decides whether a Container and its counterpart match by checking, in order, container number,
 * booking, shippersowned, type code, load status, manifest position, tare weight, ISO type and
 * goods items. The first mismatch logs the field name at info level and returns false. ISO type
 * and goods items are handed to the ContainerisotypeEquality and GoodsitemEquality instances held
 * in fields.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Container;
import cz.almerio.core.model.Containerisotype;
import cz.almerio.core.model.Goodsitem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
class ContainerEquality implements IEquality<Container> {
	
	private final Logger logger = LogManager.getLogger(getClass());
	private IEquality<Containerisotype> ContainerisotypeEq = new ContainerisotypeEquality();
	private IEquality<Goodsitem> goodsitemEq = new GoodsitemEquality();

	@Override
	public boolean areEqual(Container container, Container containerClone) {
		// Both containers must be non-null and the original must have a containerno, because
		// equals is called on it directly.
		if (container.getContainerno().equals(containerClone.getContainerno())) {
			// Booking is compared only when the original has one, so a null booking on the
			// original matches any booking on the other side.
			if (container.getBooking() != null && !container.getBooking().equals(containerClone.getBooking())) {
				logger.info("Container.booking");
				return false;
			}
			// A null shippersowned on one side only counts as a difference.
			if (!Objects.equals(container.getShippersowned(), containerClone.getShippersowned())) {
				logger.info("Container.Shippersowned");
				return false;
			}
			// Type code and load status are dereferenced on the original, so both must be set
			// there; a null on the other side only fails the check.
			if (container.getContainertypecode().equals(containerClone.getContainertypecode())) {
				if (container.getLoadstatus().equals(containerClone.getLoadstatus())) {
					// Manifest position and tare weight are compared only when both sides are set,
					// so a value on only one side is not a difference.
					if (container.getManifestposno() != null && containerClone.getManifestposno() != null && !container.getManifestposno().equals(containerClone.getManifestposno())) {
						logger.info("Container.Manifestposno");
						return false;
					}
					if (container.getTaraweight() != null && containerClone.getTaraweight() != null && !container.getTaraweight().equals(containerClone.getTaraweight())) {
						logger.info("Container.getTaraweight");
						return false;
					}
					Containerisotype containerisotype = container.getContainerisotype();
					Containerisotype containerisotypeClone = containerClone.getContainerisotype();
					if (ContainerisotypeEq.areEqual(containerisotype, containerisotypeClone)) {
						// The sorted lists are copied and compared by index, so matching items
						// must sit at the same position; with two items each, item 0 is checked
						// against item 0 and item 1 against item 1.
						List<Goodsitem> goodsitems = new ArrayList<Goodsitem>(container.vratSortedGoodsitems());
						List<Goodsitem> goodsitemsClone = new ArrayList<Goodsitem>(containerClone.vratSortedGoodsitems());
						
						if (goodsitems.size() == goodsitemsClone.size()) {
							for (int i = 0; i < goodsitems.size(); i++) {
								Goodsitem goodsitem = goodsitems.get(i);
								Goodsitem goodsitemClone = goodsitemsClone.get(i);
								if (!goodsitemEq.areEqual(goodsitem, goodsitemClone)) {
									logger.info("Container.Goodsitem");
									return false;
								}
							}
						} else {
							logger.info("Container.goodsitems.size()");
							return false;
						}
					} else {
						logger.info("Container.Containerisotype");
						return false;
					}
				} else {
					logger.info("Container.Loadstatus");
					return false;
				}
				
			} else {
				logger.info("Container.Containertypecode");
				return false;
			}
		} else {
			logger.info("Container.Containerno");
			return false;
		}
		
		return true;
	}

}
