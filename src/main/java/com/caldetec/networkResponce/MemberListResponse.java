/*
 * Gson maps the reply's status, message and member list here; each Member holds identity, contact
 * and block fields as strings, read under their snake_case keys.
 */
package com.caldetec.networkResponce;

import java.util.List;

/**
 * The society's members one can chat with.
 */
public class MemberListResponse {

    private String status;
    private String message;
    private List<Member> member;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null, not empty, when the reply has no member key, since this list starts unset.
     */
    public List<Member> getMember() {
        return member;
    }

    public static class Member {
        /**
         * user_mobile and public_mobile are separate keys with their own getters; any key missing
         * from an entry leaves its field null.
         */
        private String user_id, user_full_name, short_name, user_type, user_profile_pic, user_mobile, public_mobile, block_name;

        public String getUserId() {
            return user_id;
        }

        public String getUserFullName() {
            return user_full_name;
        }

        public String getShortName() {
            return short_name;
        }

        public String getUserType() {
            return user_type;
        }

        public String getUserProfilePic() {
            return user_profile_pic;
        }

        public String getUserMobile() {
            return user_mobile;
        }

        public String getPublicMobile() {
            return public_mobile;
        }

        public String getBlockName() {
            return block_name;
        }
    }
}
