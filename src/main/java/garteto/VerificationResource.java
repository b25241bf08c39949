/*
 * Immutable record of one verification resource: a vendor key, a resource URL and a parameters
 * string. Instances come only from create, which passes each argument to
 * AdSessionValidator.checkNotNull before building the object. The getters return the stored
 * values.
 */
package garteto;

import java.net.URL;

public final class VerificationResource {

    private final String vendorKey;
    private final URL resourceUrl;
    private final String verificationParameters;

    /**
     * Private, so every instance goes through the checks in create.
     */
    private VerificationResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    /**
     * Creates an instance of VerificationResource.
     */
    public static VerificationResource create(String vendorKey, URL resourceUrl, String verificationParameters) {
        // The checks run in argument order, so the first failing check decides which message is
        // reported.
        AdSessionValidator.checkNotNull(vendorKey, "VendorKey is null or empty");
        AdSessionValidator.checkNotNull(resourceUrl, "ResourceURL is null");
        AdSessionValidator.checkNotNull(verificationParameters, "VerificationParameters is null or empty");
        return new VerificationResource(vendorKey, resourceUrl, verificationParameters);
    }

    /**
     * Returns the VendorKey.
     *
     * @return The VendorKey.
     */
    public String getVendorKey() {
        return vendorKey;
    }

    /**
     * Returns the ResourceURL.
     *
     * @return The ResourceURL.
     */
    public URL getResourceUrl() {
        return resourceUrl;
    }

    /**
     * Returns the VerificationParameters.
     *
     * @return The VerificationParameters.
     */
    public String getVerificationParameters() {
        return verificationParameters;
    }

}
