/*
 * Builds the same three-node triangle as the in-editor sample, with BeanShell scripts on the first
 * two nodes. It first writes the graph out with G222Plugin.saveGraph and then opens the resulting
 * IFile, so the editor is given the saved file rather than the graph object. A CoreException from
 * either step is logged.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;
import de.postfuse.ui.RootGraph;
import de.postfuse.ui.Script;
import de.postfuse.ui.TextNode;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Sample showing how to (programmatically) create a small graph, and
 * open it in the editor (with saving the graph to a file first)
 *
 */
public class SmallGraphSaveInEditorAction extends AbstractExampleAction {

	public SmallGraphSaveInEditorAction() {
		setText("Show graph in editor with save dialog");
		setToolTipText("Show graph in editor with save dialog");
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
	}
	
	public void run() {
		RootGraph g = G222Plugin.createGraph();

		Script jumpScript = G222Plugin.getScriptFactory().getScript("de.g222.scripts.beanshell.BeanShellScript", "jump to line 20 in test.java in project test", "print(\"test\"); print(eclipse);  eclipse.jumpToCode(\"test5\", \"test.java\", 20);  return \"done\" ");
		TextNode n1 = g.addNode();
		n1.addScript(jumpScript);
		n1.setLabel("jump");
		
		// Both scripts share one description string, and only their source differs.
		Script printScript = G222Plugin.getScriptFactory().getScript("de.g222.scripts.beanshell.BeanShellScript", "jump to line 20 in test.java in project test", "print(\"test\\n\"); print(eclipse);  print(zahl); print(\"\\n\"); print(eclipse.abc()); return \"done\" ");
		TextNode n2 = g.addNode();
		n2.addScript(printScript);
		
		TextNode n3 = g.addNode();

		g.addEdge(n1, n2);
		g.addEdge(n3, n2);
		g.addEdge(n1, n3);
		
		try {
			// Saving comes first because showGraphInEditor is called with the IFile it returns. If
			// saveGraph throws, the editor is never opened.
			IFile file = G222Plugin.saveGraph(g);
			G222Plugin.showGraphInEditor(file);
		} catch (CoreException e) {
			IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1, "Error", e);
			G222Plugin.getDefault().getLog().log(status);
		}
	}

	
}
