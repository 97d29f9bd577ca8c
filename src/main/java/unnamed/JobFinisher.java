/*
 * Runnable that reports the given job to AppBrainJobService as finished, with no reschedule, but
 * only when AppBrainJobService.a(service) returns false.
 */
package unnamed;

import android.app.job.JobParameters;

import com.appbrain.AppBrainJobService;

public final class JobFinisher implements Runnable {
    public final AppBrainJobService service;
    public final JobParameters parameters;
    
    public JobFinisher(final AppBrainJobService service, final JobParameters parameters) {
        this.service = service;
        this.parameters = parameters;
    }
    
    @Override
    public final void run() {
        if (!AppBrainJobService.a(this.service)) {
            this.service.jobFinished(this.parameters, false);
        }
    }
}
