/*
 * Drives a progress group monitor from the job manager directly inside run. It prints a line and
 * reports one tick per loop pass, until the loop finishes or the monitor is cancelled.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class ProgressJob2TestAction extends AbstractExampleAction {

    public ProgressJob2TestAction() {
        super();
        setText("Progress Test Job 2");
        setToolTipText("Progress Test Job 2");
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
    }

    public void run() {
        try {
            IJobManager jobMan = Job.getJobManager();
            // No Job is scheduled here, so the loop runs on whichever thread invokes the action.
            IProgressMonitor monitor = jobMan.createProgressGroup();
            monitor.beginTask("test", 100000);
            // Starting at 1 and stopping below 100000 reports 99999 of the 100000 declared ticks.
            for (int i = 1; i < 100000; i++) {
                System.out.println("a");
                if (monitor.isCanceled())
                    break;
                monitor.worked(1);
            }
            // This is reached both after a normal end and after the cancel break, so the group is
            // closed unless an exception is thrown.
            monitor.done();
        } catch (Exception e) {
            IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1,
                    "Error", e);
            G222Plugin.getDefault().getLog().log(status);
        }
    }

}
