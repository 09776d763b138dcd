/*
 * Mutable holder for a page's URL, a timestamp and a finished flag.
 */
package app.web.state;

/**
 * 页面状态
 */

public class PageState {
    public long timestamp = 0;

    /**
     * 标记
     */
    public boolean finished = false;

    public String url;

    public long getTimestamp() {
        return timestamp;
    }

    public boolean getFinished() {
        return finished;
    }

    public String getUrl() {
        return url;
    }

    public void setTimestamp(long timestamp) {
        // Negative values are clamped, so -5 is stored as 0.
        if (timestamp < 0) timestamp = 0;
        this.timestamp = timestamp;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
