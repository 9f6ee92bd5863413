/*
 * Builds a three-node, three-edge graph and hands it to G222Plugin.saveGraph when the action runs.
 * Any exception thrown while building or saving is caught and written to the plugin log instead of
 * reaching the caller.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Sample showing how to write a graph to a file
 *
 */
public class SaveGraphToFileAction extends AbstractExampleAction {

	public SaveGraphToFileAction() {
		setText("Save Graph to File");
		setToolTipText("Save Graph to File");
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
	}
	
	public void run() {
		try {
			RootGraph g = G222Plugin.createGraph();
			TextNode n1 = g.addNode();
			TextNode n2 = g.addNode();
			TextNode n3 = g.addNode();

			g.addEdge(n1, n2);
			g.addEdge(n3, n2);
			g.addEdge(n1, n3);

			// Whatever saveGraph returns is discarded, and nothing is opened afterwards.
			G222Plugin.saveGraph(g);
		} catch (Exception e) {
			// The caught exception is attached to the status, so the log entry carries it with the
			// message.
			IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1, "Error loading sample file", e);
			G222Plugin.getDefault().getLog().log(status);
		}
	}
}
