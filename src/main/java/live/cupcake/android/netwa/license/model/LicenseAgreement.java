/*
 * Immutable holder for license agreement text that rejects null at construction and compares,
 * hashes and prints by that text alone.
 */
package live.cupcake.android.netwa.license.model;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseAgreement {
    private final String agreement;

    public LicenseAgreement(String agreement) {
        Intrinsics.checkNotNullParameter(agreement, "agreement");
        this.agreement = agreement;
    }

    public final String getAgreement() {
        return this.agreement;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Two instances are equal when their texts are equal; for example, two built from
            // empty strings are equal.
            return (obj instanceof LicenseAgreement) && Intrinsics.areEqual(this.agreement, ((LicenseAgreement) obj).agreement);
        }
        return true;
    }

    public int hashCode() {
        String str = this.agreement;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "LicenseAgreement(agreement=" + this.agreement + ")";
    }
}
