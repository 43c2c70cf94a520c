/*
 * Runnable that reschedules itself on the service's main handler while the service runs, renewing
 * the wake lock and publishing status each time.
 */
package keepalive;

import com.example.aas_tpv.LanKeepAliveService;

import core.ServiceStateHelper;

/**
 * Renews the service's wake lock every 8 minutes, before its 10-minute timeout runs out.
 */
public final class TimeoutTask implements Runnable {
    public final int kind;
    public final LanKeepAliveService service;

    public TimeoutTask(int kind, LanKeepAliveService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void run() {
        // This check is what ends the loop once the service stops.
        if (!LanKeepAliveService.serviceRunning) return;
        service.acquireWakeLock();
        service.mainHandler.postDelayed(this, 8 * 60_000L);
        ServiceStateHelper.publish();
    }
}
