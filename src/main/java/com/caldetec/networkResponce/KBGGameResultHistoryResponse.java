/*
 * Gson maps the reply's status, message and winner_user list here; each WinnerUser pairs a full
 * name with a score kept as a string.
 */
package com.caldetec.networkResponce;

import java.util.List;

/**
 * A quiz game's winners, best score first.
 */
public class KBGGameResultHistoryResponse {

    private String status;
    private String message;
    private List<WinnerUser> winner_user;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<WinnerUser> getWinnerUser() {
        return winner_user;
    }

    public static class WinnerUser {
        /**
         * The score stays text, so ordering by it numerically needs parsing first.
         */
        private String user_full_name, score;

        public String getUserFullName() {
            return user_full_name;
        }

        public String getScore() {
            return score;
        }
    }
}
