/** Stand-in for the transport runtime's JobService. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
