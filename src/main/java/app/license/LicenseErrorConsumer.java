/*
 * Shared consumer that reports a failed token request made with a licence file at a custom path,
 * by showing a fixed toast.
 */
package app.license;

import app.common.CommonUtils;
import app.setup.listener.SetupListener;

import io.reactivex.functions.Consumer;

public final class LicenseErrorConsumer implements Consumer {
    public static final LicenseErrorConsumer INSTANCE = new LicenseErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // The argument must be a SetupListener.TokenCallback; its outer context hosts the toast,
        // and any other type fails the cast.
        CommonUtils.instance.showToast(((SetupListener.TokenCallback) obj).outer.context, "自定义文件路径licence方式获取token失败");
    }
}
