// Stand-in for the game SDK's wrapper (tech.sud.gip.SudGIPWrapper): the game config the app gives the game.
package tech.sud.gip.SudGIPWrapper.model;

public class GameConfigModel {
    public GameUi ui = new GameUi();

    public static class GameUi {
        public Hide ping = new Hide();
        public Custom lobby_players = new Custom();
        public Custom join_btn = new Custom();
        public Custom game_settle_again_btn = new Custom();
        public Custom game_settle_close_btn = new Custom();
    }

    /** An element the game can hide. */
    public static class Hide {
        public boolean hide;
    }

    /** An element whose action the app handles itself. */
    public static class Custom {
        public boolean custom;
    }
}
