/*
 * Plain name and content pair used for dream search entries and shown by SearchAdapter.
 */
package com.ixmedex.scaner.bean;

/**
 * One dream interpretation; its name is the key, so saving it again replaces its row.
 */
public class ListBean {
    private String name;
    private String content;

    public ListBean(String name, String content) {
        this.name = name;
        this.content = content;
    }

    /**
     * The no-argument constructor lets reflection-based mappers create the object and then fill it
     * through the setters.
     */
    public ListBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
