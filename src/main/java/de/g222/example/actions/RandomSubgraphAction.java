/*
 * Builds a random subgraph example with the sample generator and opens it in the editor. A
 * clock-derived value is passed to getGraph, and editor failures are logged.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.samples.RandomSubgraph;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Creates a random subgraph and shows it in the editor.
 */
public class RandomSubgraphAction extends AbstractExampleAction {

    public RandomSubgraphAction() {
        super();
        setText("Random subgraph");
        setToolTipText("Random subgraph");
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
    }

    public void run() {
        try {
            G222Plugin.showGraphInEditor(new RandomSubgraph(G222Plugin.createGraph())
                    .getGraph(System.currentTimeMillis() % 10000001));
        } catch (CoreException e) {
            IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1,
                    "Error", e);
            G222Plugin.getDefault().getLog().log(status);
        }
    }

}
