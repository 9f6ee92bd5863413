/*
 * Builds the smallest example graph, two nodes joined by one edge, and shows it with
 * showGraphInView instead of an editor.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class MinimalGraphInViewAction extends AbstractExampleAction {

    public MinimalGraphInViewAction() {
        super();
        setText("Show Graph in View");
        setToolTipText("Show Graph in View");
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
    }

    public void run() {
        RootGraph g = G222Plugin.createGraph();
        TextNode n1 = g.addNode();
        TextNode n2 = g.addNode();
        g.addEdge(n1, n2);

        try {
            // The graph is handed to the view rather than the editor; a CoreException here is
            // logged as an ERROR status with code -1.
            G222Plugin.showGraphInView(g);
        } catch (CoreException e) {
            IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1,
                    "Error", e);
            G222Plugin.getDefault().getLog().log(status);
        }
    }

}
