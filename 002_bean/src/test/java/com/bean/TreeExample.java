/*
 * A runnable demonstration that installs FacesHost, loads the tree, fires a selection, then
 * toggles checks and prints every node's state after each step. The context is released in
 * finally.
 */
package com.bean;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;

import org.richfaces.event.NodeSelectedEvent;

/**
 * Builds the tree from /simple-tree-data.properties through TreeBean, selects a node and
 * checks/unchecks nodes through TreeNode, printing the tree after each step.
 */
public class TreeExample {

	public static void main(String[] args) {
		final FacesContext facesContext = FacesHost.install();
		try {
			final TreeBean bean = new TreeBean();
			final TreeNode[] top = bean.getRootNodes();
			print("loaded", bean.getRootNode());

			final UIOutput tree = new UIOutput();
			tree.setId("tree");
			bean.processSelection(new NodeSelectedEvent(tree));

			final TreeNode reports = top[0].getChildren()[1];
			reports.getChildren()[0].actionListener(null);
			print("checked " + reports.getChildren()[0].getValue(), bean.getRootNode());
			top[0].actionListener(null);
			print("checked " + top[0].getValue(), bean.getRootNode());
			// A second toggle on top[0] unchecks it again, so the last print shows only the later
			// check under top[3].
			top[0].actionListener(null);
			top[3].getChildren()[0].actionListener(null);
			print("unchecked " + top[0].getValue() + ", checked " + top[3].getChildren()[0].getValue(), bean.getRootNode());
		} finally {
			facesContext.release();
		}
	}

	private static void print(String title, TreeNode root) {
		System.out.println("== " + title);
		print(root, "");
	}

	/** Prints three levels; deeper chains (the "counter::::" nodes) are only counted. */
	private static void print(TreeNode node, String indent) {
		// An empty state prints "[ ]", "checked" prints "[x]", and any other state, such as
		// partial, prints "[-]".
		final String state = node.getState().isEmpty() ? "[ ]" : node.getState().equals("checked") ? "[x]" : "[-]";
		System.out.println(indent + state + " " + node.getValue());
		if (node.getChildren() == null) {
			return;
		}
		// The indent grows by two spaces per level, so length 6 marks the third level below the
		// root. That node still prints itself, but its descendants are summed up as the length of
		// its first-child chain.
		if (indent.length() >= 6) {
			int depth = 0;
			for (TreeNode n = node; n.getChildren() != null; n = n.getChildren()[0]) {
				depth++;
			}
			System.out.println(indent + "    ... " + depth + " more levels");
			return;
		}
		for (TreeNode child : node.getChildren()) {
			print(child, indent + "  ");
		}
	}
}
