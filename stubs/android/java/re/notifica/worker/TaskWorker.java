// Stand-in for Notificare's push SDK (re.notifica), not served by the registry and backed by a service
// that pushes to devices: the WorkManager worker that runs the inbox's scheduled expiry.
package re.notifica.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import re.notifica.Notificare;

public class TaskWorker extends Worker {

    public TaskWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        if ("re.notifica.task.inbox.Expire".equals(getInputData().getString("type"))) {
            Notificare.shared().getInboxManager().handleExpire(getInputData().getString("id"));
        }
        return Result.success();
    }
}
