package mobi.oneway.sdk.common.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/**
 * Plain stand-in for the WebView that runs OneWay's h5 web app (OneWay's ad service boundary):
 * a WebView that tells its view listener when it is shown or hidden.
 */
public class OWebView extends WebView {

    private ViewListener viewListener;

    public OWebView(Context context) {
        super(context);
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (viewListener != null) {
            viewListener.onVisibilityChanged(isShown());
        }
    }

    public interface ViewListener {
        void onVisibilityChanged(boolean visible);
    }
}
