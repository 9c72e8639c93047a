/*
 * Stand-in for RichFaces 3's org.richfaces.component.state.TreeState (the expanded/selected state
 * of a rich:tree), which is not on Maven Central. com.bean.TreeBean only holds it in a property and
 * calls none of its members, so it has none.
 */
package org.richfaces.component.state;

import java.io.Serializable;

public class TreeState implements Serializable {

	private static final long serialVersionUID = 1L;
}
