/*
 * Converts a license agreement response into the model, substituting an empty string when the
 * response carries no agreement text.
 */
package live.cupcake.android.netwa.license.gateway;

import kotlin.jvm.internal.Intrinsics;

import live.cupcake.android.netwa.license.model.LicenseAgreement;
import live.cupcake.android.netwa.license.gateway.dto.LicenseAgreementResponse;

public final class LicenseAgreementMapper {
    public final LicenseAgreement toAgreement(LicenseAgreementResponse licenseAgreementResponse) {
        Intrinsics.checkNotNullParameter(licenseAgreementResponse, "response");
        String agreement = licenseAgreementResponse.getAgreement();
        // This substitution is needed because LicenseAgreement rejects null agreement text.
        if (agreement == null) {
            agreement = "";
        }
        return new LicenseAgreement(agreement);
    }
}
