// Stand-in for the push SDK's local message (the SDK is not here).
package com.tencent.android.tpush;

public class XGLocalMessage {
    public int type;
    public String title;
    public String content;
    public String date;
    public String hour;
    public String min;

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
