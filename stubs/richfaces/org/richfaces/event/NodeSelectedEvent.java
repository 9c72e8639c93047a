/*
 * Stand-in for RichFaces 3's org.richfaces.event.NodeSelectedEvent (fired by a rich:tree when a node
 * is selected), which is not on Maven Central. com.bean.TreeBean only reads getComponent() from it;
 * no listener type of RichFaces exists here, so it is appropriate for no FacesListener.
 */
package org.richfaces.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

public class NodeSelectedEvent extends FacesEvent {

	private static final long serialVersionUID = 1L;

	public NodeSelectedEvent(UIComponent component) {
		super(component);
	}

	/**
	 * Always false here; RichFaces accepts its NodeSelectedListener.
	 */
	public boolean isAppropriateListener(FacesListener listener) {
		return false;
	}

	public void processListener(FacesListener listener) {
		throw new UnsupportedOperationException("no RichFaces listener type in this stand-in");
	}
}
