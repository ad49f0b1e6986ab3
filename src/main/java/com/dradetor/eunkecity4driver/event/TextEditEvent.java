package com.dradetor.eunkecity4driver.event;

/**
 * 文字编辑信息
 */
public class TextEditEvent {

    private String title;
    private int sortIndex;
    private String content;
    private String remark;
    private String tip;
    private boolean successful;
    private int resultCode;

    /**
     * Only the outcome is set here; title, content, remark, tip and sortIndex are filled
     * afterwards through setters.
     */
    public TextEditEvent(boolean successful, int resultCode) {
        this.successful = successful;
        this.resultCode = resultCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
