/*
 * Builds the random subgraph sample with varied designs and opens it in the editor. A
 * clock-derived value goes to getGraph, so the input usually differs between runs.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.samples.RandomSubgraphDesign;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Creates a random subgraph with different design and shows it in the editor.
 */
public class RandomSubgraphDesignAction extends AbstractExampleAction {

    public RandomSubgraphDesignAction() {
        super();
        setText("Random subgraph design");
        setToolTipText("Random subgraph design");
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
    }

    public void run() {
        try {
            G222Plugin.showGraphInEditor(new RandomSubgraphDesign(G222Plugin.createGraph())
                    .getGraph(System.currentTimeMillis() % 10000001));
        } catch (CoreException e) {
            IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1,
                    "Error", e);
            G222Plugin.getDefault().getLog().log(status);
        }
    }

}
