package com.dradetor.eunkecity4driver.event;

/**
 * <p/>
 * 分页事件
 */
public class PageEvent {
    private boolean successful;
    private int resultCode;
    private String text;
    private boolean more;
    private int page;

    /**
     * Paged text result; more and page are not constructor arguments and remain false and 0 until
     * set.
     */
    public PageEvent(boolean successful, int resultCode, String text) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.text = text;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getText() {
        return text;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
