/*
 * Builds a random simple graph with the sample generator and opens it in the editor. The value
 * passed to getGraph comes from the clock, so repeated runs usually get different input.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.samples.RandomSimpleGraph;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Creates random simple graph and shows it in the editor.
 */
public class RandomSimpleGraphAction extends AbstractExampleAction {

    public RandomSimpleGraphAction() {
        super();
        setText("Random graph");
        setToolTipText("Random graph");
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
    }

    public void run() {
        try {
            G222Plugin.showGraphInEditor(new RandomSimpleGraph(G222Plugin.createGraph())
                    .getGraph(System.currentTimeMillis() % 10000001));
        } catch (CoreException e) {
            IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1,
                    "Error", e);
            G222Plugin.getDefault().getLog().log(status);
        }
    }

}
