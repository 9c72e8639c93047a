/*
 * A mutable tree node holding a display value, a check state ("", "checked" or "sub"), a parent
 * link and a child array that grows by copying. actionListener toggles this node's state and
 * pushes that state down to all descendants recursively. It then walks up through the parents,
 * recomputing each one from its children via checkSibling. The upward pass reaches ancestors only
 * if parent links were set with setParent.
 */
package com.bean;

import javax.faces.event.ActionEvent;

/**
 * TreeNode
 * <li>Parent</li>
 * <li>ChildrenNodes</li>
 * <li>value</li>
 */
public class TreeNode {
	private String   value;
	private String   state;
	private TreeNode  parent;
	private TreeNode[]  children;
	
	public TreeNode(final String value) {
		this.value = value;
		// Starting at "" rather than null lets checkSibling call equals on every child's state
		// without a null check.
		this.state = "";
	}

	public synchronized void addNode(TreeNode child) {
		System.out.println("addNode(" + child.getValue() + ")");
		if (this.children != null) {
			// Each add copies the whole array into one a slot longer, so adding n children one at
			// a time costs about n*n/2 element copies.
			TreeNode[] temp = new TreeNode[children.length + 1];
			for (int i = 0; i < children.length; i++) {
				temp[i] = children[i];				
			}
			temp[temp.length - 1] = child;
			children = temp;
		} else {
			TreeNode[] nodes = new TreeNode[1];
			nodes[0] = child;
			this.children = nodes;
		}
	}
	public synchronized void addNodes(TreeNode[] newChildren) {
		System.out.println("addNodeS(" + newChildren.length + ")");
		TreeNode[] tmp = new TreeNode[newChildren.length + children.length];
		int i;
		for (i = 0; i < children.length; i++) {
			tmp[i] = children[i];
		}
		for (int j = 0; j < newChildren.length; j++) {
			tmp[i + j] = newChildren[j];
		}
		this.children = tmp;
	}
	public synchronized void removeNodes(TreeNode[] toDelete) {
		TreeNode[] tmp = new TreeNode[children.length - toDelete.length];
		int tmpCounter = 0;
		for (int i = 0; i < children.length; i++) {
			boolean isToDelete = false;
			for (int j = 0; j < toDelete.length; j++) {
				// Children are matched by reference identity, not by equals.
				if (children[i] == toDelete[j]) {
					isToDelete = true;
				}
			}
			if (!isToDelete) {
				tmp[tmpCounter] = children[i];
				tmpCounter++;
			}
		}
		this.children = tmp;
	}
	public String checkSibling() {

		if (children != null) {
			String sibsState = null;
			int clear = 0;
			int sub = 0;
			int i;
			for (i = 0; i <children.length; i++) {
				TreeNode node = children[i];
				if (!node.getState().equals("")) {
					if (node.getState().equals("checked")) {
						clear++;
					} else if (node.getState().equals("sub")) {
						sub++;
					}
				}
			}
			// After the loop i equals children.length, so "checked" needs every child checked. For
			// example, three children with two "checked" and one "" give clear 2 and i 3, so the
			// result is "sub". An empty array gives "checked".
			if (clear == i) {
				sibsState = "checked";
			} else if (sub > 0 || clear > 0) {
				sibsState = "sub";
			} else {
				sibsState = "";
			}
			return sibsState;
		} else {
			return "";
		}
	}
	public void setChildsChecked(TreeNode startNode) {
		if (startNode.getChildren() != null) {
			TreeNode[] childs = startNode.getChildren();
			for (int i = 0; i < childs.length; i++) {
				TreeNode child = childs[i];
				child.setState("checked");
				setChildsChecked(child);
			}
		}
	}
	public void setChildsUnchecked(TreeNode startNode) {
		if (startNode.getChildren() != null) {
			TreeNode[] childs = startNode.getChildren();
			for (int i = 0; i < childs.length; i++) {
				TreeNode child = childs[i];
				child.setState("");
				setChildsUnchecked(child);
			}
		}
	}
	public void setParentsState(TreeNode currNode) {
		System.out.println("TreeNode -> setParentsState of "
				+ currNode.getValue());
		// The node's previous state is discarded; only its children decide the new one.
		currNode.setState(currNode.checkSibling());
		if (currNode.getParent() != null) {
			setParentsState(currNode.getParent());
		}
	}
	public void actionListener(ActionEvent ae) {
		// A node that is "sub" or "" becomes "checked".
		if ("checked".equals(state)) {
			state = "";
			setChildsUnchecked(this);
		} else {
			state = "checked";
			setChildsChecked(this);
		}
		// Ancestors are updated after the subtree, so checkSibling sees the new states of this
		// node and its descendants.
		if (parent != null) {
			setParentsState(parent);
		}
	}
	public String getValue() {return value;}
	public void setValue(String value) {this.value = value;}
	public TreeNode[] getChildren() {return children;}
	public void setChildren(TreeNode[] children) {this.children = children;}
	public TreeNode getParent() {
		if (parent == null) {
			return null;
		} else {
			return parent;
		}
	}
	public void setParent(TreeNode parent) {this.parent = parent;}
	public String getState() {return this.state;}
	public void setState(String string) {this.state = string;}
}
