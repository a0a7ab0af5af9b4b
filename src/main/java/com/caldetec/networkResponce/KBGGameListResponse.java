/*
 * Gson maps a reply's status, message and game list into these fields; each Game carries an id, a
 * name and a date, all as strings.
 */
package com.caldetec.networkResponce;

import java.util.List;

/**
 * The society's quiz games.
 */
public class KBGGameListResponse {

    private String status;
    private String message;
    private List<Game> game;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Game> getGame() {
        return game;
    }

    public static class Game {
        /**
         * Left null when their keys are missing from a game entry.
         */
        private String game_id, game_name, game_date;

        public String getGameId() {
            return game_id;
        }

        public String getGameName() {
            return game_name;
        }

        public String getGameDate() {
            return game_date;
        }
    }
}
