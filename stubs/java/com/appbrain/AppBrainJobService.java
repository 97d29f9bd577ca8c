/*
 * Stand-in for the AppBrain SDK's job service (com.appbrain.AppBrainJobService): it runs no SDK work, so
 * a started job is finished by JobFinisher at once.
 */
package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.JobFinisher;

public class AppBrainJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        new android.os.Handler(getMainLooper()).post(new JobFinisher(this, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    /** True while SDK work keeps the job running; the stand-in has none. */
    public static boolean a(AppBrainJobService service) {
        return false;
    }
}
