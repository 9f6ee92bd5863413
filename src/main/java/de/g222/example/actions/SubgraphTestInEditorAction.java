/*
 * Lets the FirstGraph sample populate a graph created by G222Plugin and shows it through
 * G222Plugin.showGraph. A CoreException from showing it is logged.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.samples.FirstGraph;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Sample showing how to (programmatically) create a subgraph in code
 *
 */
public class SubgraphTestInEditorAction extends AbstractExampleAction {

	public SubgraphTestInEditorAction() {
		setText("Show Graph2 in Editor");
		setToolTipText("Show Graph2 in Editor");
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
	}
	
	public void run() {
		try {
			FirstGraph fg = new FirstGraph(G222Plugin.createGraph());
			// The factory is supplied before getGraph and showGraph are called.
			fg.setScriptFactory(G222Plugin.getScriptFactory());
			// showGraph is used here, not showGraphInEditor as in the other samples.
			G222Plugin.showGraph(fg.getGraph());
		} catch (CoreException e) {
			IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1, "Error", e);
			G222Plugin.getDefault().getLog().log(status);
		}
		
	}

	
}
