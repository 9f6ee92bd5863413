/*
 * Opens an editor on a 15-node graph with 25 edges whose endpoints are drawn from a
 * java.util.Random with a fixed seed, so every run produces the same graph. A draw that picks the
 * same node twice adds no edge, and repeated pairs are not checked.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

import java.util.LinkedList;
import java.util.Random;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Creates a random graph with 15 nodes and 25 edges and shows it in the editor.
 */
public class RequestedGraph15_25Action extends AbstractExampleAction {

    public RequestedGraph15_25Action() {
        super();
        setText("random 15/25 graph in editor");
        setToolTipText("Show random graph with 15 nodes and 25 edges in editor");
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
    }

    public void run() {

        try {

            RootGraph g = G222Plugin.createGraph();

            LinkedList<TextNode> nodes = new LinkedList<TextNode>();
            for (int i = 1; i <= 15; i++)
                nodes.add(g.addNode());

            int n = 0;
            // The constant seed makes the sequence of indices, and thus the edge list, identical
            // on every run.
            Random r1 = new Random(4326436);
            // Each pass draws two indices in 0..14. Only a pass with different indices adds and
            // counts an edge, so the loop ends after exactly 25 edges.
            while (n < 25) {
                int n1 = r1.nextInt(15);
                int n2 = r1.nextInt(15);
                if (n1 != n2) {
                    g.addEdge(nodes.get(n1), nodes.get(n2));
                    n++;
                } else {
                    n2 = r1.nextInt(15);
                }
            }

            // The editor is opened inside the same try block, so a failure to open it is logged
            // like the other actions' failures.
            G222Plugin.showGraphInEditor(g);

        } catch (CoreException e) {
            IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1,
                    "Error", e);
            G222Plugin.getDefault().getLog().log(status);
        }
    }

}
