/*
 * Forwards app info requests to a wrapped domain object, so it can stand in as the provider
 * interface while another implementation does the work.
 */
package live.cupcake.android.netwa.appInfo.data;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import live.cupcake.android.netwa.appInfo.api.AppInfoProvider;
import live.cupcake.android.netwa.core.appInfo.domain.api.AppInfoDomain;

public final class AppInfoDelegate implements AppInfoProvider, AppInfoDomain {
    private final AppInfoDomain appInfo;

    public AppInfoDelegate(AppInfoDomain appInfoDomain) {
        // A null domain object is rejected here at construction time, not later on the first call.
        Intrinsics.checkNotNullParameter(appInfoDomain, "appInfoDomain");
        this.appInfo = appInfoDomain;
    }

    @Override // live.cupcake.android.netwa.core.appInfo.domain.api.AppInfoDomain
    public Object getAppInfo(Continuation<? super String> continuation) {
        // Returns whatever the wrapped object returns, including a suspension marker, and passes
        // the continuation through unchanged.
        return this.appInfo.getAppInfo(continuation);
    }
}
