/*
 * Defines a 2-digit numeric field for the container at index Config.round. It holds the
 * container's height as text when the height is set and the container has no non-empty type code
 * of its own; otherwise it is empty.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class CONTAINER_HOEHE_NR  extends Segment {

	public CONTAINER_HOEHE_NR(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("CONTAINER-HOEHE-NR");
		this.setLength(2);
		this.setFormat("N");
		

		// Nothing is caught here, so a null container list or an index past its end throws out of
		// the constructor.
		if (((Container) new ArrayList <Container>(
				shipment.getContainers()).get(Config.round)).getHeight() != null) {
			// A non-empty type code suppresses the height, so a container with height 9 and a type
			// code set gets an empty value.
			if (((Container) new ArrayList <Container>(shipment
					.getContainers()).get(Config.round)).getContainertypecode() != null
					&& !((Container) new ArrayList <Container>(
							shipment.getContainers()).get(Config.round))
							.getContainertypecode().equals("")) {

				this.setValue("");
			} else {
				this.setValue(((Container) new ArrayList <Container>(shipment
						.getContainers()).get(Config.round)).getHeight()
						.toString());

			}
		} else {
			this.setValue("");
		}

	}

}
