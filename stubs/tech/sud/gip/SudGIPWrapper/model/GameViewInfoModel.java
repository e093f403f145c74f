// Stand-in for the game SDK's wrapper (tech.sud.gip.SudGIPWrapper): the view info the app gives the game.
package tech.sud.gip.SudGIPWrapper.model;

public class GameViewInfoModel {
    public int ret_code;
    public GameViewSizeModel view_size = new GameViewSizeModel();
    public GameViewRectModel view_game_rect = new GameViewRectModel();

    public static class GameViewSizeModel {
        public int width;
        public int height;
    }

    public static class GameViewRectModel {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}
