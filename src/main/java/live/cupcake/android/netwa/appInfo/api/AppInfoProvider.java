/*
 * Marker interface that adds nothing beyond the app info domain contract.
 */
package live.cupcake.android.netwa.appInfo.api;

import live.cupcake.android.netwa.core.appInfo.domain.api.AppInfoDomain;

public interface AppInfoProvider extends AppInfoDomain {
}
