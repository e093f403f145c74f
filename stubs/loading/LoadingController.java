// Stand-in for the game SDK's loading controller (package loading): holds the loading view.
package loading;

public final class LoadingController {
    public LoadingView loadingView;
}
