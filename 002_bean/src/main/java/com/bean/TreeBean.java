package com.bean;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.faces.FacesException;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;

import org.richfaces.component.state.TreeState;
import org.richfaces.event.NodeSelectedEvent;

/**
 * Controller class for accessing stored values.
 */
public class TreeBean {
	private TreeNode  rootNode = null; 
	private TreeNode[]  rootNodes = null;
	private TreeState treeState;
	private static final String DATA_PATH =
	      "/simple-tree-data.properties";
	/**
	* @return  root Node of the tree
	*/
	public TreeNode getRootNode() {
		// The tree is built lazily on first access and then reused; setting it back to null makes
		// the next call reload it.
		if (rootNode == null) {
			loadTree();
		};
		return rootNode;
	}
	/**
	* Sets the root Node of the tree
	* @param root
	*/
	public void setRootNode(TreeNode root) {
		this.rootNode = root;
	}
	/**
	* Returns Root Nodes
	* @return  Children of the root
	*/
	public TreeNode[] getRootNodes() {
		if (this.rootNodes == null) {
			// Cached after the first call, so nodes added to the root later are not seen here
			// unless the setter replaces the array.
			this.rootNodes = getRootNode().getChildren();
		};
		return this.rootNodes;
	}
	/**
	 * Sets the Root Nodes
	 * @param nodes (root children)
	 */
	public void setRootNodes(TreeNode[] nodes) {
		this.rootNodes= nodes;
	}
	/**
	 * Nodes state
	 * @return Tree State
	 */
	public TreeState getTreeState() {
		return treeState;
	}
	/**
	 * Set the Tree State
	 * @param state Tree State
	 */
	public void setTreeState(TreeState state) {
		this.treeState = state;
	}
	/**
	 * Reads the properties with keys like 1, 2, 1.1 etc from the
	 * "DATA_PATH" Properties. Keys without a "." are the root children.
	 * A key like "1.2.1" is a child of the node with key "1.2".
	*/
	private void addNodes(String path, TreeNode node,
        Properties properties) {
		boolean end = false;
		int     counter = 1;
		while (!end) {
			final String key = path == null
					? String.valueOf(counter)
					: new StringBuilder(path).append('.').append(counter)
							.toString();
			String value = properties.getProperty(key);
			if (value != null) {
				final TreeNode newNode = new TreeNode(value);
				// Each node is linked to its parent before it is added, so state changes made
				// later on a child can climb back up to the root.
				newNode.setParent(node);
				node.addNode(newNode);
				// Children are read depth first, so "1.1" and "1.1.1" are attached before "2" is
				// looked up.
				addNodes(key, newNode, properties);
				// Numbering must be gapless: the first missing key ends this level, so with keys
				// 1, 2 and 4 the entry 4 is never read.
				counter++;
			} else {
				end = true;
			}
		}
	}
	/**
	 * Gets an inputstream, adds all nodes and child nodes to the root node
	 */
	private void loadTree() {
		System.out.println("TreeBean -> loadTree()");

		final FacesContext facesContext = FacesContext.getCurrentInstance();
		final ExternalContext externalContext = facesContext
				.getExternalContext();
		final InputStream dataStream = externalContext
				.getResourceAsStream(DATA_PATH);
		try {
			Properties properties = new Properties();
			// Properties.load throws on a null stream, so a missing resource ends in the catch
			// block below as a FacesException.
			properties.load(dataStream);
			rootNode = new TreeNode("root");
			// A null path marks the top level, whose keys carry no dot prefix.
			addNodes(null, rootNode, properties);	
			
			final TreeNode sichtlinie = new TreeNode("Sichtlinie");
			// Builds two extra branches under "Sichtlinie", each holding its own chain of nodes.
			for(int i=1; i<=2; i++){
				final TreeNode branch = new TreeNode("i" +i);
				int counter = 1;
				// Starting at 1, the chain under each branch has 101 nested nodes, labelled
				// "counter::::1" to "counter::::101".
				nodeProcess(branch, counter);
				branch.setParent(sichtlinie);
				sichtlinie.addNode(branch);				
			}
			sichtlinie.setParent(rootNode);
			rootNode.addNode(sichtlinie);
		} catch (final IOException e) {
			e.printStackTrace();
			throw new FacesException(e.getMessage(), e);
		} finally {
			if (dataStream != null) {
				try {
					dataStream.close();
				} catch (final IOException e) {
					e.printStackTrace();
					externalContext.log(e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Listens to all nodeselectedevnts
	* @param event
	* @throws AbortProcessingException
	*/
	public void processSelection(NodeSelectedEvent event)
			throws AbortProcessingException {
		System.out.println("SimpleTreeBean -> processSelection fired by "
				+ event.getComponent().getId());
	}

	public void nodeProcess(final TreeNode node, int counter)
			throws AbortProcessingException {
		final TreeNode child = new TreeNode("counter::::" + counter);
		child.setParent(node);
		node.addNode(child);
		
		// Recursion stops once the label reaches 101, so the chain depth equals that bound and
		// grows the call stack by one frame per node.
		if (counter < 101) {
			counter++;
			nodeProcess(child, counter);
		}
	}
}
