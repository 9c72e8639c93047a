/*
 * Tests TreeBean loading and TreeNode's checked, partial and empty states. Tests that build a
 * TreeBean install FacesHost first and release it in finally, because the bean reads its data
 * through the current FacesContext. The pure TreeNode test needs no context.
 */
package com.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;

import org.junit.jupiter.api.Test;
import org.richfaces.event.NodeSelectedEvent;

class TreeBeanTest {

	@Test
	void loadsTheTreeChecksNodesAndSelects() {
		final FacesContext facesContext = FacesHost.install();
		final PrintStream out = System.out;
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			final TreeBean bean = new TreeBean();
			final TreeNode root = bean.getRootNode();
			assertEquals("[Documents, Pictures, Music, Sichtlinie]", values(bean.getRootNodes()));
			// This is the second child of the first top-level node. The assertion below pins which
			// entries sit there.
			final TreeNode reports = root.getChildren()[0].getChildren()[1];
			assertEquals("[2023, 2024]", values(reports.getChildren()));

			// the "Sichtlinie" branch: a check at i1 reaches its whole 101-node chain and climbs to the root
			final TreeNode i1 = root.getChildren()[3].getChildren()[0];
			// On an unchecked node, actionListener(null) checks it, as the state assertion below
			// shows.
			i1.actionListener(null);
			TreeNode last = i1;
			int depth = 0;
			// Follows the first child at each level down to a leaf. depth counts the edges from i1
			// to that leaf.
			for (; last.getChildren() != null; depth++) {
				last = last.getChildren()[0];
			}
			assertEquals(101, depth);
			// States read "checked", "sub" for partial, or empty. The leaf inherits the check,
			// while i1's parent and the root become partial.
			assertEquals("checked sub sub", last.getState() + " " + i1.getParent().getState() + " " + root.getState());

			final UIOutput tree = new UIOutput();
			tree.setId("tree");
			// System.out is swapped only around processSelection, so the captured text holds just
			// its output. The finally block restores it even when the code above throws.
			System.setOut(new PrintStream(printed, true));
			bean.processSelection(new NodeSelectedEvent(tree));
		} finally {
			System.setOut(out);
			facesContext.release();
		}
		assertTrue(printed.toString().contains("processSelection fired by tree"), printed.toString());
	}

	@Test
	void statesFollowChildrenBothWays() {
		final TreeNode root = new TreeNode("root");
		final TreeNode a = child(root, "A");
		final TreeNode a1 = child(a, "A1");
		final TreeNode a2 = child(a, "A2");
		final TreeNode b = child(root, "B");

		// Checking both children of A makes A checked, but the root stays partial while B is
		// unchecked. Checking B then completes the root.
		a1.actionListener(null);
		a2.actionListener(null);
		assertEquals("checked sub", a.getState() + " " + root.getState());
		b.actionListener(null);
		assertEquals("checked", root.getState());

		// Unchecking A clears both its children and leaves the root partial, since B is still
		// checked. Unchecking B then empties the root, and checkSibling on B returns an empty
		// string.
		a.actionListener(null);
		assertEquals("  sub", a1.getState() + " " + a2.getState() + " " + root.getState());
		b.actionListener(null);
		assertEquals("", root.getState());
		assertEquals("", b.checkSibling());
	}

	@Test
	void loadingStopsAtTheFirstGapAndIsDoneOnce() {
		// Resources are read from /gap/META-INF/resources on the class path, a data set where the
		// second top node's children are null rather than an empty array.
		final FacesContext facesContext = FacesHost.install("/gap");
		try {
			final TreeBean bean = new TreeBean();
			assertEquals("[A, B, Sichtlinie]", values(bean.getRootNodes()));
			assertEquals("[A1, A2]", values(bean.getRootNodes()[0].getChildren()));
			assertNull(bean.getRootNodes()[1].getChildren());
			// Two calls return the same instance, so the tree is built only once per bean.
			assertSame(bean.getRootNode(), bean.getRootNode());
		} finally {
			facesContext.release();
		}
	}

	/**
	 * Links the node both ways, with the parent pointer and the child list, because state changes
	 * travel both up and down.
	 */
	private static TreeNode child(TreeNode parent, String value) {
		final TreeNode node = new TreeNode(value);
		node.setParent(parent);
		parent.addNode(node);
		return node;
	}

	private static String values(TreeNode[] nodes) {
		return Arrays.toString(Arrays.stream(nodes).map(TreeNode::getValue).toArray());
	}
}
