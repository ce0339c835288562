package com.fentedor.mediclientcbd.data.event;

/**
 * RxBus event: a referral was received; the chat room sends a message with its title, details and
 * router.
 */
public class ReceiveReferralEvent {

    private String title;
    private String details;
    private String router;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }
}
