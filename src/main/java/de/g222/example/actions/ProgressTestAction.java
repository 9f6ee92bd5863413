/*
 * Runs a counting loop as a WorkspaceModifyOperation through the workbench progress service. Each
 * pass prints a line and reports one tick. Any exception from running the operation is written to
 * the plugin log.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class ProgressTestAction extends AbstractExampleAction {

    public ProgressTestAction() {
        super();
        setText("Progress Test");
        setToolTipText("Progress Test");
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
    }

    public void run() {
        try {
            WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
                protected void execute(IProgressMonitor monitor) throws CoreException,
                        InvocationTargetException, InterruptedException {
                    // 100000 ticks are declared but the loop reports 99999; cancelling returns at
                    // once without calling monitor.done().
                    monitor.beginTask("test", 100000);
                    for (int i = 1; i < 100000; i++) {
                        System.out.println("a");
                        if (monitor.isCanceled())
                            return;
                        monitor.worked(1);
                    }
                    monitor.done();
                }
            };
            // fork=true runs the operation in a separate thread, and cancelable=true lets the user
            // cancel it.
            PlatformUI.getWorkbench().getProgressService().run(true, true, op);
        } catch (Exception e) {
            // InvocationTargetException and InterruptedException from run land here along with any
            // other exception.
            IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1,
                    "Error", e);
            G222Plugin.getDefault().getLog().log(status);
        }
    }

}
