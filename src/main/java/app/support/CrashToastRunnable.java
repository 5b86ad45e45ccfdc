/*
 * Shows the crash's message as a toast, using the CrashHandler's context. CrashHandler posts this
 * runnable to the main looper, so the toast is created on the main thread.
 */
package app.support;

import app.common.CommonUtils;

public final class CrashToastRunnable implements Runnable {
    public final CrashHandler handler;
    public final Throwable throwable;

    @Override
    public final void run() {
        CommonUtils.instance.showToast(this.handler.context, this.throwable.getMessage());
    }

    public CrashToastRunnable(CrashHandler crashHandler, Throwable throwable) {
        this.handler = crashHandler;
        this.throwable = throwable;
    }
}
