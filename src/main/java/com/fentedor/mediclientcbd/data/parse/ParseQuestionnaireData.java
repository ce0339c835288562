/*
 * Holds a route, content text and a show flag with plain accessors.
 */
package com.fentedor.mediclientcbd.data.parse;

public class ParseQuestionnaireData {

    private String router;

    private String content;

    private boolean show;

    public String getContent() {
        return content;
    }

    public String getRouter() {
        return router;
    }

    /**
     * Defaults to false, so an unset instance reports not shown.
     */
    public boolean isShow() {
        return show;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
