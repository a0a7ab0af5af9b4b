/*
 * Extends CommonResponse and nests three levels: a category list, each category with sub-category
 * and provider lists, plus a slider list that reuses SliderResponse.Slider. Provider entries reuse
 * ServiceProviderDetailsResponse.LocalServiceProvider, so both replies parse a provider the same
 * way.
 */
package com.caldetec.networkResponce;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Service provider categories with their sub-categories (and, in a search reply, the matching
 * providers), plus the advert slider.
 */
public class ServiceProviderResponse extends CommonResponse {

    /**
     * Unlike the nested lists, these two start unset and stay null when their keys are absent.
     */
    private List<LocalServiceProvider> local_service_provider;
    private List<SliderResponse.Slider> slider;

    public List<LocalServiceProvider> getLocalServiceProvider() {
        return local_service_provider;
    }

    public List<SliderResponse.Slider> getSlider() {
        return slider;
    }

    public static class LocalServiceProvider implements Serializable {
        private String local_service_provider_id;
        private String service_provider_category_name;
        private String service_provider_category_image;
        /**
         * Start empty, so a category without sub_category or service_provider keys gives empty
         * lists instead of null; Gson uses the default constructor, which runs these initializers.
         */
        private ArrayList<SubCategory> sub_category = new ArrayList<>();
        private ArrayList<ServiceProviderDetailsResponse.LocalServiceProvider> service_provider = new ArrayList<>();

        public String getLocalServiceProviderId() {
            return local_service_provider_id;
        }

        public String getServiceProviderCategoryName() {
            return service_provider_category_name;
        }

        public String getServiceProviderCategoryImage() {
            return service_provider_category_image;
        }

        public ArrayList<SubCategory> getSubCategory() {
            return sub_category;
        }

        public ArrayList<ServiceProviderDetailsResponse.LocalServiceProvider> getServiceProvider() {
            return service_provider;
        }
    }

    /**
     * Holds only an id and a name; a sub-category carries no providers of its own.
     */
    public static class SubCategory implements Serializable {
        private String local_service_provider_sub_id;
        private String service_provider_sub_category_name;

        public String getLocalServiceProviderSubId() {
            return local_service_provider_sub_id;
        }

        public String getServiceProviderSubCategoryName() {
            return service_provider_sub_category_name;
        }
    }
}
