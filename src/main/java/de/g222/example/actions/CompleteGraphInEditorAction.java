/*
 * Builds a complete graph with the sample generator on a graph obtained from the plugin and opens
 * it in the graph editor when the action runs; the constructor only sets the label, the tooltip
 * and the workbench's shared info icon.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.samples.CompleteGraph;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Creates a complete graph and shows it in the editor.
 */
public class CompleteGraphInEditorAction extends AbstractExampleAction {

    public CompleteGraphInEditorAction() {
        super();
        setText("Show complete graph in Editor");
        setToolTipText("Show complete graph in Editor");
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
    }

    public void run() {
        try {
            // The generator fills the graph passed to it, and getGraph hands the result to the
            // editor. A CoreException from opening the editor is written to the plugin log as an
            // ERROR status, and the action then returns.
            G222Plugin.showGraphInEditor(new CompleteGraph(G222Plugin.createGraph()).getGraph());
        } catch (CoreException e) {
            IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1,
                    "Error", e);
            G222Plugin.getDefault().getLog().log(status);
        }
    }

}
