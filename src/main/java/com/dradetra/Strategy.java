package com.dradetra;

/**
 * One item of a brand's list, as GameActivity builds it and as the history records it.
 */
public class Strategy
{
    private String title;
    private String context;
    private int type;
    private String str;
    private String path;

    public Strategy(String title, String context, int type, String str, String path)
    {
        this.title = title;
        this.context = context;
        this.type = type;
        this.str = str;
        this.path = path;
    }

    public String getTitle()
    {
        return title;
    }

    public String getContext()
    {
        return context;
    }

    public String getStr()
    {
        return str;
    }

    //图片地址
    public String getPath()
    {
        return path;
    }
}
