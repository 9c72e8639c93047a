/*
 * Defines a 2-character field for the container at index Config.round. The value is empty when
 * that container has its own non-empty type code, and otherwise it is the code of the container's
 * ISO type.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class CONTAINER_BAUART_CODE  extends Segment {

	public CONTAINER_BAUART_CODE(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("CONTAINER-BAUART-CODE");
		this.setLength(2);
		this.setFormat("X");
		// Any exception, including an index past the end of the container list or a null ISO type,
		// leaves the value empty.
		try {
			if(((Container) new ArrayList <Container>(shipment.getContainers()).get(Config.round)).getContainertypecode() != null  &&
			      !((Container) new ArrayList <Container>(shipment.getContainers()).get(Config.round)).getContainertypecode().equals("")
			  ){
				//Container ma vlastny typovy kod, hodnota ostane prazdna
				this.setValue("");
			}else {
	      //Container bez vlastneho typoveho kodu, vypise sa kod jeho ISO typu
	      this.setValue(((Container) new ArrayList <Container>(shipment.getContainers()).get(Config.round)).getContainerisotype().getCode());
				
				
				
			}

			
			
		} catch (Exception e) {
			this.setValue("");
		}
		

		
	}
	
}
