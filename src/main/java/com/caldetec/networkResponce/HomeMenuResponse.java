package com.caldetec.networkResponce;

import java.io.Serializable;
import java.util.List;

/**
 * The dashboard's menu: each entry opens the screen of its click key, a locked one only after the
 * app-lock PIN, and an entry with a sub-menu lists its own entries.
 */
public class HomeMenuResponse extends CommonResponse {

    private List<Appmenu> appmenu;
    private String lock_pin;

    public List<Appmenu> getAppmenu() {
        return appmenu;
    }

    public String getLockPin() {
        return lock_pin;
    }

    public static class Appmenu implements Serializable {
        private String appmenu_id;
        private String menu_title;
        private String menu_icon;
        private String menu_click;
        private boolean is_locked;
        private List<Appmenu> sub_menu;

        public String getAppmenuId() {
            return appmenu_id;
        }

        public String getMenuTitle() {
            return menu_title;
        }

        public String getMenuIcon() {
            return menu_icon;
        }

        public String getMenuClick() {
            return menu_click;
        }

        public boolean isLocked() {
            return is_locked;
        }

        public List<Appmenu> getSubMenu() {
            return sub_menu;
        }
    }
}
