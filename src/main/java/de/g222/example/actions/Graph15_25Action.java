/*
 * Opens an editor on a fixed graph of 15 nodes and 25 edges. run adds the nodes, then walks
 * ordered node pairs and stops at the 25th edge.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

import java.util.LinkedList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Creates a graph with 15 nodes and 25 edges and shows it in the editor.
 */
public class Graph15_25Action extends AbstractExampleAction {

    public Graph15_25Action() {
        super();
        setText("15/25 graph in editor");
        setToolTipText("Show graph with 15 nodes and 25 edges in editor");
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
    }

    public void run() {
        RootGraph g = G222Plugin.createGraph();

        LinkedList<TextNode> nodes = new LinkedList<TextNode>();
        for (int i = 1; i <= 15; i++)
            nodes.add(g.addNode());
        // This counter is a separate variable, because the earlier loop's i is out of scope.
        // Trace: with node 1 as n1, edges go to nodes 2 to 15 (14 edges). Node 2 then links to
        // node 1 and to nodes 3 to 12, which brings the count to 25, and the labelled break leaves
        // both loops. The identity check skips self-pairs.
        int i = 0;
        outer:
        for (TextNode n1 : nodes) {
            for (TextNode n2 : nodes) {
                if (n1 != n2) {
                    g.addEdge(n1, n2);
                    i++;
                    if (i >= 25)
                        break outer;
                }
            }
        }

        try {
            G222Plugin.showGraphInEditor(g);
        } catch (CoreException e) {
            IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1,
                    "Error", e);
            G222Plugin.getDefault().getLog().log(status);
        }
    }

}
