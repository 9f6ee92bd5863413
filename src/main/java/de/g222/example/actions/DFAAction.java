/*
 * Builds the DFA sample graph on a graph obtained from the plugin and opens it in the editor; the
 * constructor sets the label, the tooltip and the shared info icon.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.samples.DFAExample;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Creates the DFA example graph and shows it in the editor.
 */
public class DFAAction extends AbstractExampleAction {

    public DFAAction() {
        super();
        setText("DFA");
        setToolTipText("DFA");
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
    }

    public void run() {
        try {
            // If the editor fails to open, the CoreException is logged under the plugin ID as an
            // ERROR status with code -1, and the action then ends.
            G222Plugin.showGraphInEditor(new DFAExample(G222Plugin.createGraph()).getGraph());
        } catch (CoreException e) {
            IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1,
                    "Error", e);
            G222Plugin.getDefault().getLog().log(status);
        }
    }

}
