/*
 * Exposes acceptance state and agreement text as LiveData, plus an accept action.
 */
package live.cupcake.android.netwa.license.presentation;

import androidx.lifecycle.LiveData;

public interface LicenseViewContract {
    LiveData<Boolean> getAcceptedState();

    LiveData<String> getAgreementText();

    void acceptLicense();
}
