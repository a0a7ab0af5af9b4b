/*
 * Extends CommonResponse, so Gson fills the shared status fields plus a local_service_provider
 * list whose entries carry a name, category name, phone and image as strings.
 */
package com.caldetec.networkResponce;

import java.io.Serializable;
import java.util.List;

/**
 * Local service providers (vendors) with their category and phone.
 */
public class ServiceProviderDetailsResponse extends CommonResponse {

    /**
     * Null when the key is absent, as it has no initializer.
     */
    private List<LocalServiceProvider> local_service_provider;

    public List<LocalServiceProvider> getLocalServiceProvider() {
        return local_service_provider;
    }

    /**
     * ServiceProviderResponse reuses this entry type for the providers it nests under a category.
     */
    public static class LocalServiceProvider implements Serializable {
        private String service_provider_name;
        private String service_provider_category_name;
        private String service_provider_phone;
        private String service_provider_user_image;

        public String getServiceProviderName() {
            return service_provider_name;
        }

        public String getServiceProviderCategoryName() {
            return service_provider_category_name;
        }

        public String getServiceProviderPhone() {
            return service_provider_phone;
        }

        public String getServiceProviderUserImage() {
            return service_provider_user_image;
        }
    }
}
