/*
 * Extends CommonResponse; in a single parse Gson fills the slider and member lists and three
 * strings for the user from their snake_case keys.
 */
package com.caldetec.networkResponce;

import java.io.Serializable;
import java.util.List;

/**
 * The dashboard's banners, the society's members and the user's own name, unit and photo.
 */
public class SliderResponse extends CommonResponse {

    private List<Slider> slider;
    private List<Member> member;
    /**
     * These share key names with Member's fields but are read from the top level of the reply, not
     * from a list entry.
     */
    private String user_full_name;
    private String unit_name;
    private String user_profile_pic;

    public List<Slider> getSlider() {
        return slider;
    }

    public List<Member> getMember() {
        return member;
    }

    public String getUserFullName() {
        return user_full_name;
    }

    public String getUnitName() {
        return unit_name;
    }

    public String getUserProfilePic() {
        return user_profile_pic;
    }

    /**
     * Also nested inside ServiceProviderResponse, so a change here alters both replies.
     */
    public static class Slider implements Serializable {
        private String slider_image_name;

        public String getSliderImageName() {
            return slider_image_name;
        }
    }

    /**
     * Not MemberListResponse.Member: this one holds only a name, unit, mobile and photo.
     */
    public static class Member implements Serializable {
        private String user_full_name;
        private String unit_name;
        private String user_mobile;
        private String user_profile_pic;

        public String getUserFullName() {
            return user_full_name;
        }

        public String getUnitName() {
            return unit_name;
        }

        public String getUserMobile() {
            return user_mobile;
        }

        public String getUserProfilePic() {
            return user_profile_pic;
        }
    }
}
