/*
 * Runs a counting loop in a background job that reports into a progress group created by the
 * action. The action only sets up and schedules the job, and a change listener closes the group
 * when the job ends. run returns right after schedule(), so the loop does not hold up the caller.
 */
package de.g222.example.actions;

import de.g222.plugin.G222Plugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class ProgressJobTestAction extends AbstractExampleAction {

    public ProgressJobTestAction() {
        super();
        setText("Progress Test");
        setToolTipText("Progress Test");
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                .getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
    }

    /**
     * A job that ticks its monitor 99999 times and prints a line per tick. It returns OK, or
     * returns CANCEL as soon as the monitor is cancelled.
     */
    class TrivialJob extends Job {

        public TrivialJob() {
            super("Trivial Job");
            // setUser(false) marks the job as one not started directly by the user.
            setUser(false);
        }

        protected IStatus run(IProgressMonitor monitor) {
            monitor.beginTask("test", 100000);
            for (int i = 1; i < 100000; i++) {
                System.out.println("a");
                // On cancel the job returns without calling monitor.done(); the group is still
                // closed by the listener, which fires however the job ends.
                if (monitor.isCanceled())
                    return new Status(IStatus.CANCEL, "de.g222.plugin", -1,
                            "finished", null);
                monitor.worked(1);
            }
            monitor.done();
            return new Status(IStatus.OK, "de.g222.plugin", -1, "finished", null);
        }

    }

    public void run() {
        try {
            IJobManager jobMan = Job.getJobManager();
            final IProgressMonitor myGroup = jobMan.createProgressGroup();
            // The group's total of 600 matches the 600 ticks handed to the job below.
            myGroup.beginTask("test", 600);
            final Job job = new TrivialJob();
            // The job takes all 600 ticks of the group. The group must be begun and set before
            // schedule(), as Job requires, and is done when the job is.
            job.setProgressGroup(myGroup, 600);
            job.addJobChangeListener(new JobChangeAdapter() {
                // Runs when the job finishes, whatever status it returns, and closes the group
                // begun above.
                public void done(IJobChangeEvent event) {
                    myGroup.done();
                }
            });
            job.schedule();
        } catch (Exception e) {
            IStatus status = new Status(IStatus.ERROR, "de.g222.plugin", -1,
                    "Error", e);
            G222Plugin.getDefault().getLog().log(status);
        }
    }

}
